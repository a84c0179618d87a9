/*
 * A ball type with no color; duplicate makes a new instance for the given ball using these
 * animation names and loop flag.
 */
package tv.evlenex.j2dm.matchLibrary.ballType;

import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;

public class J2DM_TypeSideBall extends J2DM_AbstractTypeBall {
	public J2DM_TypeSideBall(J2DM_Ball ball, String[] animation, boolean loop) {
		super(ball, animation, loop);
	}
	
	public J2DM_AbstractTypeBall duplicate(J2DM_Ball ball) {
		J2DM_TypeSideBall newTypeBall = new J2DM_TypeSideBall(ball, _animation, _loop);
		return newTypeBall;
	}
}
