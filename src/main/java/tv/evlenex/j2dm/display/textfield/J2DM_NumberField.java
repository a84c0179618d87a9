/*
 * Draws an integer as a row of bitmap digits from a font, using the font's rectangle at index d as
 * the glyph for digit d. draw splits _textNumber into digits, most significant first, and works
 * out a start offset from the horizontal and vertical anchors. It then blits each glyph from the
 * font image and steps right by that glyph's width. Nothing is drawn while the font is missing or
 * not ready.
 */
package tv.evlenex.j2dm.display.textfield;

import tv.evlenex.j2dm.display.J2DM_GameObject;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.system.fonts.J2DM_Font;
import tv.evlenex.j2dm.system.fonts.J2DM_FontsManager;
import tv.evlenex.j2dm.utils.J2DM_Rect;

public class J2DM_NumberField extends J2DM_GameObject 
{
	private J2DM_Font _font;
	private int _textNumber;
	private int _anchorX,_anchorY;
	private J2DM_Rect[] _tempRect;
	private J2DM_Image _tempImage;
	
	public J2DM_NumberField(String fontName, int textNumber, String name) {
		super(name);
		create(fontName);
		setTextNumber(textNumber);
	}
	public J2DM_NumberField(String fontName, int textNumber) {
		create(fontName);
		setTextNumber(textNumber);
	}
	private void create(String fontName)
	{
		setFont(fontName);
		_anchorX=J2DM_Graphics.LEFT;
		_anchorY=J2DM_Graphics.TOP;
	}
	public void setTextNumber(int textNumber)
	{
		_textNumber=textNumber;
	}	
	public int getTextNumber()
	{
		return _textNumber;
	}
	public int getAnchorX()
	{
		return _anchorX;
	}	
	public void setAnchorX(int anchorX)
	{
		_anchorX=anchorX;
	}
	public int getAnchorY()
	{
		return _anchorY;
	}	
	public void setAnchorY(int anchorY)
	{
		_anchorY=anchorY;
	}	
	public void setFont(String fontName){
		_font=(J2DM_FontsManager.getInstance()).getFont(fontName);
		if(_font==null){			
			J2DM_Console.getInstance().addLog("J2DM_TextField::setFont", "Font is null, fontName:" + fontName, J2DM_ConsoleMessageTypes.ERROR);			
			return;
		}	
	}
	/**
	 * Counts decimal digits by multiplying the base by ten while the number divided by the next
	 * base is non-zero: 345 reaches 2 at base 10 and 3 at base 100, then stops because 345/1000 is
	 * 0. Zero yields 1.
	 */
	private int getLengthNumbers(int number)
	{
		int base=1;//10^0;
		int i=1;
		while(true)
		{
			int siguienteBase=base * 10;
			
			if(((number/siguienteBase))!=0)
			{
				base=siguienteBase;
				i++;				
				continue;//try next base
			}
			return i;//this is my length
		}
	}

	public void draw(J2DM_Graphics g) 
	{
		if((_font==null) || (_font.isReady()==false))
		{
			return;
		}
		_tempRect=_font.getRect();
		_tempImage=_font.getImage();		
		
		int amountDigits=getLengthNumbers(_textNumber);
		
		// A long, because 10 to the power of the digit count passes the int range for ten-digit
		// values.
		long module=1;
		int digitNumber;
		for(int i=0;i<amountDigits;i++) module *= 10;
		
		int arrayFramesNumbers[]=new int[amountDigits];
		for(int i=0;i<amountDigits;i++)
		{			
			// Peels digits from the left: for 345, module 1000 gives 345/100 = 3, module 100 gives
			// 45/10 = 4, and module 10 gives 5/1 = 5.
			digitNumber=(int)((_textNumber%module)/(module/10));
			arrayFramesNumbers[i]=digitNumber;
			module /= 10;
		}
		
		int x0=getXinitFromAnchor(arrayFramesNumbers,_anchorX);
		int y0=getYinitFromAnchor(_anchorY);
		
		int xcar=0;
		int ycar=0;
		
		for(int i=0;i<amountDigits;i++) {
			digitNumber=arrayFramesNumbers[i];
			// Adds the local and global coordinates, the anchor offset and the widths of the
			// glyphs already drawn.
			int xActual=_x+x0+_xGlobal+xcar;
			int yActual=_y+y0+_yGlobal+ycar;				
			g.drawImage(xActual, yActual, _tempRect[digitNumber]._width,_tempRect[digitNumber]._height, _tempImage, _tempRect[digitNumber]._x, _tempRect[digitNumber]._y);				
			xcar+=_tempRect[digitNumber]._width;
		}
	}
	private int getXinitFromAnchor(int digitsNumber[],int anchorX)
	{
		int xInit=0;
		int amountDigits=digitsNumber.length;

		J2DM_Rect[] rect=_font.getRect();
		int widthInPixels=0;
		for(int i=0;i<amountDigits;i++)
		{			
			widthInPixels+=rect[digitsNumber[i]]._width;
		}		
		
		// With glyph widths 8, 8 and 6 the total is 22, so HCENTER starts at -11 and RIGHT at -22;
		// any other anchor leaves 0.
		switch(anchorX)
		{		 		
			case J2DM_Graphics.LEFT:
				xInit=0;
			break;
			case J2DM_Graphics.HCENTER:
				xInit=-widthInPixels/2;
			break;
			case J2DM_Graphics.RIGHT:
				xInit=-widthInPixels;
			break;	
		}
		return xInit;
	}
	private int getYinitFromAnchor(int anchorY)
	{
		int yInit=0;

		// Vertical anchoring uses the font size, not the heights of the digit rectangles.
		int heightInPixels=_font.getSize();
		
		switch(anchorY)
		{		 		
			case J2DM_Graphics.TOP:
				yInit=0;
			break;
			case J2DM_Graphics.VCENTER:
				yInit=-heightInPixels/2;
			break;
			case J2DM_Graphics.BOTTOM:
				yInit=-heightInPixels;
			break;	
		}
		return yInit;
	}	
	public void destroy()
	{
		super.destroy();
		_font=null;
		_tempRect=null;
		_tempImage=null;		
	}
}
