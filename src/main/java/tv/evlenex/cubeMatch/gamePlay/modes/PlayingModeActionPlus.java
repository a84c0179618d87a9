/*
 * A timed game mode in which each colour has its own quota of cubes to destroy before a countdown
 * runs out. On level init it fills one counter per colour with the level's per-colour quota and
 * asks the base to show the per-colour number fields. It also bakes the time label into the
 * background and puts a live time field on the stage. Destroyed groups lower the counter of each
 * ball's colour, and the i-th field in _tfCubes is then set from the i-th counter. The level is
 * won when the board is settled and every counter is zero, and lost when time runs out while any
 * counter is still positive.
 */
package tv.evlenex.cubeMatch.gamePlay.modes;

import java.util.Vector;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.core.TextKeys;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.cubeMatch.gamePlay.levels.LevelsActionPlus;
import tv.evlenex.j2dm.display.textfield.J2DM_NumberField;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.gameplay.IStatePlaying;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeColorBall;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;
import tv.evlenex.j2dm.utils.J2DM_StringTools;

public class PlayingModeActionPlus extends AbstractGamePlayMode{

	/**
	 * One counter per colour index, sized from the level's colour count.
	 */
	private int [] 				_vectorCubesLeftPerColor;
	private J2DM_TextField 		_textfieldTimeLeft;
	private int 				_timeLimit;


	public PlayingModeActionPlus(IStatePlaying par_matchgame, J2DM_Image par_ImageBackGround, J2DM_Graphics par_graphicsBackGround) {
		
		super(par_matchgame, par_ImageBackGround, par_graphicsBackGround);

		// This level set's count is published to the shared settings.
		_levelManager=new LevelsActionPlus();
		
		SettingsGamePlay.getInstance().setTotalLevels(_levelManager.getCantLevels());
	}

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
		
		_timeLimit              =_dataLevel.timeDownGameOver;

		// Every colour starts with the same quota; with 3 colours and a quota of 5 the counters
		// are [5,5,5].
		_vectorCubesLeftPerColor=new int [_dataLevel.cantColors];
		for(int i = 0; i < _dataLevel.cantColors; i++){
			_vectorCubesLeftPerColor[i]=_dataLevel.cantMatchColorBalls;
		}
		
		showCubesShape(ScreenParametersApplication.PLY_MAXX_CUBES_LEFT);
		
		J2DM_TextField textfield = new J2DM_TextField(ScreenParametersApplication.FONT_GAME,J2DM_Language.getInstance().getTextByKey(TextKeys.TIME_LEFT));
		textfield.setX(ScreenParametersApplication.PLY_TXT_TIME_LEFT_X);
		textfield.setY(ScreenParametersApplication.PLY_TXT_TIME_LEFT_Y);
		textfield.setAnchorX(J2DM_Graphics.HCENTER);
		textfield.setAnchorY(J2DM_Graphics.VCENTER);
		// The label is baked into the background once, so its field is destroyed right away.
		textfield.draw(_graphicsBackGround);	
		textfield.destroy();
		textfield=null;
		
		//..............................................
		// Scores and Texts
		//..............................................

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
		if (structBalls == null)
			return;
		
		for(int i=0;i<structBalls.size();i++){
			J2DM_Ball ball=(J2DM_Ball)structBalls.elementAt(i);
			// Each ball's type must be a J2DM_TypeColorBall, or the cast fails.
			int color = ((J2DM_TypeColorBall)ball.getTypeBall())._color;
			// Colours outside the array are ignored, and counters never drop below zero; with
			// counters [4,4], a group of three colour-1 balls leaves [4,1].
			if (color<_vectorCubesLeftPerColor.length){
				if (_vectorCubesLeftPerColor[color]>0){
					_vectorCubesLeftPerColor[color]--;
				}
			}
		}
		// _tfCubes must hold no more fields than there are counters, or the array index runs past
		// its end.
		for(int i = 0; i < _tfCubes.size(); i++){
			J2DM_NumberField textField = (J2DM_NumberField)_tfCubes.elementAt(i);
			textField.setTextNumber(_vectorCubesLeftPerColor[i]);
		}

	}
	
	public void destroy(){
		
		// Only the time field is removed here.
		J2DM_Stage.getInstance().removeElement(_textfieldTimeLeft, J2DM_StageLayerTypes.FOREGROUND);
		_textfieldTimeLeft.destroy();
		_textfieldTimeLeft=null;
		
		super.destroy();
	}
	
	
	//...............................................................
	// check end of game (game over)
	//...............................................................

	protected boolean hasLevelFinished() {
		if (!checkIfThereIsAnyBallMoving()){
			// The first positive counter ends the scan; with zero colours the array is empty and a
			// settled board counts as finished.
			for (int i=0;i<_vectorCubesLeftPerColor.length;i++){
				if(_vectorCubesLeftPerColor[i]>0){
					return false;
				}
			}
			return true;
		}
		return false;
	}
	
	protected void takeScreenShot(J2DM_Graphics par_ScreenGraphics){
		super.takeScreenShot(par_ScreenGraphics);
		// The colour fields are drawn on top of the base capture, followed by the time field.
		for(int i = 0; i < _tfCubes.size(); i++){
			J2DM_NumberField textField = (J2DM_NumberField)_tfCubes.elementAt(i);
			textField.draw(par_ScreenGraphics);
		}
		_textfieldTimeLeft.draw(par_ScreenGraphics);

	}

	protected boolean isGameOver() {

		long timeNow=System.currentTimeMillis();
		// Remaining time is the limit minus (now minus start minus paused time), clamped at zero.
		int timeLeft=(int)(_timeLimit-(timeNow-_timePause-_timeStart)); 
		if (timeLeft<0)timeLeft=0;
		
		_textfieldTimeLeft.setText(J2DM_StringTools.getTimeFromMilliseconds(timeLeft));
		
		// A loss needs a settled board, no time left and at least one positive counter; with zero
		// colours this never reports a loss.
		if (!checkIfThereIsAnyBallMoving() && timeLeft<=0){

			for (int i=0;i<_vectorCubesLeftPerColor.length;i++){
				if(_vectorCubesLeftPerColor[i]>0){
					return true;
				}
			}
			return false;

		}else{
			return false;
		}

	}


}
