/*
 * Splits the button's image into three equal horizontal bands and adds a third, disabled frame.
 * Disabling jumps to that frame and can also hide the label. Enabling restores the label and the
 * frame that matches the current hover state.
 */
package tv.evlenex.j2dm.display.ui;

import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.utils.J2DM_Point;
import tv.evlenex.j2dm.utils.J2DM_Rect;

public class J2DM_GenericButtonWithTextAndAlpha extends J2DM_GenericButtonWithText {
	/**
	 * Index of the third band, which is shown while the button is disabled.
	 */
	public static final int DISABLE_STATE	= 2;
	
	/**
	 * When true, disabling also hides the text field. It is reset to false each time the zone
	 * images are built.
	 */
	private boolean _lockImage;
	
	public J2DM_GenericButtonWithTextAndAlpha( J2DM_Image image, int typeButton, String fontName, String text, IButtonCallBack buttonCallback, String name ) {	
		super( image, typeButton, fontName, text, buttonCallback, name );
	}
	
	public J2DM_GenericButtonWithTextAndAlpha( J2DM_Image image, int typeButton, String fontName, String text, IButtonCallBack buttonCallback ) {	
		super( image, typeButton, fontName, text, buttonCallback );
	}
	
	protected void createZoneImages() {
		setLockImage(false);
		
		// For a 90-pixel-tall image, the bands start at y 0, 30 and 60 and are each 30 tall;
		// integer division drops any leftover rows.
		this._rectArray = new J2DM_Rect[3];
		this._rectArray[0] = new J2DM_Rect( 0,   0,										this._image.getWidth(),this._image.getHeight() / 3 );
		this._rectArray[1] = new J2DM_Rect( 0,   this._image.getHeight() /3,				this._image.getWidth(),this._image.getHeight() / 3 );
		this._rectArray[2] = new J2DM_Rect( 0,   (this._image.getHeight() /3)*2,			this._image.getWidth(),this._image.getHeight() / 3 );

		// The point is the centre of one band, for example (width/2, 15) for a 90-pixel image.
		setZonesImages( 
					this._rectArray,
					new J2DM_Point(this._image.getWidth() / 2, this._image.getHeight() / 6) );
			
		playAnimation( ANIMATION_NAME, false );		
	}
	
	public void setLockImage( boolean value ) {
		_lockImage = value;
	}
	
	public boolean getLockImage() {
		return _lockImage;
	}
	
	public void setEnable( boolean value ) {
		super.setEnable( value );
		
		// The disabled frame is shown whatever the hover state; the label is hidden only when the
		// lock is set.
		if ( !value ) {
			if ( _lockImage ) {
				_textField.setVisible( false );
			}
			
			gotoAndStop( DISABLE_STATE );
			
		} else if ( _state == ROLLOVER_STATE ) {
			// Both enable branches make the label visible again, undoing a locked disable.
			_textField.setVisible( true );
			gotoAndStop( ROLLOVER_STATE );
		} else {
			_textField.setVisible( true );
			gotoAndStop( ROLLOUT_STATE );
		}
	}
	
}
