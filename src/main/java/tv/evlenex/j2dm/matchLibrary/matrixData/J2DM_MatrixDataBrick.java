/*
 * Matrix cell type that adds nothing to its base class beyond forwarding the end-animation
 * callback.
 */
package tv.evlenex.j2dm.matchLibrary.matrixData;

import tv.evlenex.j2dm.display.IEndAnimationCallback;

public class J2DM_MatrixDataBrick extends J2DM_AbstractMatrixData
{
	public J2DM_MatrixDataBrick(IEndAnimationCallback endAnimationCallback)
	{
		super(endAnimationCallback);
	}
}
