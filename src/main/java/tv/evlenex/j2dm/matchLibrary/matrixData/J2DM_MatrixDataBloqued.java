/*
 * Cell type J2DM_CursorInMatrix refuses to enter; it only forwards its end-animation callback.
 */
package tv.evlenex.j2dm.matchLibrary.matrixData;

import tv.evlenex.j2dm.display.IEndAnimationCallback;

public class J2DM_MatrixDataBloqued extends J2DM_AbstractMatrixData
{
	public J2DM_MatrixDataBloqued(IEndAnimationCallback endAnimationCallback)
	{
		super(endAnimationCallback);
	}
}
