/*
 * A ball type with no color; duplicate builds a new one for another ball from the same animation
 * names and loop flag.
 */
package tv.evlenex.j2dm.matchLibrary.ballType;

import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;

public class J2DM_TypeBombBall extends J2DM_AbstractTypeBall {
	public J2DM_TypeBombBall(J2DM_Ball ball, String[] animation, boolean loop) {
		super(ball, animation, loop);
	}
	
	public J2DM_AbstractTypeBall duplicate(J2DM_Ball ball) {
		J2DM_TypeBombBall newTypeBall = new J2DM_TypeBombBall(ball, _animation, _loop);
		return newTypeBall;
	}
}
