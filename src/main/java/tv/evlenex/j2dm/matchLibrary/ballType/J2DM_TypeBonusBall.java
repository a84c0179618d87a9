/*
 * A colored ball type that also carries a fixed integer bonus, which getBonus reads back.
 */
package tv.evlenex.j2dm.matchLibrary.ballType;

import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;

public class J2DM_TypeBonusBall extends J2DM_TypeColorBall {	
	protected int _bonus;
	
	public J2DM_TypeBonusBall(J2DM_Ball ball, String[] animation, boolean loop, int cantColors, int bonus) {
		super(ball, animation, loop, cantColors);
		_bonus = bonus;
	}
	
	/**
	 * The constructor picks a random color, so setColor then replaces it with this ball's color.
	 * The bonus is copied unchanged.
	 */
	public J2DM_AbstractTypeBall duplicate(J2DM_Ball ball) {
		J2DM_TypeBonusBall newTypeColorBall = new J2DM_TypeBonusBall(ball, _animation, _loop, _cantColors, _bonus);
		newTypeColorBall.setColor(_color);
		return newTypeColorBall;
	}
	
	public int getBonus() {
		return _bonus;
	}	
}
