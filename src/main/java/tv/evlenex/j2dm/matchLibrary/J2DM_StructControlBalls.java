/*
 * Keeps five Vectors of balls, one per direction group: two diagonals, free, horizontal and
 * vertical. The constructor creates each Vector once, and reset empties them.
 */
package tv.evlenex.j2dm.matchLibrary;

import java.util.Vector;

public class J2DM_StructControlBalls {
	public Vector ballsDiagonalUpLeft;
	public Vector ballsDiagonalUpRight;
	public Vector ballsFree;
	public Vector ballsHorizontal;
	public Vector ballsVertical;
	
	public J2DM_StructControlBalls() {
		ballsDiagonalUpLeft  = new Vector();
		ballsDiagonalUpRight = new Vector();
		ballsFree 			 = new Vector();
		ballsHorizontal 	 = new Vector();
		ballsVertical		 = new Vector();
	}
	
	/**
	 * Clearing in place rather than building new Vectors keeps any outside references to these
	 * lists valid.
	 */
	public void reset () {
		ballsDiagonalUpLeft.removeAllElements();
		ballsDiagonalUpRight.removeAllElements();
		ballsFree.removeAllElements();
		ballsHorizontal.removeAllElements();
		ballsVertical.removeAllElements();
	}
}
