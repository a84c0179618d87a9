/*
 * Wraps a MIDP Graphics so framework code can draw images, text, lines and rectangles, with a clip
 * set inside each call and an optional global alpha for filled rectangles. Each drawing call sets
 * its own clip first, so a clip from setClip lasts only until the next draw. The screen size is
 * read from the stage singleton once, at construction.
 */
package tv.evlenex.j2dm.platform;

import javax.microedition.lcdui.Graphics;

import tv.evlenex.j2dm.stage.J2DM_Stage;

public class J2DM_Graphics {
	/**
	 * These values equal the MIDP Graphics anchor constants, so they can be passed straight
	 * through as an anchor.
	 */
	public static final int HCENTER		= 1;
	public static final int VCENTER		= 2;
	public static final int LEFT			= 4;
	public static final int RIGHT			= 8;
	public static final int TOP			= 16;
	public static final int BOTTOM		= 32;

	
	/**
	 * Null after the no-argument constructor until setGraphics is called; every drawing method
	 * uses it without a check.
	 */
	private Graphics		_graphics;
	
	//ALPHA
	private int				_alpha;
	
	//DIMENSION
	private int				_widthScreen;
	private int				_heigthScreen;
	
	
	public J2DM_Graphics(){
		_alpha = 255;
		
		//dimensions
		_widthScreen = J2DM_Stage.getInstance().getWidth();
		_heigthScreen = J2DM_Stage.getInstance().getHeight();
	}
		
	public J2DM_Graphics(J2DM_Image image){
		_graphics = image.getImage().getGraphics();
		
		_alpha = 255;
		
		//dimensions
		_widthScreen = J2DM_Stage.getInstance().getWidth();
		_heigthScreen = J2DM_Stage.getInstance().getHeight();
	}
	
	
	//
	// Drawing functionality
	//
	public void drawImage(int x, int y, int width, int height, J2DM_Image image, int regx, int regy){
		// Clipping to the destination box and shifting the image by regx, regy shows only a window
		// of the source; e.g. a 16x16 box at (10,10) with regx 32 shows source columns 32 to 47.
		_graphics.setClip(x, y, width, height);
		_graphics.drawImage(image.getImage(), x - regx, y - regy, Graphics.TOP | Graphics.LEFT);
	}
	
	
	
	public void drawImage(int x, int y, int width, int height, J2DM_Image image, int regPoint){
		// width and height are not read here; the clip is reset to the whole screen and regPoint
		// is passed on as the MIDP anchor.
		_graphics.setClip(0, 0, _widthScreen, _heigthScreen);
		_graphics.drawImage(image.getImage(), x, y, regPoint);
	}
	
	
	public void drawString(String text, int x, int y){
		_graphics.setClip(0, 0, _widthScreen, _heigthScreen);
		_graphics.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
	}
	
	public void setColor(int RGB){
		_graphics.setColor(RGB);
	}
	
	
	public void drawRect(int x, int y, int width, int height){
		// One extra pixel in the clip because MIDP drawRect covers width+1 by height+1 pixels.
		_graphics.setClip(x, y, width + 1, height + 1);
		_graphics.drawRect(x, y, width, height);
	}
	
	public void fillRect(int x, int y, int widith, int height){
		_graphics.setClip(x, y, widith + 1, height + 1);
		
		if(_alpha != 255 && widith != 0 && height != 0){
			//if exists alpha translucency
			int [] mRGB = new int[widith * height];

			//build color ARGB
			int c  = (_alpha << 24) | (_graphics.getRedComponent() << 16) | 
			         (_graphics.getGreenComponent()  << 8) | (_graphics.getBlueComponent());
			
			for (int i = 0; i < mRGB.length; i++){
				mRGB[i] = c;
			}
			
			_graphics.drawRGB(mRGB, 0, 0, x, y, widith, height, true);
		}else{
			_graphics.fillRect(x, y, widith, height);
		}
	}	
	
	
	public void drawLine(int x1, int y1, int x2, int y2){
		_graphics.setClip(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1) + 1, Math.abs(y2 - y1) + 1);
		_graphics.drawLine(x1, y1, x2, y2);
	}
	
	public void setClip(int x1, int y1, int widith, int height){
		_graphics.setClip(x1, y1, widith, height);
	}
	
	
	//
	// Alpha functionality
	//	
	public void setGlobalAlpha(int alpha){
		// Takes a percentage: 50 gives 50*255/100 = 127, then the result is clamped to 0..255.
		_alpha = alpha * 255 / 100;
		if(_alpha < 0){
			_alpha = 0; 
		}
		if(_alpha > 255){
			_alpha = 255; 
		}
	}
	
	public void resetAlpha(){
		_alpha = 255;
	}
	
	
	//
	// Accessors
	//
	
	public Graphics getGraphics()
	{
		return _graphics;
	}
	
	public void setGraphics(Graphics g)
	{
		_graphics = g;
	}
	
	public void destroy() {
		_graphics = null;
	}
}
