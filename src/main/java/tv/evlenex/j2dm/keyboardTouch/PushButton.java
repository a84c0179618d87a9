/*
 * Key that acts when let go: press shows sprite frame 1, then release runs execute and resets the
 * sprite to frame 0.
 */
package tv.evlenex.j2dm.keyboardTouch;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public abstract class PushButton extends Button {
	
	public PushButton(Sprite sprite) {
		layer = sprite;
	}	
	
	/**
	 * Unlike ModeButton, this tests the point even when the sprite is hidden.
	 */
	public boolean isSelected(int posX, int posY) {
		boolean selected = false;
					
		Sprite singlePoint = new Sprite(Image.createImage(1, 1));
		singlePoint.setPosition(posX, posY);
			
		selected = ((Sprite)layer).collidesWith(singlePoint, false);				
				
		return selected;		
	}
	
	public void press() {	
		((Sprite)layer).setFrame(1);		
	} 	
		
	
	public void release() {
		// Execute runs before the frame reset, so the pressed frame still shows while the action
		// runs.
		execute();
		unSelect();
	}
	
	public abstract void execute();
		
	public void unSelect() {
		((Sprite)layer).setFrame(0);		
	}
	
	public void paint(Graphics g) {
		layer.paint(g);
	}
		
	public int hashCode() {		
		return 100 + Math.abs(super.hashCode());
	}
	
}
