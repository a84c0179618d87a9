/*
 * Direction flags on distinct bits, so they can be combined with | and tested with &.
 */
package tv.evlenex.j2dm.matchLibrary;

public class J2DM_TypeControlNewBalls {
	public static final int HORIZONTAL   = 1;	
	public static final int VERTICAL     = 2;
	public static final int DIAGONAL     = 4;
}
