/*
 * Shows a countdown on a text button and ignores presses until it ends. The constructors register
 * the button with the game loop. start() records the time and clears the ready flag. Each update()
 * writes the whole seconds left as the label, and once the wait has passed it sets the ready flag
 * and restores the original label.
 */
package tv.evlenex.j2dm.display.ui;

import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.system.input.J2DM_MouseEvent;

public class J2DM_ButtonWithTimer extends J2DM_GenericButtonWithText {

	protected long _timeInit;
	protected int _timeToWait 		= 15000;	//milliseconds
	protected int _timeShow;
	/**
	 * Starts at a value the countdown never produces, so the first update always writes the
	 * number.
	 */
	protected int _lastNumberShown 	= -100;
	protected boolean _buttonReady;
	protected String _textButton;

	public J2DM_ButtonWithTimer( J2DM_Image image, int typeButton, String fontName, String text, IButtonCallBack buttonCallback, String name ) {
		super( image, typeButton, fontName, text, buttonCallback, name );
		initButton( text );
	}
	
	public J2DM_ButtonWithTimer( J2DM_Image image, int typeButton, String fontName, String text, IButtonCallBack buttonCallback ) {
		super( image, typeButton, fontName, text, buttonCallback );
		initButton( text );
	}
	
	private void initButton( String textButton ) {
		this._buttonReady 	= false;
		this._textButton	= textButton;
		
		J2DM_AbstractGameLoop.suscribeElement( this );
	}
	
	public void start() {
		this._buttonReady = false;
		this._timeInit = System.currentTimeMillis();
	}
	
	public boolean isButtonReady() {
		return this._buttonReady;
	}
	
	public void update() {
		long timeNow 	= System.currentTimeMillis();
		long deltaTime 	= timeNow - _timeInit;
			
		if ( deltaTime < _timeToWait ) {
			// Elapsed time is truncated to whole seconds: with 15000 ms and 2500 ms elapsed this
			// gives 15 - 2 = 13. If start() was never called, _timeInit is 0, the delta is huge
			// and the button is ready at once.
			_timeShow = (_timeToWait / 1000)  - (int) (deltaTime / 1000);
			if ( _lastNumberShown != _timeShow ) {
				_lastNumberShown = _timeShow;
				setText( "" + _timeShow);
			}
		} else {
			_buttonReady = true;
			setText( _textButton );
		}
	}
	
	public void destroy() {
		super.destroy();
		
		J2DM_AbstractGameLoop.unsuscribeElement( this );
	}
	
	// only reacts once the countdown has finished
	public void onMouseDown( int x, int y ) {
		if ( _buttonReady ) {
			gotoAndStop( ROLLOVER_STATE );	
			_pressed = true;
		
			if (_buttonCallback != null) {
				_buttonCallback.buttonEvent( J2DM_MouseEvent.DOWN, this );
			}
		}
	}
}
