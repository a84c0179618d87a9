/*
 * Builds an on-screen debug meter of two number fields: frame rate on top, and below it the value
 * from the platform's free-memory call. show puts the meter on the stage's SYSTEM layer and
 * subscribes it for updates, and hide undoes both. While subscribed, update refreshes both numbers
 * from the game loop's frame delta and the platform utilities.
 */
package tv.evlenex.j2dm.system.debug.meter;

import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.display.J2DM_DisplayContainer;
import tv.evlenex.j2dm.display.textfield.J2DM_NumberField;
import tv.evlenex.j2dm.platform.J2DM_Utilities;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;
import tv.evlenex.j2dm.system.fonts.J2DM_Font;
import tv.evlenex.j2dm.system.fonts.J2DM_FontsManager;

public class J2DM_Meter extends J2DM_DisplayContainer {
	private J2DM_NumberField _frameRateTextField;
	private J2DM_NumberField _memoryTextField;

	//---------------------------------------------

	public J2DM_Meter(String fontName, String name) {
		super(name);
		// create must run after the super constructor so that addChild works on an initialised
		// container.
		create(fontName);
	}

	public J2DM_Meter(String fontName) {
		// create needs the font name both to build the fields and to look up the font height for
		// the layout.
		create(fontName);
	}

	private void create(String fontName) {
		_frameRateTextField = new J2DM_NumberField(fontName, 0);
		_memoryTextField = new J2DM_NumberField(fontName, 0);

		addChild(_frameRateTextField);
		addChild(_memoryTextField);
		// Los posiciono con respecto a los cambios de tamanho
		J2DM_Font font = J2DM_FontsManager.getInstance().getFont(fontName);
		// The memory field sits one font height plus one pixel below the frame-rate field, which
		// stays at its default position, so the two lines never overlap for any font size.
		_memoryTextField.setY( font.getSize() + 1 );
	}

	//---------------------------------------------

	public void show() {
		J2DM_Stage.getInstance().addElement(this, J2DM_StageLayerTypes.SYSTEM);
		suscribeUpdate();
	}

	public void hide() {
		J2DM_Stage.getInstance().removeElement(this, J2DM_StageLayerTypes.SYSTEM);
		unsuscribeUpdate();
	}

	public void update() {
		// update frame rate text field
		_frameRateTextField.setTextNumber( (int)(1000 / J2DM_AbstractGameLoop.getDeltaTimeFrame()) );
		_memoryTextField.setTextNumber( J2DM_Utilities.getFreeMem() );
	}

	public void destroy() {
		super.destroy();
		hide();
	}
}
