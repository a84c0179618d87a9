/*
 * Ball whose start does nothing and whose hasFinished always returns true. Once it holds a type,
 * setTypeBall no longer replaces it but hands the new type to the held J2DM_TypeExplodeBall's
 * setTypeFromBall, and duplicate builds its copy through that path.
 */
package tv.evlenex.j2dm.matchLibrary.matrixData;

import tv.evlenex.j2dm.display.IEndAnimationCallback;
import tv.evlenex.j2dm.matchLibrary.J2DM_MatrixManager;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_AbstractTypeBall;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeExplodeBall;

public class J2DM_ExplodeBall extends J2DM_Ball
{
	public J2DM_ExplodeBall(J2DM_MatrixManager matrixManager, int widthSlot, int heightSlot, int cantColors, IEndAnimationCallback endAnimationCallBack)
	{
		super(matrixManager, widthSlot, heightSlot, cantColors, endAnimationCallBack);
	}

	public J2DM_ExplodeBall(J2DM_MatrixManager matrixManager, int widthSlot, int heightSlot, int cantColors, int gridx, int gridy, float velx,  float vely, IEndAnimationCallback endAnimationCallBack)
	{
		super(matrixManager, widthSlot, heightSlot, cantColors, gridx, gridy, velx, vely, endAnimationCallBack);
		
	}

	public void start()
	{
		
	}

	public boolean hasFinished()
	{
		return true;
	}

	/**
	 * The copy is made with the constructor that takes no grid position or velocity, so this
	 * ball's position and velocity are not passed to it.
	 */
	public J2DM_Ball duplicate()
	{
		J2DM_ExplodeBall tempBall = new J2DM_ExplodeBall(_matrixManager, _widthSlot, _heightSlot, _cantColors, _endAnimationCallBack);
		tempBall.setTypeBall(_typeBall.duplicate(tempBall), false);
		return tempBall;
	}

	public void setTypeBall(J2DM_AbstractTypeBall typeBall, boolean flagRefreshAnimation)
	{
		// After the first type is set, flagRefreshAnimation is ignored and the held type is asked
		// to take on the new one.
		if (_typeBall != null)
		{
			((J2DM_TypeExplodeBall)_typeBall).setTypeFromBall(typeBall);
		}
		else
		{
			super.setTypeBall(typeBall, flagRefreshAnimation);
		}
	}
}
