/*
 * Contract for an object that takes mouse presses, releases and moves at x, y coordinates and
 * reports its bounds, pressed state, enabled flag and visibility.
 */
package tv.evlenex.j2dm.system.input;

import tv.evlenex.j2dm.utils.J2DM_Rect;

public interface IMouseCapture {
	// Mouse Actions:
	abstract void onMouseDown(int x, int y);
	abstract void onMouseUp(int x, int y);
	abstract void onMouseMove(int x, int y);	
	abstract void onMouseDownStage(int x, int y);
	abstract void onMouseUpStage(int x, int y);

	abstract J2DM_Rect getBounds();
	abstract boolean isPressed();
	
	abstract boolean getEnable();
	abstract boolean getVisible();
}
