package tv.evlenex.j2dm.display.textfield;

import tv.evlenex.j2dm.display.J2DM_GameObject;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.system.fonts.J2DM_Font;
import tv.evlenex.j2dm.system.fonts.J2DM_FontsManager;
import tv.evlenex.j2dm.utils.J2DM_Rect;
import tv.evlenex.j2dm.utils.J2DM_StringTools;

/**
 * Draws text with a bitmap font by copying one image region per character; rows are drawn downward
 * from an anchor point.
 */
public class J2DM_TextField extends J2DM_GameObject {

	protected J2DM_Font		_font;
	protected String[]		_text;
	protected int			_anchorX;
	protected int			_anchorY;
	protected int			_interLine;
	protected int			_size;

	/**
	*
	* Class Constructor.
	*
	* @param fontName	Name of Font for Text.
	* @param text		Text to show.
	* @param name		Name of new text field instance.
	*
	*/
	public J2DM_TextField( String fontName, String text, String name ) {
		super( name );
		create( fontName );
		setText( text );
	}
	
	/**
	*
	* Class Constructor.
	*
	* @param fontName 	Name of Font for Text
	* @param text 		Text to show.
	*
	*/	
	public J2DM_TextField( String fontName, String text ) {
		create( fontName );
		setText( text );
	}
	
	/**
	*
	* Class Constructor.
	*
	* @param fontName 	Name of Font for Text
	* @param text 		Array of String with Text to show.
	*
	*/
	public J2DM_TextField( String fontName, String[] text ) {
		create( fontName );
		setText( text );
	}
	
	/**
	*
	* Create atributtes of Text Field.
	*
	* @param fontName 	Name of Font for Text.
	*
	*/
	private void create( String fontName ) {
		setFont( fontName );
		_anchorX = J2DM_Graphics.HCENTER;
		_anchorY = J2DM_Graphics.TOP;

		// Without a font, _interLine and _size stay 0, and draw() returns early anyway.
		if ( _font != null ) {
			_interLine 	= _font.getInterline();
			_size 		= _font.getSize();	
		}
	}

	/**
	*
	* Change text to show.
	*
	* @param text 	Text to show.
	*
	*/
	public void setText( String text ) {
		// "|" separates rows, so "PLAY|AGAIN" gives two rows.
		_text = J2DM_StringTools.split( text, "|" );
	}
	
	/**
	*
	* Change text to show.
	*
	* @param text 	Array of String with Text to show.
	*
	*/
	public void setText( String[] text ) {
		// The array is stored as given, so clean() later nulls the entries of the caller's own
		// array.
		_text = text;
	}

	/**
	*
	* Return Text text to show.
	*
	*/
	public String[] getText() {
		return _text;
	}
	
	/**
	*
	* Get inter line space.
	*
	*/
	public int getInterline() {
		return _interLine;
	}
	
	/**
	*
	* Set inter line space.
	*
	* @param interLine	Value of interlin.
	*
	*/
	public void setInterline( int interLine ) {
		_interLine = interLine;
	}
	
	/**
	*
	* Get anchorX.
	*
	*/
	public int getAnchorX() {
		return _anchorX;
	}
	
	/**
	*
	* Set anchorX.
	*
	* @param anchorX New value of anchor X.
	*
	*/
	public void setAnchorX( int anchorX ) {
		_anchorX = anchorX;
	}
	
	/**
	*
	* Get anchorY.
	*
	*/
	public int getAnchorY() {
		return _anchorY;
	}
	
	/**
	*
	* Set anchorY.
	*
	* @param anchorY New value of anchor Y.
	*
	*/
	public void setAnchorY( int anchorY ) {
		_anchorY = anchorY;
	}

	/**
	*
	* Set Font for Text.
	*
	* @param fontName Name of Font to assign to Text Text.
	*
	*/
	public void setFont( String fontName ) {
		_font = J2DM_FontsManager.getInstance().getFont( fontName );
		
		if ( _font == null ) {
			// _font stays null here, which makes draw() return without drawing anything.
			J2DM_Console.getInstance().addLog( "J2DM_TextField::setFont", "Font is null, fontName:" + fontName, J2DM_ConsoleMessageTypes.ERROR );
			return;
		}
	}
	
	/**
	*
	* Clean texts.
	*
	*/
	public void clean() {
		// Rows are nulled but the array length is kept; draw() skips null rows, while
		// getYinitFromAnchor still counts them in the block height.
		if ( _text == null ) {
			return;
		}
		int cantLines = _text.length;
		for ( int i=0; i < cantLines; i++ ) {
			_text[i] = null;
		}
	}
	
	/**
	*
	* Set all states.
	*
	* @param x 			X coordinate in Screen.
	* @param y  		Y coordinate in Screen.
	* @param anchorX 	Anchor X.
	* @param anchorY 	Anchor Y.
	* @param texts 		Text to show.
	*
	*/
	public void SetFullState( int x, int y, int anchorX, int anchorY, String[] texts ) {
		_x = x;
		_y = y;
		_anchorX = anchorX;
		_anchorY = anchorY;
		setText( texts );
	}
	
	/**
	*
	* Set all states.
	*
	* @param x 			X coordinate in Screen.
	* @param y 			Y coordinate in Screen.
	* @param anchorX 	Anchor X.
	* @param anchorY 	Anchor Y.
	* @param text 		Text to show.
	*
	*/
	public void SetFullState( int x, int y, int anchorX, int anchorY, String text ) {
		_x = x;
		_y = y;
		_anchorX = anchorX;
		_anchorY = anchorY;
		// This blanks the rows of the previous array before a new one replaces it.
		clean();
		setText( text );
	}
	
	/**
	*
	* Draw Text to Graphics.
	*
	* @param g 			Current Graphics.
	* @param xValue 	x Position.
	* @param yValue 	y Position.
	* @param anchorX 	Anchor X.
	* @param anchorY	Anchor Y.
	*
	*/
	public void draw( J2DM_Graphics g, int xValue, int yValue, int anchorX, int anchorY ) {
		setX( xValue );
		setY( yValue );
		setAnchorX( anchorX );
		setAnchorY( anchorY );
		draw( g );
	}
	
	/**
	*
	* Draw Text to Graphics.
	*
	* @param g Current Graphics
	*
	*/
	public void draw( J2DM_Graphics g ) {
		//si no tiene texto no gasto todos los recursos en draw
		if ( _text == null || _font == null || !_font.isReady() ) {
			return;
		}
		
		// Disabled fields are drawn with _alphaDisable instead of _alpha.
		if ( _enabled ) {
			g.setGlobalAlpha( _alpha );
		} else {
			g.setGlobalAlpha( _alphaDisable );
		}
		
		String abc 				= _font.getAbc();
		J2DM_Rect[] rect 		= _font.getRect();
		J2DM_Image image 		= _font.getImage();
		int indLetter			= 0;
		int cantRows			= _text.length;
		int cantLetters			= 0;
		int xcar				= 0;
		int ycar				= 0;
		int xActual				= 0;
		int yActual				= 0;
		int x0   				= 0;
		int y0   				= 0;

		// The vertical offset is computed once for the whole block; the horizontal offset is
		// computed per row below.
		y0 = getYinitFromAnchor( this._text, this._anchorY );

		for ( int i=0 ; i < cantRows; i++ ) {
			
			if ( _text[i] == null ) {
				continue;
			}

			x0 = getXinitFromAnchor( _text[i], _anchorX );

			cantLetters = _text[i].length();
			xcar = 0;
			
			for ( int j=0; j < cantLetters; j++ ) {
				// Characters missing from the font's abc are skipped and take no width, the same
				// as in getXinitFromAnchor, so centring stays consistent.
				indLetter = abc.indexOf( _text[i].charAt( j ) );
				
				if ( indLetter < 0 ) {
					continue;
				}

				// Screen position is own position plus global offset, plus the anchor offset, plus
				// the advance so far in this row.
				xActual = ( this._x + this._xGlobal ) + x0 + xcar;
				yActual = ( this._y + this._yGlobal ) + y0 + ycar;

				g.drawImage( xActual, yActual,	rect[indLetter]._width, rect[indLetter]._height, image,
				rect[indLetter]._x, rect[indLetter]._y );
				xcar += rect[indLetter]._width;
			}
			
			// A null row never reaches this line, so it takes no vertical space.
			ycar += _interLine;
		}
	}
	
	/**
	*
	* Get X initial point to draw Text_Text in Screen.
	*
	* @param text 		Text.
	* @param anchorX 	Anchor.
	*
	*/
	private int getXinitFromAnchor( String text, int anchorX ) {
		// The row width is the sum of glyph widths. For widths 10, 12 and 9 (31 in total), HCENTER
		// gives -15 because integer division truncates, and RIGHT gives -31. An unknown anchor
		// gives 0, the same as LEFT.
		int xInit 				= 0; 
		int indLetter			= 0;
		int cantLetters			= text.length();
		int widthInPixels		= 0;
		String abc 				= _font.getAbc();
		J2DM_Rect[] rect 		= _font.getRect();
		
		for ( int i=0; i < cantLetters; i++ ) {
			indLetter = abc.indexOf( text.charAt( i ) );
			
			if ( indLetter < 0 ) {
				continue;
			}
			
			widthInPixels += rect[indLetter]._width;
		}

		switch ( anchorX ) {

			case J2DM_Graphics.RIGHT:
			xInit = -widthInPixels;
			break;

			case J2DM_Graphics.LEFT:
			xInit = 0;
			break;

			case J2DM_Graphics.HCENTER:
			xInit = -widthInPixels / 2;
			break;

			default:
			break;
		}
		return xInit;
	}
	
	/**
	*
	* Get Y initial point to draw Text Text in Screen.
	*
	* @param text 		Text.
	* @param anchorY 	Anchor .
	*
	*/
	private int getYinitFromAnchor( String[] text, int anchorY ) {
		int yInit 					= 0;
		int cantRows 				= text.length;
		// Block height is (rows - 1) * interline + font size. For 3 rows, interline 20 and size 16
		// it is 56, so VCENTER gives -28 and BOTTOM gives -56.
		int heightInPixels 			= (cantRows - 1) * _interLine + _size;

		switch ( anchorY ) {
			case J2DM_Graphics.BOTTOM:
			yInit = -heightInPixels;
			break;

			case J2DM_Graphics.TOP:
			yInit = 0;
			break;

			case J2DM_Graphics.VCENTER:
			yInit = -heightInPixels / 2;
			break;

			default:
			break;
		}
		return yInit;
	}
	
	/**
	*
	* Destroy object.
	*
	*/
	public void destroy() {
		super.destroy();
		this._font = null;
		this._text = null;
	}
}
