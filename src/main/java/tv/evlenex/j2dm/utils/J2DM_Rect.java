/*
 * Rectangle with public x, y, width and height fields, plus getters and setters, a union operation
 * and two text forms.
 */
package tv.evlenex.j2dm.utils;

import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

public class J2DM_Rect {
	public int _x;
	public int _y;
	public int _width;
	public int _height;

	public J2DM_Rect(int x, int y, int width, int height) {
		_x = x;
		_y = y;
		_width = width;
		_height = height;
	}
	
	/**
	 * Leaves all four fields at zero.
	 */
	public J2DM_Rect() {
		
	}

	public int getX() {
		return _x;
	}

	public void setX(int value) {
		_x = value;
	}

	public int getY() {
		return _y;
	}

	public void setY(int value) {
		_y = value;
	}

	public int getWidth() {
		return _width;
	}

	public void setWidth(int value) {
		_width = value;
	}

	public int getHeight() {
		return _height;
	}

	public void setHeight(int value) {
		_height = value;
	}

	/**
	 * Returns the smallest rectangle holding both without changing either; e.g. (0,0,10,10) joined
	 * with (5,-2,10,4) gives x 0 and y -2, right edge max(10,15)=15 so width 15, bottom
	 * max(10,2)=10 so height 12.
	 */
	public J2DM_Rect getJoinRect(J2DM_Rect rect) {
		J2DM_Rect newRect = new J2DM_Rect();
		if (_x <= rect._x) {
			newRect._x = _x;
		} else
			newRect._x = rect._x;

		if (_y <= rect._y) {
			newRect._y = _y;
		} else
			newRect._y = rect._y;

		int finalX = _x + _width;
		if (rect._x + rect._width > finalX) {
			finalX = rect._x + rect._width;
		}
		newRect._width = finalX - newRect._x;

		int finalY = _y + _height;
		if (rect._y + rect._height > finalY) {
			finalY = rect._y + rect._height;
		}
		newRect._height = finalY - newRect._y;

		return newRect;
	}

	/**
	 * Sends the same values that toString shows to the console as a LOG entry.
	 */
	public void print() {
		J2DM_Console.getInstance().addLog("J2DM_Rect:print",
				"x=" + _x + " y=" + _y + " width=" + _width + " height="
						+ _height, J2DM_ConsoleMessageTypes.LOG);
	}

	public String toString() {
		String text = "J2DM_Rect x=" + _x + " y=" + _y + " width=" + _width
				+ " height=" + _height;
		return text;
	}

}
