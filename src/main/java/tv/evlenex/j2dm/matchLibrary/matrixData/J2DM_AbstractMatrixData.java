/*
 * A sprite whose constructor only passes its end-of-animation callback on to J2DM_AnimatedSprite
 * and adds nothing else.
 */
package tv.evlenex.j2dm.matchLibrary.matrixData;

import tv.evlenex.j2dm.display.IEndAnimationCallback;
import tv.evlenex.j2dm.display.J2DM_AnimatedSprite;

public class J2DM_AbstractMatrixData extends J2DM_AnimatedSprite {
	
	public J2DM_AbstractMatrixData(IEndAnimationCallback endAnimationCallback) {
		super(endAnimationCallback);
	}	
}
