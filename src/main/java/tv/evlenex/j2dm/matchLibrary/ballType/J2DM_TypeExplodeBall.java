/*
 * Ball type whose shown animation is copied from another type. refreshAnimation does nothing here,
 * so construction starts no animation. The picture changes only through setTypeFromBall, which
 * picks an entry of _animation and holds its first frame.
 */
package tv.evlenex.j2dm.matchLibrary.ballType;

import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

public class J2DM_TypeExplodeBall extends J2DM_AbstractTypeBall {
	public J2DM_TypeExplodeBall(J2DM_Ball ball, String[] animation, boolean loop) {
		super(ball, animation, loop);
	}
	
	public J2DM_AbstractTypeBall duplicate(J2DM_Ball ball) {
		J2DM_TypeExplodeBall newTypeBall = new J2DM_TypeExplodeBall(ball, _animation, _loop);
		return newTypeBall;
	}
	
	public void setTypeFromBall(J2DM_AbstractTypeBall typeBall) {
		if (typeBall instanceof J2DM_TypeColorBall) {			
			// A color index selects the animation by position; for example, color 2 plays
			// _animation[2].
			int color = ((J2DM_TypeColorBall) typeBall)._color;
			if (_animation != null && color < _animation.length) {
				_ball.playAnimation(_animation[color], _loop);
				_ball.gotoAndStop(0);			
			} else {
				J2DM_Console.getInstance().addLog("J2DM_TypeExplodeBall::setTypeFromBall", "Invalid color animation, _color:"+color,J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);	
			}
		} else {
			// For any other type, the match is by name against that type's first animation. If no
			// entry is equal, nothing plays and nothing is logged.
			String animationToPlay = typeBall.getAnimation()[0];
			for (int i = 0; i < _animation.length; i++) {
				if (_animation[i].equals(animationToPlay)) {
					_ball.playAnimation(_animation[i], _loop);
					_ball.gotoAndStop(0);
					break;
				}				
			}			
		}		
	}
	
	public void refreshAnimation() {}
}
