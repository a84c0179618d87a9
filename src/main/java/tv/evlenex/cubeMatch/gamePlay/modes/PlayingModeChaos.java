/*
 * A falling-ball match mode in which the player may click but cannot shift balls sideways, and
 * destroyed groups add no new bricks. callInitLevel_2 must run before the other hooks, because it
 * allocates the per-color counters that they read. callUpdate drops a new ball every few frames.
 * callDestroyVectorOfBalls counts matched balls down per color and refreshes the on-screen
 * numbers. The level ends when every counter reaches zero, and the game is lost when an idle ball
 * stays in row one.
 */
package tv.evlenex.cubeMatch.gamePlay.modes;

import java.util.Vector;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.cubeMatch.gamePlay.levels.LevelChaos;
import tv.evlenex.j2dm.display.textfield.J2DM_NumberField;
import tv.evlenex.j2dm.gameplay.IStatePlaying;
import tv.evlenex.j2dm.matchLibrary.ballType.J2DM_TypeColorBall;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;

public class PlayingModeChaos extends AbstractGamePlayMode{

	private int 				_cantBallsCreated;
	private int [] 				_vectorCubesLeftPerColor;
	private int 				_cont;
	private int 				_cant;
	private int 				_rowLoose;
	
	public PlayingModeChaos(IStatePlaying par_matchgame, J2DM_Image par_ImageBackGround, J2DM_Graphics par_graphicsBackGround) {

		super(par_matchgame, par_ImageBackGround, par_graphicsBackGround);

		_levelManager=new LevelChaos();
		SettingsGamePlay.getInstance().setTotalLevels(_levelManager.getCantLevels());
		
	}
	
	protected boolean canClick() {

		return true;
	}

	protected boolean canMoveHorizontal()
	{
		return false;
	}

	protected boolean canAddNewBrickonExplode(){
		return false;
	}	

	protected void callInitLevel_2() {
		_cont  					= 0;
		// Frame interval between drops; it must be positive, or the modulo in callUpdate throws
		// ArithmeticException.
		_cant  					= _dataLevel.deltaTimeFallBalls;
		_cantBallsCreated       = 0;
		_rowLoose				= 1;
		// Each color starts at the level's match quota, for example three colors with a quota of
		// ten give {10,10,10}.
		_vectorCubesLeftPerColor=new int [_dataLevel.cantColors];
		for(int i = 0; i < _dataLevel.cantColors; i++){
			_vectorCubesLeftPerColor[i]=_dataLevel.cantMatchColorBalls;
		}
		
		showCubesShape(ScreenParametersApplication.PLY_MAXX_CUBES_LEFT);
	}

	
	protected boolean canDestroyOneBall() {
		//..............................................
		// Destroy one ball
		//..............................................
		return false;
	}
	

	protected void callUpdate() {

		// every _cant frames a new ball falls, cycling through the inner columns
		_cont++;
		if(_cont % _cant==0){
			// Balls spawn in row 1 and cycle through columns 1 to _maxx-2, skipping both edges;
			// with _maxx=8 the seventh ball lands back in column 1.
			J2DM_Ball ball=createNewBall(1, (_cantBallsCreated % (_maxx - 2) ) + 1);	
			ball.startFall();
			_cantBallsCreated++;
		}

	}
	
	
	protected void callDestroyVectorOfBalls(Vector structBalls) {

		//..............................................
		// Destroy vector of balls
		//..............................................
		if (structBalls == null)
			return;
		
		for(int i=0;i<structBalls.size();i++){
			J2DM_Ball ball=(J2DM_Ball)structBalls.elementAt(i);
			int color = ((J2DM_TypeColorBall)ball.getTypeBall())._color;
			// Colors beyond the array are ignored, and counters never drop below zero.
			if (color<_vectorCubesLeftPerColor.length){
				if (_vectorCubesLeftPerColor[color]>0){
					_vectorCubesLeftPerColor[color]--;
				}
			}
		}
		for(int i = 0; i < _tfCubes.size(); i++){
			J2DM_NumberField textField = (J2DM_NumberField)_tfCubes.elementAt(i);
			// Text field i shows the counter for color i.
			textField.setTextNumber(_vectorCubesLeftPerColor[i]);
		}

	}

	//...............................................................
	// check end of game (game over)
	//...............................................................

	protected boolean hasLevelFinished() {
		// This returns true at once when the level has zero colors.
		for (int i=0;i<_vectorCubesLeftPerColor.length;i++){
			if(_vectorCubesLeftPerColor[i]>0){
				return false;
			}
		}
		return true;
	}
	
	protected boolean isGameOver() {
		// Row 1 is the spawn row, so an idle ball there means a column has filled up.
		if (checkIfThereIsAnyIdleBallInRow(_rowLoose)){
			return true;
		}else{
			return false;
		}
	}

	public void destroy(){
		super.destroy();
		_vectorCubesLeftPerColor=null;
	}
	
	protected void takeScreenShot(J2DM_Graphics par_ScreenGraphics){
		super.takeScreenShot(par_ScreenGraphics);
		for(int i = 0; i < _tfCubes.size(); i++){
			J2DM_NumberField textField = (J2DM_NumberField)_tfCubes.elementAt(i);
			textField.draw(par_ScreenGraphics);
		}
	}

}
