/*
 * Key that acts at once when touched: press shows sprite frame 1 and runs execute, release does
 * nothing, and the frame stays until unSelect sets it back to 0.
 */
package tv.evlenex.j2dm.keyboardTouch;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public abstract class ModeButton extends Button {
	
	public ModeButton(Sprite sprite) {
		layer = sprite;
	}
	

	public boolean isSelected(int posX, int posY) {
		boolean selected = false;
		// Hidden keys never report a hit.
		if (layer.isVisible()) {

			// A 1x1 sprite at the touch point lets collidesWith test that point against the key's
			// bounds; with pixel-level checking off, transparent pixels still count.
			Sprite singlePoint = new Sprite(Image.createImage(1, 1));
			singlePoint.setPosition(posX, posY);			
			selected = ((Sprite)layer).collidesWith(singlePoint, false);				
			
		}
		
		return selected;		
	}
	
	
	public void setFrame(int frame) {
		((Sprite)layer).setFrame(frame);		
	}	
	
	public int getFrame() {
		return ((Sprite)layer).getFrame();		
	}	
	
	public void press() {	
		((Sprite)layer).setFrame(1);
		execute();
	} 
	
	public abstract void execute();
	
	public void release() {}
	
	
	public void unSelect(){
        ((Sprite)layer).setFrame(0);
 }
	
	public void paint(Graphics g) {
		layer.paint(g);
	}
	
	public int hashCode() {		
		return 100 + Math.abs(super.hashCode());
	}
	
}
