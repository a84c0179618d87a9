/*
 * Abstract base for touch-screen keys, each drawn through one Layer that subclasses assign;
 * subclasses supply hit testing, press and release handling, painting and deselection, while
 * positioning here passes through to the layer.
 */
package tv.evlenex.j2dm.keyboardTouch;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Layer;

/**
 * @category Base class for keys
 * @see MatrixButton
 * 
 */
public abstract class Button {
	
	protected Layer layer;
	
	
	public abstract boolean isSelected(int posX, int posY);
	
	public abstract void press(); 
	
	public abstract void release();
	
	public abstract void execute();
	
	public abstract void paint(Graphics g);
	
	public abstract void unSelect();
	
	public void setPosition(int posX, int posY) {
		if (layer!=null) {
			layer.setPosition(posX, posY);
		}
	}
	
	public int getX() {
		if (layer!=null) {
			return layer.getX();
		}
		// Returns -1 when no layer has been assigned, and getY does the same.
		return -1;
	}
	
	public int getY() {
		if (layer!=null) {
			return layer.getY();
		}
		return -1;
	}
	
	
	
	public Layer getLayer() {
		return layer;
	}
	
}
