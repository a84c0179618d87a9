/*
 * Places a centred text label on a two-state button. init creates a text field with the given
 * font, anchors it by its centre, sets its y to the shared default offset, and adds it as a child
 * so it is drawn with the button. setNewRegpoints moves the label so it stays at the frame centre
 * after the registration point changes. The default y offset is static, so changing it affects
 * only buttons created or repositioned afterwards.
 */
package tv.evlenex.j2dm.display.ui;

import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class J2DM_GenericButtonWithText extends J2DM_GenericButton {
		
	protected String 				_fontName;
	protected String 				_text;
	protected J2DM_TextField 		_textField;
	
	//el valor global de todos los textos 
	private static int _defaultYTextField	= 0;	

	public J2DM_GenericButtonWithText( J2DM_Image image, int typeButton, String fontName, String text, IButtonCallBack buttonCallback, String name ) {	
		super( image, typeButton, buttonCallback, name );
		init( fontName, text );
	}
	
	public J2DM_GenericButtonWithText( J2DM_Image image, int typeButton, String fontName, String text, IButtonCallBack buttonCallback ) {	
		super( image, typeButton, buttonCallback );
		init( fontName, text );
	}
	
	private void init( String fontName, String text ) {
		this._fontName  	= fontName;
		_text 				= text;
		_textField			= new J2DM_TextField( this._fontName, _text );
		_textField.setAnchorX( J2DM_Graphics.HCENTER );
		_textField.setAnchorY( J2DM_Graphics.VCENTER );
		setYTextField( _defaultYTextField );
		this.addChild( _textField );
	}
	
	public void setText( String text ) {
		_text = text;
		// The text field splits this string on "|" into lines.
		_textField.setText( _text );
	}
	
	public String getText() {
		return _text;
	}
	
	public static void setDefaultYTextField( int defaultYTextField ) {
		_defaultYTextField = defaultYTextField;
	}
	
	public static int getDefaultYTextField() {
		return _defaultYTextField;
	}
	
	public void setNewRegpoints( J2DM_Point point ) {
		super.setNewRegpoints( point );
		// This keeps the label on the frame centre relative to the new point: for a 100x30 frame
		// and point (10,5), x = 50 - 10 = 40 and y = 15 - 5 + default offset.
		setXTextField( _rectArray[0]._width/2-(int) point._x );
		setYTextField( _rectArray[0]._height/2-(int) point._y + _defaultYTextField );
	}
	
	/**
	*
	* set X to Text Text drawed in the button.
	*
	* @param x Value of X.
	*
	*/
	public void setXTextField( int x ) {
		_textField.setX( x );
	}
	
	public int getXTextField() {
		return _textField.getX();
	}
	
	/**
	*
	* set Y to Text Text drawed in the button.
	*
	* @param y Value of Y.
	*
	*/
	public void setYTextField( int y ) {
		_textField.setY( y );
	}
	
	public int getYTextField() {
		return _textField.getY();
	}
	
	public void setEnable( boolean value ) {
		super.setEnable( value );
		
		if ( _textField != null ) {
			// The disabled alpha is fixed at 0x55 each time before the enabled state is applied.
			_textField.setAlphaDisable( 0x55 );
			_textField.setEnable( value );
		}
	}
	
	public void destroy() {
		if  (_textField != null) {
			// The child is removed before the field is destroyed, so the button no longer holds a
			// destroyed object; the base destroy then runs.
			this.removeChild( _textField );
			_textField.destroy();
			_textField = null;
		}
		
		super.destroy();
		
		this._fontName 	= null;
		this._text     	= null;
	}
}
