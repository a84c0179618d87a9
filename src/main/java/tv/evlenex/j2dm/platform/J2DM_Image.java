/*
 * Holds a MIDP Image and adds loading, copying and anchored drawing on top of J2DM_Graphics.
 * Images come from a resource path, a byte array or a blank size; only the blank-size constructor
 * yields a mutable image that getGraphics can draw onto. Anchored drawing turns anchor flags into
 * a registration offset with the getXRegpoint and getYRegpoint helpers, then draws through
 * J2DM_Graphics clipped to the image's bounds.
 */
package tv.evlenex.j2dm.platform;

import javax.microedition.lcdui.Image;

import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.utils.J2DM_Rect;

/**
 * Image class. Provides functionality for loading and drawing images.
 *
 */
public class J2DM_Image {
	
	private Image _image;
	
	private J2DM_Graphics _graphics;
	
	public J2DM_Image(int type, int width, int height) {
		_image = Image.createImage(width, height);
	}
	
	private J2DM_Image(Image image){	
		_image = image;
	}
	
	public static int getDefaultType(){
		return 0;
	}
	
	
	/**
	 * Loads image and returns it. Returns null if it cannot be loaded.
	 */
	public static J2DM_Image loadImage(String imageName){
		Image im = null;
		J2DM_Console.getInstance().addLog("J2DM_Image::loadImage", "Loading image in " + imageName, J2DM_ConsoleMessageTypes.LOG);
		try {
			// Failures such as a missing resource are logged and turned into a null result rather
			// than thrown.
			im = Image.createImage(imageName);
		} catch (Exception e) {
			J2DM_Console.getInstance().addLog("J2DM_Image::loadImage", "Error Loading Image:" + imageName + " " + e, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			
			return null;
		}
		
		if (im == null) {
			J2DM_Console.getInstance().addLog("J2DM_Image::loadImage", "Image is empty Image:" + imageName, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			
			return null;
		}
		
		J2DM_Image image = new J2DM_Image(im);
		
		return image;
	}

	public static J2DM_Image createImage(byte [] data, int init, int length){
		Image newImage = Image.createImage(data, init, length);
		J2DM_Image image = new J2DM_Image(newImage);
		return image;
	}
	
	/**
	 * Creates one J2DM_Graphics on the first call and reuses it afterwards; MIDP gives a Graphics
	 * only for mutable images, so this works only for images built with the size constructor.
	 */
	public J2DM_Graphics getGraphics(){
		if(_graphics==null){
			_graphics = new J2DM_Graphics(this);
		}
		
		return _graphics;
	}
	
	
	public int getWidth(){
		return _image.getWidth();
	}
	
	
	public int getHeight(){
		return _image.getHeight();
	}

	
	public Image getImage(){
		return _image;
	}
	
	
	public void destroy() {
		_image = null;
	}
	
	public J2DM_Image duplicate() {
		J2DM_Image duplicateImage;
		J2DM_Graphics g;
				
		duplicateImage = new J2DM_Image(getDefaultType(), getWidth(), getHeight());
		// Anchors 0, 0 match no case in the regpoint helpers, so the copy is drawn at the origin
		// with no offset.
		g = new J2DM_Graphics(duplicateImage);
		J2DM_Image.drawImageOverGraphics(g, this, 0, 0, 0, 0);
		return duplicateImage; 
	}
	
	public static void drawImageOverGraphics(J2DM_Graphics g, J2DM_Image image, int x, int y, int anclaX, int anclaY) {
		int regx;
		int regy;
		
		if (image == null) {
			return;
		}
		// Worked case: a 40x20 image with HCENTER and VCENTER at (100, 50) gives regx 20 and regy
		// 10, so it is drawn and clipped at (80, 40).
		regx = J2DM_Image.getXRegpoint(image, anclaX);
		regy = J2DM_Image.getYRegpoint(image, anclaY);
		g.drawImage(x - regx, y - regy, image.getWidth(), image.getHeight(), image, 0, 0);
	}
	
	public static void drawImageOverGraphicsClip(J2DM_Graphics g, J2DM_Image image, int x, int y, int width, int height, int regx, int regy) {
		if (image == null) {
			return; 
		}
		// The offsets are negated, so the image is drawn at x + regx, y + regy inside the x, y,
		// width, height clip.
		g.drawImage(x, y, width, height, image, -regx, -regy);
	}

	
	public static int getXRegpoint(J2DM_Image image, int anclaX) {
		int regx;
		
		regx = 0;
		// Only single flags match; a combined value such as HCENTER | LEFT falls to default and
		// yields 0.
		switch (anclaX) {				
			case J2DM_Graphics.HCENTER:
				regx = image.getWidth() / 2;
				break;
				
			case J2DM_Graphics.LEFT:
				regx = 0;
				break;
				
			case J2DM_Graphics.RIGHT:
				regx = image.getWidth();
				break;
				
			default: break;
		}
		
		return regx;
	}
	
	
	public static int getYRegpoint(J2DM_Image image, int anclaY) {
		int regy;
		
		regy = 0;
		switch (anclaY) {
			case J2DM_Graphics.VCENTER:
				regy = image.getHeight() / 2;
				break;
				
			case J2DM_Graphics.TOP:
				regy = 0;
				break;
				
			case J2DM_Graphics.BOTTOM:
				regy = image.getHeight();
				break;
				
			default: break;
		}
		
		return regy;
	}
	
	/**
	 * Mirrors the image version using rect._width, so anchors other than HCENTER and RIGHT give 0.
	 */
	public static int getXRegpoint(J2DM_Rect rect, int anchorX) {
		int regx;
		
		regx = 0;
		switch (anchorX) {				
			case J2DM_Graphics.HCENTER:
				regx = rect._width / 2;
				break;
				
			case J2DM_Graphics.LEFT:
				regx = 0;
				break;
				
			case J2DM_Graphics.RIGHT:
				regx = rect._width;
				break;
				
			default: break;
		}
		
		return regx;
	}
	
	
	/**
	 * Uses rect._height: VCENTER gives half, BOTTOM the full height, anything else 0.
	 */
	public static int getYRegpoint(J2DM_Rect rect, int anclaY) {
		int regy;
		
		regy = 0;
		switch (anclaY) {
			case J2DM_Graphics.VCENTER:
				regy = rect._height / 2;
				break;
				
			case J2DM_Graphics.TOP:
				regy = 0;
				break;
				
			case J2DM_Graphics.BOTTOM:
				regy = rect._height;
				break;
				
			default: break;
		}
		
		return regy;
	}
}
