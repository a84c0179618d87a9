/*
 * Holds a mutable 2D float point whose public fields the getters return unchanged.
 */
package tv.evlenex.j2dm.utils;

public class J2DM_Point {
	public float _x;
	public float _y;

	public J2DM_Point(float x, float y) {
		_x = x;
		_y = y;
	}

	public float getX() {
		return _x;
	}

	public float getY() {
		return _y;
	}

}
