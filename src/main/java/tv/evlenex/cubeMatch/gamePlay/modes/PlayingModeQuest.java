/*
 * Runs the quest game mode, where a level gives a cube quota and a move budget from LevelsQuest
 * data. Horizontal moves are off and exploding groups may add new bricks. callInitLevel_2 loads
 * both counters, paints their two labels once into the background graphics and puts two number
 * fields on the stage foreground. Each call to callDestroyVectorOfBalls spends one move and lowers
 * the quota by the group size, then refreshes both fields. Once balls stop, the level is won when
 * the quota reaches zero and lost when no moves remain. callInitLevel_2 must run before the
 * methods that use the fields.
 */
package tv.evlenex.cubeMatch.gamePlay.modes;

import java.util.Vector;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.core.TextKeys;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.cubeMatch.gamePlay.levels.LevelsQuest;
import tv.evlenex.j2dm.display.textfield.J2DM_NumberField;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.gameplay.IStatePlaying;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;

public class PlayingModeQuest extends AbstractGamePlayMode
{
	private int _cubesLeft;
	/**
	 * Moves remaining; it never goes below zero because it is only decremented while positive.
	 */
	private int _cantMoves;	
	private J2DM_NumberField _textfieldCubesLeft;	
	private J2DM_NumberField _textfieldMovesLeft;
	//____________________________________________________________________________________
	public PlayingModeQuest(IStatePlaying statePlaying, J2DM_Image imageBackGround, J2DM_Graphics graphicsBackGround)
	{
		super(statePlaying, imageBackGround, graphicsBackGround);
		// -----------
		_levelManager = new LevelsQuest();
		// Stores the level count in the shared SettingsGamePlay singleton, which the last mode
		// built overwrites.
		SettingsGamePlay.getInstance().setTotalLevels(_levelManager.getCantLevels());
	}
	//____________________________________________________________________________________
	protected boolean canClick()
	{		
		// Clicks are blocked while any ball is moving.
		return !checkIfThereIsAnyBallMoving();
	}
	//____________________________________________________________________________________
	protected boolean canMoveHorizontal()
	{
		// This mode forbids horizontal moves, unlike the line-up and puzzle modes.
		return false;
	}
	//____________________________________________________________________________________
	protected boolean canAddNewBrickonExplode()
	{
		// Exploding groups may add new bricks here, which keeps the board filled while moves run
		// down.
		return true;
	}
	//____________________________________________________________________________________
	protected void callInitLevel_2()
	{
		// Both counters are reloaded from the level data on each init, so neither carries over.
		_cubesLeft = _dataLevel.cantBallsToDestroy;
		_cantMoves = _dataLevel.cantMoves;
		//------------------------------------------------------------------------
		J2DM_TextField textField = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.CUBES_LEFT));
		textField.setX(ScreenParametersApplication.PLY_TXT_CUBES_LEFT_X);	
		textField.setY(ScreenParametersApplication.PLY_TXT_CUBES_LEFT_Y);
		textField.setAnchorX(J2DM_Graphics.HCENTER);		
		textField.setAnchorY(J2DM_Graphics.VCENTER);
		//-----------------------------------------------------------------------	
		textField.draw(_graphicsBackGround);
		//-----------------------------------------------------------------------
		textField.setText(J2DM_Language.getInstance().getTextByKey(TextKeys.MOVES_LEFT));
		// The moves label and its value use the TIME_LEFT screen coordinates.
		textField.setX(ScreenParametersApplication.PLY_TXT_TIME_LEFT_X);	
		textField.setY(ScreenParametersApplication.PLY_TXT_TIME_LEFT_Y);
		textField.draw(_graphicsBackGround);
		//-----------------------------------------------------------------------			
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
		//-----------------------------------------------------------------------
		_textfieldMovesLeft = new J2DM_NumberField(ScreenParametersApplication.NUMBER_FONT_GAME, _cantMoves);
		_textfieldMovesLeft.setX(ScreenParametersApplication.PLY_VALUE_TIME_LEFT_X);
		_textfieldMovesLeft.setY(ScreenParametersApplication.PLY_VALUE_TIME_LEFT_Y);		
		_textfieldMovesLeft.setAnchorX(J2DM_Graphics.HCENTER);
		_textfieldMovesLeft.setAnchorY(J2DM_Graphics.VCENTER);
		//-----------------------------------------------------------------------	
		J2DM_Stage.getInstance().addElement(_textfieldMovesLeft, J2DM_StageLayerTypes.FOREGROUND);
	}

	//____________________________________________________________________________________
	protected boolean canDestroyOneBall()
	{
		return false;
	}
	//____________________________________________________________________________________
	protected void callDestroyVectorOfBalls(Vector structBalls)
	{
		// Each call spends one move, even when the vector is null: with 1 move left, the move
		// count becomes 0.
		if(_cantMoves>0)
		{
			_cantMoves--;
		}
		if(structBalls != null)
		{
			// The quota drops by the group size and is clamped at zero, so 1 left minus a group of
			// 3 shows 0.
			_cubesLeft -= structBalls.size();
			if(_cubesLeft<0)
			{
				_cubesLeft = 0;
			}
		}		
		// Both fields are refreshed on every call, so the display always matches the counters.
		_textfieldCubesLeft.setTextNumber(_cubesLeft);
		_textfieldMovesLeft.setTextNumber(_cantMoves);
	}
	//____________________________________________________________________________________	
	public void destroy()
	{	
		// Each field is removed from the stage before it is destroyed, and the base class is torn
		// down last.
		J2DM_Stage.getInstance().removeElement(_textfieldCubesLeft, J2DM_StageLayerTypes.FOREGROUND);
		_textfieldCubesLeft.destroy();
		_textfieldCubesLeft = null;
		J2DM_Stage.getInstance().removeElement(_textfieldMovesLeft, J2DM_StageLayerTypes.FOREGROUND);
		_textfieldMovesLeft.destroy();
		_textfieldMovesLeft = null;
						
		super.destroy();
	}	
	//____________________________________________________________________________________	
	protected void takeScreenShot(J2DM_Graphics graphics)
	{
		super.takeScreenShot(graphics);
		// Both counters are drawn over the base capture because they are stage elements, not part
		// of the background.
		_textfieldCubesLeft.draw(graphics);
		_textfieldMovesLeft.draw(graphics);
		
	}	
	//____________________________________________________________________________________
	protected boolean hasLevelFinished()
	{
		// The quota is only judged once all balls have stopped, so falling balls can still be
		// counted.
		if(!checkIfThereIsAnyBallMoving())
		{
			if(_cubesLeft <= 0)
			{
				return true;
			}
		}		
		return false;
	}
	//____________________________________________________________________________________
	protected boolean isGameOver()
	{	
		// When the last move also clears the last cube, this returns true and so does
		// hasLevelFinished.
		if(!checkIfThereIsAnyBallMoving())
		{
			if(_cantMoves>0)
			{				
				return false;
			}
			return true;
		}
		// ----------
		return false;
	}
}
