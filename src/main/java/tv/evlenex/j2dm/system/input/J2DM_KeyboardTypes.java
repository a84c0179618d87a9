/*
 * Integer constants naming two keyboard types.
 */
package tv.evlenex.j2dm.system.input;

public class J2DM_KeyboardTypes {
	// Keyboard Types
	public static final int QWERTY = 0;
	public static final int GRID_KEY_MAT = 1;
}
