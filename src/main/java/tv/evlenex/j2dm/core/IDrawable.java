/*
 * Declares a single draw call that receives the platform graphics wrapper to render onto.
 */
package tv.evlenex.j2dm.core;

import tv.evlenex.j2dm.platform.J2DM_Graphics;

public interface IDrawable {
	void draw(J2DM_Graphics g);
}
