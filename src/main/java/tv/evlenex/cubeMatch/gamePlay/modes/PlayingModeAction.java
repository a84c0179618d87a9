/*
 * A timed game mode in which the player must destroy a level's required number of cubes before a
 * countdown runs out. On level init it reads the cube count and time limit from the level data and
 * bakes the static labels into the background graphics once. It then puts two live fields, cubes
 * left and time left, on the stage foreground. Each destroyed group lowers the count and refreshes
 * its field. isGameOver recomputes the remaining time from the clock on each call, and destroy,
 * takeScreenShot and the destroy callback dereference the live fields, so callInitLevel_2 must
 * have run first.
 */
package tv.evlenex.cubeMatch.gamePlay.modes;

import java.util.Vector;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.core.TextKeys;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.cubeMatch.gamePlay.levels.LevelsAction;
import tv.evlenex.j2dm.display.textfield.J2DM_NumberField;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.gameplay.IStatePlaying;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;
import tv.evlenex.j2dm.utils.J2DM_StringTools;

public class PlayingModeAction extends AbstractGamePlayMode{

	/**
	 * Cubes still to destroy; lowered by each group's size and held at zero or above.
	 */
	private int 				_cubesLeft;
	/**
	 * Time budget in milliseconds, as it is formatted with getTimeFromMilliseconds.
	 */
	private int 				_timeLimit;
	private J2DM_NumberField 	_textfieldCubesLeft;
	private J2DM_TextField 		_textfieldTimeLeft;
	
	public PlayingModeAction(IStatePlaying par_matchgame, J2DM_Image par_ImageBackGround, J2DM_Graphics par_graphicsBackGround) {
		
		super(par_matchgame, par_ImageBackGround, par_graphicsBackGround);

		// The level manager picks the level set this mode plays, and its level count is published
		// to the shared settings.
		_levelManager=new LevelsAction();
		
		SettingsGamePlay.getInstance().setTotalLevels(_levelManager.getCantLevels());
	}

	/**
	 * Clicks are accepted only while no ball is moving.
	 */
	protected boolean canClick() {

		return (!super.checkIfThereIsAnyBallMoving());
	}
	
	protected boolean canMoveHorizontal()
	{
		return false;
	}

	protected boolean canAddNewBrickonExplode(){
		return true;
	}	


	
	protected void callInitLevel_2() {
		//..............................................
		// draw texts:
		//..............................................
		_cubesLeft              =_dataLevel.cantBallsToDestroy;
		_timeLimit              =_dataLevel.timeDownGameOver;

		// One temporary field draws both labels: it is drawn into the background, retargeted to
		// the time label and drawn again, then discarded because the pixels stay in the
		// background.
		J2DM_TextField textfield = new J2DM_TextField(ScreenParametersApplication.FONT_GAME,J2DM_Language.getInstance().getTextByKey(TextKeys.CUBES_LEFT));
		textfield.setX(ScreenParametersApplication.PLY_TXT_CUBES_LEFT_X);
		textfield.setY(ScreenParametersApplication.PLY_TXT_CUBES_LEFT_Y);
		textfield.setAnchorX(J2DM_Graphics.HCENTER);
		textfield.setAnchorY(J2DM_Graphics.VCENTER);
		textfield.draw(_graphicsBackGround);
		textfield.setText(J2DM_Language.getInstance().getTextByKey(TextKeys.TIME_LEFT));
		textfield.setX(ScreenParametersApplication.PLY_TXT_TIME_LEFT_X);
		textfield.setY(ScreenParametersApplication.PLY_TXT_TIME_LEFT_Y);
		textfield.draw(_graphicsBackGround);	
		textfield.destroy();
		textfield=null;
		
		//..............................................
		// Scores and Texts
		//..............................................
		
		_textfieldCubesLeft=new J2DM_NumberField(ScreenParametersApplication.NUMBER_FONT_GAME, _cubesLeft);
		_textfieldCubesLeft.setX(ScreenParametersApplication.PLY_VALUE_CUBES_LEFT_X);
		_textfieldCubesLeft.setY(ScreenParametersApplication.PLY_VALUE_CUBES_LEFT_Y);
		_textfieldCubesLeft.setAnchorX(J2DM_Graphics.HCENTER);
		_textfieldCubesLeft.setAnchorY(J2DM_Graphics.VCENTER);
		J2DM_Stage.getInstance().addElement(_textfieldCubesLeft, J2DM_StageLayerTypes.FOREGROUND);

		_textfieldTimeLeft = new J2DM_TextField(ScreenParametersApplication.FONT_GAME,J2DM_StringTools.getTimeFromMilliseconds(_timeLimit));
		_textfieldTimeLeft.setX(ScreenParametersApplication.PLY_VALUE_TIME_LEFT_X);
		_textfieldTimeLeft.setY(ScreenParametersApplication.PLY_VALUE_TIME_LEFT_Y);
		_textfieldTimeLeft.setAnchorX(J2DM_Graphics.HCENTER);
		_textfieldTimeLeft.setAnchorY(J2DM_Graphics.VCENTER);
		J2DM_Stage.getInstance().addElement(_textfieldTimeLeft, J2DM_StageLayerTypes.FOREGROUND);
		
		//..............................................		

	}

	/**
	 * Returns false, so this mode never reports that a single ball may be destroyed.
	 */
	protected boolean canDestroyOneBall() {
		//..............................................
		// Destroy one ball
		//..............................................
		return false;
	}

	protected void callDestroyVectorOfBalls(Vector structBalls) {
		//..............................................
		// Destroy vector of balls
		//..............................................
		if (structBalls!=null){
			_cubesLeft-=structBalls.size();
			if(_cubesLeft<0){
				_cubesLeft=0;
			}
		}
		_textfieldCubesLeft.setTextNumber(_cubesLeft);
	}
	
	public void destroy(){
		
		// Each field is removed from the stage before it is destroyed, then the base cleanup runs
		// last.
		J2DM_Stage.getInstance().removeElement(_textfieldCubesLeft, J2DM_StageLayerTypes.FOREGROUND);
		_textfieldCubesLeft.destroy();
		_textfieldCubesLeft=null;
		
		J2DM_Stage.getInstance().removeElement(_textfieldTimeLeft, J2DM_StageLayerTypes.FOREGROUND);
		_textfieldTimeLeft.destroy();
		_textfieldTimeLeft=null;
		
		super.destroy();
	}
	
	
	//...............................................................
	// check end of game (game over)
	//...............................................................

	protected boolean hasLevelFinished() {
		// Winning needs a settled board as well as a count of zero.
		if (!checkIfThereIsAnyBallMoving() && _cubesLeft<=0){
			return true;
		}
		return false;
	}
	
	protected void takeScreenShot(J2DM_Graphics par_ScreenGraphics){
		
		// The live fields sit on the stage, not the background, so they are drawn on top of the
		// base capture.
		super.takeScreenShot(par_ScreenGraphics);
		_textfieldCubesLeft.draw(par_ScreenGraphics);
		_textfieldTimeLeft.draw(par_ScreenGraphics);

	}

	protected boolean isGameOver() {

		long timeNow=System.currentTimeMillis();
		// Elapsed play time is now minus start minus paused time; with a limit of 60000, start
		// 1000, now 31000 and pause 5000, this gives 60000-(31000-5000-1000)=35000.
		int timeLeft=(int)(_timeLimit-(timeNow-_timePause-_timeStart)); 
		// Clamped so the display never shows a negative time.
		if (timeLeft<0)timeLeft=0;
		
		_textfieldTimeLeft.setText(J2DM_StringTools.getTimeFromMilliseconds(timeLeft));
		
		// A loss needs a settled board, no time left and cubes remaining; when time and cubes both
		// reach zero, hasLevelFinished reports a win and this returns false.
		if (!checkIfThereIsAnyBallMoving() && timeLeft<=0 && _cubesLeft>0){
			return true;
		}else{
			return false;
		}

	}


}
