/*
 * Runs the puzzle game mode with LevelsPuzzle level data and a cubes-left counter that is set at
 * level start and lowered as groups are destroyed. The counter label is painted once into the
 * background graphics, and the value sits on the stage foreground as a number field. Win and loss
 * are judged only when no ball is moving. The level is won when the matrix is empty, or when no
 * free match remains and the counter is zero. The game is lost when no free match remains and
 * cubes are still owed. callInitLevel_2 must run before callDestroyVectorOfBalls, takeScreenShot
 * or destroy, which use the number field.
 */
package tv.evlenex.cubeMatch.gamePlay.modes;

import java.util.Vector;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.core.TextKeys;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.cubeMatch.gamePlay.levels.LevelsPuzzle;
import tv.evlenex.j2dm.display.textfield.J2DM_NumberField;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.gameplay.IStatePlaying;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;

public class PlayingModePuzzle extends AbstractGamePlayMode
{
	private int _cubesLeft;
	private J2DM_NumberField _textfieldCubesLeft;
	//____________________________________________________________________________________
	public PlayingModePuzzle(IStatePlaying statePlaying, J2DM_Image imageBackGround, J2DM_Graphics graphicsBackGround)
	{
		super(statePlaying, imageBackGround, graphicsBackGround);
		// -----------
		_levelManager = new LevelsPuzzle();	
		// Stores the level count in the shared SettingsGamePlay singleton, so the mode built most
		// recently sets the total.
		SettingsGamePlay.getInstance().setTotalLevels(_levelManager.getCantLevels());
	}	
	//____________________________________________________________________________________
	protected boolean canClick()
	{		
		// Clicks are ignored while any ball is in motion.
		return !checkIfThereIsAnyBallMoving();
	}
	//____________________________________________________________________________________
	protected boolean canMoveHorizontal()
	{
		return true;
	}
	//____________________________________________________________________________________
	protected boolean canAddNewBrickonExplode()
	{
		return false;
	}
	//____________________________________________________________________________________
	protected void callInitLevel_2()
	{
		// The counter is reloaded from the level data at each init.
		_cubesLeft = _dataLevel.cantBallsToDestroy;
		//------------------------------------------------------------------------			
		J2DM_TextField textField = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.CUBES_LEFT));
		textField.setX(ScreenParametersApplication.PLY_TXT_CUBES_LEFT_X);	
		textField.setY(ScreenParametersApplication.PLY_TXT_CUBES_LEFT_Y);
		textField.setAnchorX(J2DM_Graphics.HCENTER);		
		textField.setAnchorY(J2DM_Graphics.VCENTER);
		//-----------------------------------------------------------------------	
		textField.draw(_graphicsBackGround);
		textField.destroy();	
		textField = null;
		//-----------------------------------------------------------------------	
		_textfieldCubesLeft = new J2DM_NumberField(ScreenParametersApplication.NUMBER_FONT_GAME, _cubesLeft);
		_textfieldCubesLeft.setX(ScreenParametersApplication.PLY_VALUE_CUBES_LEFT_X);
		_textfieldCubesLeft.setY(ScreenParametersApplication.PLY_VALUE_CUBES_LEFT_Y);
		_textfieldCubesLeft.setAnchorX(J2DM_Graphics.HCENTER);
		_textfieldCubesLeft.setAnchorY(J2DM_Graphics.VCENTER);
		//-----------------------------------------------------------------------	
		J2DM_Stage.getInstance().addElement(_textfieldCubesLeft, J2DM_StageLayerTypes.FOREGROUND);
	}
	//____________________________________________________________________________________
	protected boolean canDestroyOneBall()
	{
		return false;
	}

	//____________________________________________________________________________________
	protected void callDestroyVectorOfBalls(Vector balls)
	{
		if(balls != null)
		{
			// The counter drops by the group size and is clamped at zero, so 2 left minus a group
			// of 4 shows 0, not -2.
			_cubesLeft -= balls.size();
			if(_cubesLeft<0)
			{
				_cubesLeft = 0;
			}
		}
		// Runs even for a null vector, re-showing the current value.
		_textfieldCubesLeft.setTextNumber(_cubesLeft);		
	}	
	
	//____________________________________________________________________________________
	public void destroy()
	{	
		// The field is removed from the stage before it is destroyed, and only then is the base
		// class torn down.
		J2DM_Stage.getInstance().removeElement(_textfieldCubesLeft, J2DM_StageLayerTypes.FOREGROUND);
		_textfieldCubesLeft.destroy();
		_textfieldCubesLeft = null;
		
		super.destroy();
	}
	//__________________________________________________________________________
	protected boolean hasLevelFinished()
	{
		// Nothing is decided while a ball moves, because matches may still form.
		if(!checkIfThereIsAnyBallMoving())
		{
			boolean ballsInMatrix = checkIfThereIsAnyBallInMatrix();
			if(!ballsInMatrix)
			{
				// An empty matrix wins at once, whatever the counter says.
				return true;
			}
			// With balls left but no free match, the player can only win if the quota is already
			// met.
			boolean isAnyMatchingBall = checkIfThereIsAnyBallWithFreeMatching();
			if(!isAnyMatchingBall)
			{
				if(_cubesLeft <= 0)
				{
					return true;
				}
			}
		}			
		// ----------
		return false;		
	}
	//__________________________________________________________________________
	protected boolean isGameOver()
	{	
		// As a worked case, 3 cubes owed with no free match and all balls still means a loss here.
		// If the matrix is empty in that same case, hasLevelFinished also returns true.
		if(!checkIfThereIsAnyBallMoving())
		{
			boolean isAnyMatchingBall = checkIfThereIsAnyBallWithFreeMatching();
			if(!isAnyMatchingBall)
			{
				if(_cubesLeft > 0)
				{
					return true;
				}
			}
		}		
		// ----------
		return false;		
	}	
	//____________________________________________________________________________________
	protected void takeScreenShot(J2DM_Graphics graphics)	
	{
		// The counter is drawn on top of the base capture because it lives on the stage, not in
		// the background graphics.
		super.takeScreenShot(graphics);		
		_textfieldCubesLeft.draw(graphics);		
	}
}
