/*
 * Base class for a ball's type. It holds a set of animation names and a loop flag for one
 * J2DM_Ball. On construction and on refreshAnimation it starts the first animation on that ball
 * and freezes it at frame 0. Subclasses override duplicate to rebuild the same type for another
 * ball; the base version returns null. A missing ball or animation list is logged to the console
 * instead of thrown.
 */
package tv.evlenex.j2dm.matchLibrary.ballType;

import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

public abstract class J2DM_AbstractTypeBall {
	protected String[] _animation;
	protected boolean  _loop;
	protected J2DM_Ball _ball;
	
	public J2DM_AbstractTypeBall(J2DM_Ball ball, String[] animation, boolean loop) {
		this._ball = ball;
		this._animation = animation;
		this._loop = loop;
		refreshAnimation();
	}
	
	public J2DM_AbstractTypeBall duplicate(J2DM_Ball ball) {
		return null;
	}
	
	public String[] getAnimation() {
		return _animation;
	}
	
	public void refreshAnimation() {
		if (_ball != null) {
			if (_animation != null && _animation.length > 0) {	
				// Playing and then calling gotoAndStop(0) leaves the ball on the first frame of
				// animation 0 instead of running it.
				_ball.playAnimation(_animation[0], _loop);
				_ball.gotoAndStop(0);			
			} else {
				J2DM_Console.getInstance().addLog("J2DM_AbstractTypeBall::refreshAnimation", "Invalid _animation:",J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			}
		} else {
			J2DM_Console.getInstance().addLog("J2DM_AbstractTypeBall::refreshAnimation", "Ball reference is null",J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
		}
	}
	
	public void destroy() {
		_ball = null;
		_animation = null;
	}
}
