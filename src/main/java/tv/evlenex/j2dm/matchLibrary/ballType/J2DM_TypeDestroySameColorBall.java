/*
 * A colored ball type that behaves like J2DM_TypeColorBall and overrides only duplicate, so copies
 * keep this class.
 */
package tv.evlenex.j2dm.matchLibrary.ballType;

import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;

public class J2DM_TypeDestroySameColorBall extends J2DM_TypeColorBall {
	public J2DM_TypeDestroySameColorBall(J2DM_Ball ball, String[] animation, boolean loop, int cantColors) {
		super(ball, animation, loop, cantColors);
	}
	
	/**
	 * The copy's random constructor color is replaced by this ball's color, so both play the same
	 * animation.
	 */
	public J2DM_AbstractTypeBall duplicate(J2DM_Ball ball) {
		J2DM_TypeDestroySameColorBall newTypeColorBall = new J2DM_TypeDestroySameColorBall(ball, _animation, _loop, _cantColors);
		newTypeColorBall.setColor(_color);
		return newTypeColorBall;
	}
}
