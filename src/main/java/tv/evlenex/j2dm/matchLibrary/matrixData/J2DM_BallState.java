/*
 * Integer codes for a ball's movement state: idle, starting to fall, moving, rebounding, shifting,
 * and the codes that stop a move or a shift, each a distinct value from 0 to 19.
 */
package tv.evlenex.j2dm.matchLibrary.matrixData;

public class J2DM_BallState
{
	public static final int NO_MOVE = 0;

	public static final int START_FALLING = 1;

	public static final int MOVING_RIGHT = 2;
	public static final int MOVING_LEFT = 3;
	public static final int MOVING_DOWN = 4;
	public static final int MOVING_UP = 5;

	public static final int REBOTE_RIGHT = 6;
	public static final int REBOTE_LEFT = 7;


	public static final int STOP_MOVING_RIGHT = 8;
	public static final int STOP_MOVING_LEFT = 9;
	public static final int STOP_MOVING_DOWN = 10;
	public static final int STOP_MOVING_UP = 11;

	/**
	 * Shifting codes 12–15 and their stop codes 16–19 keep the same right, left, down, up order as
	 * the moving codes.
	 */
	public static final int SHIFTING_RIGHT = 12;
	public static final int SHIFTING_LEFT = 13;
	public static final int SHIFTING_DOWN = 14;
	public static final int SHIFTING_UP = 15;

	public static final int STOP_SHIFTING_RIGHT = 16;
	public static final int STOP_SHIFTING_LEFT = 17;
	public static final int STOP_SHIFTING_DOWN = 18;
	public static final int STOP_SHIFTING_UP = 19;

	public  J2DM_BallState()
	{

	}
}
