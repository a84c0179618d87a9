/*
 * Integer codes for four kinds of mouse event: down, up, over and out.
 */
package tv.evlenex.j2dm.system.input;

public class J2DM_MouseEvent {
	public static final int DOWN = 0;
	public static final int UP   = 1;
	public static final int OVER = 2;
	public static final int OUT  = 3;
}
