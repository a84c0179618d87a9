/*
 * Gives a ball a random color index below _cantColors and plays the animation name stored at that
 * index on its ball. The constructor draws a color through changeColor. setColor checks the range
 * and then calls refreshAnimation, which needs a ball and an animation array long enough for that
 * color.
 */
package tv.evlenex.j2dm.matchLibrary.ballType;

import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.utils.J2DM_Utils;

public class J2DM_TypeColorBall extends J2DM_AbstractTypeBall {	
	public int _color;
	protected int _cantColors;
	
	public J2DM_TypeColorBall(J2DM_Ball ball, String[] animation, boolean loop, int cantColors) {
		super(ball, animation, loop);
		this._cantColors = cantColors;		
		changeColor();
	}
	
	/**
	 * Math.abs keeps the index non-negative when the random number is negative: -7 % 4 = -3
	 * becomes 3. A _cantColors of zero makes the modulo throw ArithmeticException.
	 */
	public void changeColor() {
		int newColor = Math.abs(J2DM_Utils.getRandom() % _cantColors);
		setColor(newColor);
	}
	
	/**
	 * The copy first gets a random color in its constructor, then setColor replaces it with this
	 * one and plays the animation again.
	 */
	public J2DM_AbstractTypeBall duplicate(J2DM_Ball ball) {
		J2DM_TypeColorBall newTypeColorBall = new J2DM_TypeColorBall(ball, _animation, _loop, _cantColors);
		newTypeColorBall.setColor(_color);
		return newTypeColorBall;
	}
	
	/**
	 * An out-of-range value only logs an error and leaves the previous color and animation in
	 * place.
	 */
	public void setColor(int value) {
		if (value >= 0  && value < _cantColors) {		
			_color = value;
			refreshAnimation();
		} else {
			J2DM_Console.getInstance().addLog("J2DM_TypeColorBall::setColor", "invalid _color:"+_color,J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
		}
	}
		
	public void refreshAnimation() {
		if (_ball != null) {
			// setColor keeps _color non-negative, so only the upper bound against the animation
			// array needs checking here.
			if (_animation != null && _color < _animation.length) {
				_ball.playAnimation(_animation[_color], _loop);
			} else {
				J2DM_Console.getInstance().addLog("J2DM_TypeColorBall::refreshAnimation", "Invalid color animation, _color:"+_color,J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			}
		} else {
			J2DM_Console.getInstance().addLog("J2DM_TypeColorBall::refreshAnimation", "Ball reference is null",J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
		}
	}
}
