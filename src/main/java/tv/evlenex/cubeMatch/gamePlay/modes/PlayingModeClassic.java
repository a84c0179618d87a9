/*
 * An untimed game mode built around magic hands, a stock kept in the shared settings that lets the
 * player destroy a single ball. Level init creates the maximum number of hand sprites from one
 * image, then places them on the stage in a three-column grid and hides those at or beyond the
 * current stock. The visible sprites are always indexes 0 to stock-1: using a hand hides the top
 * one and lowers the stock. Crossing a multiple of SCORE_NEW_LIVE grants a hand while below the
 * maximum. The level ends when the board is settled and empty, and the game ends when no hands
 * remain and no free match exists.
 */
package tv.evlenex.cubeMatch.gamePlay.modes;

import java.util.Vector;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.cubeMatch.gamePlay.levels.LevelsClassic;
import tv.evlenex.cubeMatch.loaders.ExternalFiles;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.gameplay.IStatePlaying;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;

public class PlayingModeClassic extends AbstractGamePlayMode{

	/**
	 * Score step that earns one magic hand.
	 */
	public static final int SCORE_NEW_LIVE             =10000;
	public static final int INIT_NUMBER_MAGIC_HANDS    =6;
	public static final int MAX_NUMBER_MAGIC_HANDS     =9;

	private Vector _magicHandsSprites;
	private int _maxMagicHands;
	
	public PlayingModeClassic(IStatePlaying par_matchgame, J2DM_Image par_ImageBackGround, J2DM_Graphics par_graphicsBackGround) {
		
		super(par_matchgame, par_ImageBackGround, par_graphicsBackGround);

		_levelManager=new LevelsClassic();
		
		SettingsGamePlay.getInstance().setTotalLevels(_levelManager.getCantLevels());
	}

	protected boolean canClick() {

		return (!super.checkIfThereIsAnyBallMoving());
	}
	
	protected void callInitLevel_1(){

		//..............................................
		// Magic Hands
		//..............................................

		_maxMagicHands = MAX_NUMBER_MAGIC_HANDS;
		// The sprites are created here but only placed on the stage in callInitLevel_2.
		_magicHandsSprites = new Vector();
		
		J2DM_Image imageMagicHand = J2DM_Loader.getInstance().getImageById(ExternalFiles.MAGIC_HAND);

		for (int i=0;i<_maxMagicHands;i++){
			J2DM_Sprite magicHand=new J2DM_Sprite(imageMagicHand);
			_magicHandsSprites.addElement(magicHand);
		}

	}
	
	protected void callInitLevel_2(){

		J2DM_Image imageMagicHand = J2DM_Loader.getInstance().getImageById(ExternalFiles.MAGIC_HAND);
		for (int i=0;i<_maxMagicHands;i++){
			J2DM_Sprite magicHand=(J2DM_Sprite)_magicHandsSprites.elementAt(i);
			J2DM_Stage.getInstance().addElement(magicHand, J2DM_StageLayerTypes.FOREGROUND);
			// Column is i%3 and row is i/3, so i=4 sits in column 1, row 1; subtracting half the
			// image size and adding half a step centres the sprite in its cell.
			magicHand.setX(ScreenParametersApplication.PLY_MAGIC_HAND_X0
					+ ScreenParametersApplication.PLY_MAGIC_HAND_DELTAX*(i%3)
					-imageMagicHand.getWidth()/2 + (int)(ScreenParametersApplication.PLY_MAGIC_HAND_DELTAX*0.5));
			magicHand.setY(ScreenParametersApplication.PLY_MAGIC_HAND_Y0
					+ ScreenParametersApplication.PLY_MAGIC_HAND_DELTAY*(i/3)
					-imageMagicHand.getHeight()/2);
			// Sprites are hidden from the stock upwards, so the visible set matches the count kept
			// in the settings.
			if (i>=SettingsGamePlay.getInstance().getMagicHands()){
				magicHand.setVisible(false);
			}
		}
		
	}
	
	protected boolean canDestroyOneBall() {
		//..............................................
		// Destroy one ball
		//..............................................

		if (SettingsGamePlay.getInstance().getMagicHands()>0){
			return true;
		}else{
			return false;
		}
	}
	
	protected void callDestroyOneBall() {
		//..............................................
		// Destroy one ball
		//..............................................
		delMagicHand();
	}


//=======================================================
// Magic Hands:
//=======================================================
	private void addMagicHand(){
		// The stock is raised first, so index stock-1 is the new top sprite; the stock must be
		// below the maximum or elementAt fails, which callActualizeScore checks.
		SettingsGamePlay.getInstance().setMagicHands(SettingsGamePlay.getInstance().getMagicHands() + 1);
		((J2DM_Sprite)_magicHandsSprites.elementAt(SettingsGamePlay.getInstance().getMagicHands()-1)).setVisible(true);
		playSoundWinMagicHand();
	}
	private void delMagicHand(){
		((J2DM_Sprite)_magicHandsSprites.elementAt(SettingsGamePlay.getInstance().getMagicHands()-1)).setVisible(false);
		SettingsGamePlay.getInstance().setMagicHands(SettingsGamePlay.getInstance().getMagicHands()-1);
		playSoundUseMagicHand();
	}
	
	
	public void destroy(){
		//..............................................
		// Magic Hands
		//..............................................

		super.destroy();
		
		for (int i=0;i<_maxMagicHands;i++){
			J2DM_Sprite magicHand=(J2DM_Sprite)_magicHandsSprites.elementAt(i);
			J2DM_Stage.getInstance().removeElement(magicHand, J2DM_StageLayerTypes.FOREGROUND);
			magicHand.destroy();
			magicHand=null;
		}
		_magicHandsSprites.removeAllElements();
		_magicHandsSprites=null;
		_levelManager=null;
	}
	
	
	//...............................................................
	// check end of game (game over)
	//...............................................................

	protected boolean hasLevelFinished() {
		if (!checkIfThereIsAnyBallMoving()){
			// The level is finished once the board is settled and the matrix holds no ball.
			return (!checkIfThereIsAnyBallInMatrix());
		}
		return false;
	}

	protected boolean isGameOver() {
		// Game over needs a settled board, an empty stock and no ball with a free match.
		if (!checkIfThereIsAnyBallMoving()
		&& SettingsGamePlay.getInstance().getMagicHands() == 0
		&& (!checkIfThereIsAnyBallWithFreeMatching())){
			return true;
		}else{
			return false;
		}

	}
	
	protected void callActualizeScore(int points){
		// Compares the threshold bands before and after adding the points; for 9500 plus 700 the
		// bands are 0 and 1, so a hand is granted, and a jump over several bands still grants only
		// one.
		int deltaOld=_score/SCORE_NEW_LIVE;
		int deltaNew=(_score+points)/SCORE_NEW_LIVE;
		if (deltaOld!=deltaNew && SettingsGamePlay.getInstance().getMagicHands()<_maxMagicHands){
			addMagicHand();
			playSoundUseMagicHand();
		}
	}

	protected void takeScreenShot(J2DM_Graphics par_ScreenGraphics){
		super.takeScreenShot(par_ScreenGraphics);
		// Only sprites below the current stock are drawn, matching those left visible.
		for(int i=0;i<SettingsGamePlay.getInstance().getMagicHands();i++){
			J2DM_Sprite magicHand=(J2DM_Sprite)_magicHandsSprites.elementAt(i);
			magicHand.draw(par_ScreenGraphics);
		}
	}

	

}
