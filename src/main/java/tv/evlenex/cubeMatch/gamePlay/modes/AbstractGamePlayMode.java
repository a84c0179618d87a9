/*
 * Runs one level of a match-and-clear puzzle on the grid inherited from J2DM_MatrixManager. The
 * constructor subscribes to keyboard, mouse and pause events and loads sounds. createLevel then
 * builds the grid, score field, explosion manager, optional add-row timer bar, cursor and pause
 * button from the level's DataLevel. Input handlers only move the cursor or set _flagMouseDown.
 * The per-frame update() consumes that flag, advances the balls and asks the overridable hooks
 * whether the level is finished or lost, then hands control to IStatePlaying. Subclasses change
 * the rules by overriding the protected can…/call… hooks, and _timePause keeps a running total of
 * paused milliseconds since initTimesPause.
 */
package tv.evlenex.cubeMatch.gamePlay.modes;

import java.util.Vector;

import srcRes.ScreenParametersScreen;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.core.TextKeys;
import tv.evlenex.cubeMatch.gamePlay.Ball;
import tv.evlenex.cubeMatch.gamePlay.ExplodeBall;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.cubeMatch.gamePlay.StatesPlaying;
import tv.evlenex.cubeMatch.gamePlay.levels.AbstractLevel;
import tv.evlenex.cubeMatch.gamePlay.levels.DataLevel;
import tv.evlenex.cubeMatch.loaders.ExternalFiles;
import tv.evlenex.j2dm.core.IPaused;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.display.J2DM_DisplayContainer;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.display.progressBar.IProgressTimeBar;
import tv.evlenex.j2dm.display.progressBar.J2DM_ProgressBarParameters;
import tv.evlenex.j2dm.display.progressBar.J2DM_ProgressTimeBar;
import tv.evlenex.j2dm.display.textfield.J2DM_NumberField;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.display.ui.IButtonCallBack;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithText;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;
import tv.evlenex.j2dm.gameplay.IStatePlaying;
import tv.evlenex.j2dm.gameplay.J2DM_ManagerExplodeBalls;
import tv.evlenex.j2dm.gameplay.J2DM_ManagerShowScore;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.matchLibrary.J2DM_MatrixManager;
import tv.evlenex.j2dm.matchLibrary.J2DM_StructControlBalls;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;
import tv.evlenex.j2dm.matchLibrary.misc.J2DM_CursorInMatrix;
import tv.evlenex.j2dm.media.J2DM_SoundManager;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.platform.J2DM_CaptureIncomingsCalls;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;
import tv.evlenex.j2dm.system.input.IListenKeyboard;
import tv.evlenex.j2dm.system.input.IMouseCapture;
import tv.evlenex.j2dm.system.input.J2DM_MouseEvent;
import tv.evlenex.j2dm.utils.J2DM_Point;
import tv.evlenex.j2dm.utils.J2DM_Rect;

public class AbstractGamePlayMode extends J2DM_MatrixManager implements IListenKeyboard,IProgressTimeBar,IPaused,IButtonCallBack,IMouseCapture{
	
	/**
	 * Base points per destroyed ball; manageScore adds the amount by which a match exceeds the
	 * required match count.
	 */
	public static final int POINT_PER_CRAHING_BALL = 10;
	/**
	 * Ids given to J2DM_ProgressTimeBar and dispatched back in finishProgressTimeBar; the
	 * slow-mode id does nothing in this class.
	 */
	public final static int ID_SLOW_MODE_BAR = 0;
	public final static int ID_ADD_ROW_BAR = 1;
	
	/**
	 * createLevel fills this from _levelManager, so _levelManager must be non-null by the time
	 * callInitLevel_1 returns.
	 */
	protected DataLevel                   _dataLevel;
	protected AbstractLevel 			  _levelManager;
	/**
	 * Reset to NORMAL each frame in update, then possibly switched to FINISH_LEVEL or GAME_OVER.
	 */
	protected  int 						  _stateLoop;

	/**
	 * Holds whatever updateAllBallsFromMatrix returned on the last frame; destroy only empties it.
	 */
	protected Vector _ballsToControl;
	
	/**
	 * Set by key and mouse handlers and consumed once in update, so a click is applied at a fixed
	 * point in the frame rather than inside the input callback.
	 */
	private   boolean 					  _flagMouseDown;
	private   J2DM_NumberField			  _txScore;
	
	protected int              _score; 
	private J2DM_ManagerShowScore       _managerShowScore;
	
	private J2DM_ManagerExplodeBalls    _managerExplodeBalls;
	private J2DM_DisplayContainer       _containerExplodeBalls;
	
	private J2DM_ProgressTimeBar        _addRowBar;
	/**
	 * Pending row insertion: set when the add-row bar finishes and cleared only once the row is
	 * actually added, which waits until no ball is moving.
	 */
	private boolean                     _tryAddRowToMatrix;
	
	protected IStatePlaying _statePlaying;
	private   J2DM_Sprite   _spBackGround;

	private J2DM_SimpleMenu _menuPause;
	
	protected   String _pathSoundGlass;
	protected   String _pathSoundFinLevel;
	protected 	String _pathSoundWinMagicHand;
	protected 	String _pathSoundUseMagicHand;
	
	/**
	 * Template ball used for the ball buffer and for generating new rows.
	 */
	private Ball _tempBall;
	
	private ExplodeBall _tempExplodeBall;
	
	private   boolean     _pause=false;
	
	private J2DM_CursorInMatrix _cursorGame;
	
	J2DM_GenericButton _btnIconPause;
	private J2DM_CaptureIncomingsCalls _captureIncamingCalls;
	protected J2DM_Graphics _graphicsBackGround;
	
	/**
	 * One entry per color, filled by showCubesShape; destroy removes each from the stage's
	 * INTERFACE layer.
	 */
	protected Vector _tfCubes; // numberfields of cubes

	/**
	 * _timeStart marks level start, _timePause accumulates paused milliseconds, and _initTimePause
	 * marks when the current pause began.
	 */
	protected long _timeStart;
	protected long _timePause;
	protected long _initTimePause;
	
	/**
	 * Preview row objects, reused for every row insertion; they exist only when the level has a
	 * positive cantTempAddRow, otherwise this stays null.
	 */
	protected J2DM_Ball[] _vectorOfAddRowBalls;


	
	/**
	 * Subscriptions made here are undone in destroy. Sound paths are always resolved so the play
	 * methods have them, but the sounds and music are loaded only while the sound manager is
	 * enabled.
	 */
	public AbstractGamePlayMode(IStatePlaying statePlaying,J2DM_Image imageBackGround,J2DM_Graphics graphicsBackGround) {
		super();
		_statePlaying=statePlaying;
		_graphicsBackGround=graphicsBackGround;
	
		J2DM_Stage.getInstance().suscribeKeyboardElement(this);
		J2DM_Stage.getInstance().suscribeMouseElement(this);
		J2DM_AbstractGameLoop.suscribePauseElement(this);

		// Created with this as its argument and released in destroy.
		_captureIncamingCalls=new J2DM_CaptureIncomingsCalls(this);

		_spBackGround=new J2DM_Sprite(imageBackGround);

		_pathSoundGlass=J2DM_Loader.getInstance().getPathById(ExternalFiles.SOUND_GLASS);
		_pathSoundFinLevel=J2DM_Loader.getInstance().getPathById(ExternalFiles.SOUND_FIN_LEVEL);
		_pathSoundWinMagicHand=J2DM_Loader.getInstance().getPathById(ExternalFiles.SOUND_ADD_MAGIC_HAND);
		_pathSoundUseMagicHand=J2DM_Loader.getInstance().getPathById(ExternalFiles.SOUND_USE_MAGIC_HAND);
		
		if(J2DM_SoundManager.getInstance().getEnable()){
			J2DM_SoundManager.getInstance().loadMusic(J2DM_Loader.getInstance().getPathById(ExternalFiles.MUSIC_BACKGROUND),true); 
			J2DM_SoundManager.getInstance().load(_pathSoundGlass);
			J2DM_SoundManager.getInstance().load(_pathSoundFinLevel);
			J2DM_SoundManager.getInstance().load(_pathSoundWinMagicHand);
			J2DM_SoundManager.getInstance().load(_pathSoundUseMagicHand);
		}

	
	}


	
	public void createLevel(int level){
		// Runs first so a subclass can prepare state, such as _levelManager, which the next lines
		// dereference.
		callInitLevel_1();
		//// createMatrix
		//se crea la matriz de acuerdo al nivel
		_dataLevel=_levelManager.getDataLevel(level);
		//se dice cantMatch
		setCantMatch(_dataLevel.cantMatch);
		// Unlike the straight match count, which comes from level data, the diagonal threshold is
		// fixed at 1000 for every level.
		setCantMatchDiagonal(1000);
		//se setea la posición de la matriz
		this.setX(ScreenParametersScreen.PLY_MATRIX_OFFSET_X+(_dataLevel.offsetXMatrix*ScreenParametersScreen.WIDTH_SLOT));
		this.setY(ScreenParametersScreen.PLY_MATRIX_OFFSET_Y+(_dataLevel.offsetYMatrix*ScreenParametersScreen.HEIGHT_SLOT));
	
		// Added first so it draws beneath later children; its global position is pinned to 0,0 so
		// the matrix offset does not move it.
		addChild(_spBackGround);
		_spBackGround.setXFromGlobalToLocal(0);
		_spBackGround.setYFromGlobalToLocal(0);
		
		// Arguments are rows (maxy) and then columns (maxx).
		createMatrix(_dataLevel.maxy,_dataLevel.maxx);
		_tempBall=new Ball(this,ScreenParametersScreen.WIDTH_SLOT,ScreenParametersScreen.HEIGHT_SLOT,_dataLevel.cantColors,1,1,_dataLevel.velx,_dataLevel.vely,null);
		// Builds a pool of 250 balls from the template before onFillMatrix places any.
		createBufferBalls(_tempBall,250);
		onFillMatrix();
		
		
		_flagMouseDown=false;
		// Score carries over from SettingsGamePlay, and update writes it back when the level ends
		// either way.
		_score=SettingsGamePlay.getInstance().getCurrentScore();
		_txScore=new J2DM_NumberField(ScreenParametersApplication.NUMBER_FONT_GAME,_score);
		_txScore.setAnchorX(J2DM_Graphics.HCENTER);
		_txScore.setAnchorY(J2DM_Graphics.VCENTER);
		addChild(_txScore);
		_txScore.setXFromGlobalToLocal(ScreenParametersApplication.PLY_TXT_CURRENT_SCORE_X);
		_txScore.setYFromGlobalToLocal(ScreenParametersApplication.PLY_TXT_CURRENT_SCORE_Y);
		

		//score
		_managerShowScore=new J2DM_ManagerShowScore(ScreenParametersApplication.LENGTH_BUFFER_SHOW_SCORE, ScreenParametersApplication.FRAMES_TO_SHOW_SCORE,ScreenParametersApplication.NUMBER_FONT_GAME);

		//explodeBalls
		_containerExplodeBalls=new J2DM_DisplayContainer();

	// The explosion container lives on the stage's MIDDLE layer rather than as a child of this
	// matrix, and destroy removes it from there.
	J2DM_Stage.getInstance().addElement(_containerExplodeBalls, J2DM_StageLayerTypes.MIDDLE); 
		_tempExplodeBall= new ExplodeBall(this, ScreenParametersScreen.WIDTH_SLOT, ScreenParametersScreen.HEIGHT_SLOT, _dataLevel.cantColors, null);
		_managerExplodeBalls=new J2DM_ManagerExplodeBalls(ScreenParametersApplication.LENGTH_BUFFER_EXPLODE_BALLS,_tempExplodeBall,_containerExplodeBalls);	

		//carga y resto de niveles
		if(_dataLevel.cantTempAddRow>0){
			_addRowBar=new J2DM_ProgressTimeBar(ID_ADD_ROW_BAR, this,
					new J2DM_ProgressBarParameters(new J2DM_Rect(ScreenParametersScreen.ADD_ROW_X,ScreenParametersScreen.ADD_ROW_Y,ScreenParametersScreen.ADD_ROW_WIDTH,ScreenParametersScreen.ADD_ROW_HEIGHT),_dataLevel.cantTempAddRow,ScreenParametersApplication.TYPE_ADD_ROW,ScreenParametersScreen.ADD_ROW_COLOR));
			_addRowBar.start();
			J2DM_Stage.getInstance().addElement(_addRowBar, J2DM_StageLayerTypes.MIDDLE);
			_vectorOfAddRowBalls=getRowOfNewBalls(_tempBall, _maxy);
			for(int i=0;i<_vectorOfAddRowBalls.length;i++){
				addChild(_vectorOfAddRowBalls[i]);
			}
		}
		
		// Removing and re-adding the ball container makes it the last child, so the balls draw
		// over the background, score and preview row.
		removeChild(_ballsContainer);
		addChild(_ballsContainer);
		
		
		J2DM_Image imageCursorGame=J2DM_Loader.getInstance().getImageById(ExternalFiles.CURSOR_GAME);
		_cursorGame=new J2DM_CursorInMatrix(imageCursorGame);
		
		_cursorGame.init(_matrix, _dataLevel.initGridX, _dataLevel.initGridY, ScreenParametersScreen.WIDTH_SLOT, ScreenParametersScreen.HEIGHT_SLOT, 0, 0);
		// Cursor row limit is set one past the level's limitYEnd.
		_cursorGame.setLimitYInit(_dataLevel.limitYEnd+1); 
		addChild(_cursorGame);
		// On touch screens the cursor starts hidden; arrow keys make it visible again in
		// specialKeyPressed.
		if(J2DM_Stage.getInstance().supportTouch()){
			_cursorGame.setVisible(false);
		}
		_tryAddRowToMatrix=false;
		
		//musica
		
		if(canPlayMusicOnDevice()){
			J2DM_SoundManager.getInstance().playMusic(J2DM_Loader.getInstance().getPathById(ExternalFiles.MUSIC_BACKGROUND));
		}
		//botones
		if(ScreenParametersApplication.ICON_PAUSE || J2DM_Stage.getInstance().supportTouch()){
			_btnIconPause=new J2DM_GenericButton(J2DM_Loader.getInstance().getImageById(ExternalFiles.ICON_PAUSE), J2DM_TypeButtons.PAUSE, this);
			J2DM_Stage.getInstance().addElement(_btnIconPause,J2DM_StageLayerTypes.INTERFACE);
			// Subtracting half the width and height centers the icon on the configured point.
			_btnIconPause.setX(ScreenParametersApplication.PLY_PAUSE_ICON_X-_btnIconPause.getWidth()/2);
			_btnIconPause.setY(ScreenParametersApplication.PLY_PAUSE_ICON_Y-_btnIconPause.getHeight()/2);
		}

		//tiempos
		callInitLevel_2();
		initTimesPause();
		
	}

	
	private boolean canPlayMusicOnDevice(){
		// Always true, so every music branch in this class always runs.
		return true;
	}
	
	protected void initTimesPause(){
		_timeStart=System.currentTimeMillis();
		_timePause=0;
	}
	
	/**
	 * The start time is recorded only on the transition into pause, so repeated calls do not
	 * shorten the measured interval; createMenuPause returns early if a menu already exists.
	 */
	public   void pauseOn(){
		if(!_pause){
			_initTimePause=System.currentTimeMillis();
		}
		_pause=true;
		if(_addRowBar!=null)_addRowBar.setPauseOn();
		createMenuPause();
		if(canPlayMusicOnDevice()){
			J2DM_SoundManager.getInstance().stopMusic(J2DM_Loader.getInstance().getPathById(ExternalFiles.MUSIC_BACKGROUND));
		}
	}
	
	/**
	 * Adds the pause length only when actually paused; for example, pausing at 10000 ms and
	 * resuming at 13500 ms adds 3500. The menu itself is removed later, on the next update.
	 */
	public void setPauseOff() {
		if(_pause){
			_timePause+=System.currentTimeMillis()-_initTimePause;
		}
		_pause=false;
		J2DM_AbstractGameLoop.setPauseOff();
		if(_addRowBar!=null)_addRowBar.setPauseOff();
		if(canPlayMusicOnDevice()){
			J2DM_SoundManager.getInstance().playMusic(J2DM_Loader.getInstance().getPathById(ExternalFiles.MUSIC_BACKGROUND));
		}
	}
	/**
	 * Left empty; resuming goes through setPauseOff.
	 */
	public void pauseOff() {
		
	}
	//------------------------------------------------------------------------------------------------------------------
	
	private J2DM_Image _imagePopUp;
	/**
	 * Builds a full-stage image from a snapshot of the game, paints the popup window and the pause
	 * text onto it, and shows it as the backdrop of a two-button menu.
	 */
	private void createMenuPause(){
		if(_menuPause!=null){
			return;
		}
		
		// Drops any queued click so it does not fire after resuming.
		_flagMouseDown=false;
		
		//crear imagen para menu
		J2DM_Image imagePause=new J2DM_Image(J2DM_Image.getDefaultType(),
				J2DM_Stage.getInstance().getWidth(),
				J2DM_Stage.getInstance().getHeight());
		
		J2DM_Graphics graphicsPause=new J2DM_Graphics(imagePause);
		
		takeScreenShot(graphicsPause);
		
		//creamos botones
		J2DM_Image imageButton=J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);
		J2DM_GenericButton[][] buttons;
		// Layout 2 uses two rows of one button; any other value uses one row of two buttons at the
		// same configured positions.
		if(ScreenParametersApplication.TYPE_MENU_PAUSE==2){
			buttons=new J2DM_GenericButton[2][1];
			buttons[0][0]=new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.RESUME, ScreenParametersApplication.FONT_GAME,J2DM_Language.getInstance().getTextByKey(TextKeys.RESUME), this);
			buttons[0][0].setX(ScreenParametersApplication.PLY_PAUSE_BTN1_X);
			buttons[0][0].setY(ScreenParametersApplication.PLY_PAUSE_BTN1_Y);
			buttons[1][0]=new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.MENU, ScreenParametersApplication.FONT_GAME,J2DM_Language.getInstance().getTextByKey(TextKeys.MENU), this);
			buttons[1][0].setX(ScreenParametersApplication.PLY_PAUSE_BTN2_X);
			buttons[1][0].setY(ScreenParametersApplication.PLY_PAUSE_BTN2_Y);
			
		}else{
			buttons=new J2DM_GenericButton[1][2];
			buttons[0][0]=new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.RESUME, ScreenParametersApplication.FONT_GAME,J2DM_Language.getInstance().getTextByKey(TextKeys.RESUME), this);
			buttons[0][0].setX(ScreenParametersApplication.PLY_PAUSE_BTN1_X);
			buttons[0][0].setY(ScreenParametersApplication.PLY_PAUSE_BTN1_Y);
			buttons[0][1]=new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.MENU, ScreenParametersApplication.FONT_GAME,J2DM_Language.getInstance().getTextByKey(TextKeys.MENU), this);
			buttons[0][1].setX(ScreenParametersApplication.PLY_PAUSE_BTN2_X);
			buttons[0][1].setY(ScreenParametersApplication.PLY_PAUSE_BTN2_Y);
		}
		_imagePopUp=J2DM_Loader.getInstance().getImageById(ExternalFiles.POP_UP_WINDOW);
		graphicsPause.drawImage(ScreenParametersApplication.PAUSE_WINDOWS_X,
				ScreenParametersApplication.PAUSE_WINDOWS_Y,
				_imagePopUp.getWidth(),
				_imagePopUp.getHeight(), 
				_imagePopUp,
				J2DM_Graphics.HCENTER | J2DM_Graphics.VCENTER);
		
		J2DM_TextField textField= new J2DM_TextField(ScreenParametersApplication.FONT_GAME,J2DM_Language.getInstance().getTextByKey(TextKeys.PAUSA));
		textField.setX(ScreenParametersApplication.PAUSE_WINDOWS_TXT_X);
		textField.setY(ScreenParametersApplication.PAUSE_WINDOWS_TXT_Y);
		textField.setAnchorX(J2DM_Graphics.HCENTER);
		textField.setAnchorY(J2DM_Graphics.VCENTER);
		// The text is painted into the image once and then discarded, so nothing extra stays on
		// the stage.
		textField.draw(graphicsPause);
		textField.destroy();
		textField=null;

		_menuPause=new J2DM_SimpleMenu(buttons, new J2DM_Sprite(imagePause, new J2DM_Point(0.0F,0.0F)));
		_menuPause.show();
	}
	
	//------------------------------------------------------------------------------------------------------------------
	public void buttonEvent(int event, J2DM_GenericButton button) {
		// Only DOWN events act. MENU resumes before leaving so music and pause state are restored
		// first. PAUSE issues the same setPauseOn/setPauseOff pair on the game loop as the 'p'
		// key.
		if(event==J2DM_MouseEvent.DOWN){
			switch(button.getTypeButton()){
				case J2DM_TypeButtons.MENU:
					setPauseOff();
					_statePlaying.gotoMenu();
					break;
				case J2DM_TypeButtons.RESUME:
					setPauseOff();
					break;
				case J2DM_TypeButtons.PAUSE:
					J2DM_AbstractGameLoop.setPauseOn();
					J2DM_AbstractGameLoop.setPauseOff();
					break;
				default:
					break;
			}
		}
	}
	//------------------------------------------------------------------------------------------------------------------

	public void keyPressed(char key) {
		if(key=='p'){
			J2DM_AbstractGameLoop.setPauseOn();
			J2DM_AbstractGameLoop.setPauseOff();
		}
	}
	public void keyReleased(char key) {
		
	}
	public void keyRepeated(char key) {
		
	}
	
	public void specialKeyPressed(int keyCode) {
		// Codes -7, -6 and 5 trigger the pause pair. Codes 0 to 3 show and move the cursor. Codes
		// 4 and 32 queue a click unless paused, then fall through to default, which does nothing
		// more.
		switch(keyCode){
		case -7:
		case -6:
		case 5: 
			J2DM_AbstractGameLoop.setPauseOn();
			J2DM_AbstractGameLoop.setPauseOff();
			break;
		case 0: 
			_cursorGame.setVisible(true);
			_cursorGame.keyPressedUp();
			break;
		case 1: 
			_cursorGame.setVisible(true);
			_cursorGame.keyPressedDown();
			break;
		case 2: 
			_cursorGame.setVisible(true);
			_cursorGame.keyPressedLeft();
			break;
		case 3: 
			_cursorGame.setVisible(true);
			_cursorGame.keyPressedRight();
			break;
		case 4:
		case 32: 
			// Clicks are not queued while paused.
			if(!_pause){
			_flagMouseDown=true;
			
			}
		default:
			break;
		}
	}
	public void specialKeyReleased(int keyCode) {
		
	}
	public void specialKeyRepeated(int keyCode) {
		
	}
	//------------------------------------------------------------------------------------------------------------------
	protected boolean canClick(){
		// Hooks below default to permissive or disabled behaviour; subclasses override them to
		// change the rules.
		return true;
	}
	
	protected void onFillMatrix(){
		// Fills from the bottom using the level's cantFill, with 999 as the second argument.
		fillMatrixFromDown(_dataLevel.cantFill,999);
	}
	//------------------------------------------------------------------------------------------------------------------
	protected boolean canMoveHorizontal(){
		return true; 
	}
	protected boolean canAddNewBrickonExplode(){
		return false;
	}
	//------------------------------------------------------------------------------------------------------------------
	protected void callInitLevel_1(){}
	protected void callInitLevel_2(){}
	//------------------------------------------------------------------------------------------------------------------
	protected boolean canDestroyOneBall(){
		// When false, clicking a ball without a match does nothing.
		return false;
	}
	
	protected void callDestroyOneBall(){}
	protected void callDestroyBall(J2DM_Ball ball){}
	protected void callDestroyVectorOfBalls(Vector vectorOfBalls){}
	//------------------------------------------------------------------------------------------------------------------

	
	protected void callUpdate(){}
	
	/**
	 * Default never ends the level; a subclass must override this or isGameOver for update to
	 * leave the NORMAL state.
	 */
	protected boolean hasLevelFinished(){return false;}
	
	protected boolean isGameOver(){return false;}
	
	/**
	 * Receives the points about to be added (scoreToSum from manageScore), not a ball count.
	 */
	protected void callActualizeScore(int ballsdestroyed){}
	
	//------------------------------------------------------------------------------------------------------------------
	
	public void playSoundBlock(){
		J2DM_SoundManager.getInstance().play(_pathSoundGlass);
	}
	
	public void playSoundEndLevel(){
		J2DM_SoundManager.getInstance().play(_pathSoundFinLevel);
	}
	
	public void playSoundWinMagicHand(){
		J2DM_SoundManager.getInstance().play(_pathSoundWinMagicHand);
	}
	
	public void playSoundUseMagicHand(){
		J2DM_SoundManager.getInstance().play(_pathSoundUseMagicHand);
	}
	
	//------------------------------------------------------------------------------------------------------------------
	protected void checkHorizontalMove(){
		// Runs only while no ball is moving. An empty middle column left of center shifts balls
		// right and otherwise shifts them left; for example, with maxx 8, column 2 gives
		// shiftBallsRight and column 4 gives shiftBallsLeft.
		if(canMoveHorizontal()){
			if(!checkIfThereIsAnyBallMoving()){
				int indexColumn=this.getEmptyMiddleColumn(_matrix);
				if(indexColumn!=-1){
					if(indexColumn<(_dataLevel.maxx/2)){
						this.shiftBallsRight(_matrix, indexColumn, 5);
					}else{
						this.shiftBallsLeft(_matrix, indexColumn, 5);
					}
				}
			}
		}
	}
	
	protected void commitMouseDown(){
		// The flag is cleared first, so each queued click is handled at most once, even when it
		// hits no ball.
		_flagMouseDown=false;
		if(canClick() && _cursorGame!=null){
			//create match and destroy bricks
			int gridX=_cursorGame.getGridx();
			int gridY=_cursorGame.getGridy();
			// Only cells holding a Ball are acted on; empty cells and other objects ignore the
			// click.
			if(_matrix[gridY][gridX] instanceof Ball){
				J2DM_Ball stopBall = null;
				Vector ballsDestroyed=null;
				
				stopBall=(J2DM_Ball)_matrix[gridY][gridX];
				// The group is collected from the clicked cell's position and color and filtered
				// by cleanStructBalls; the size of ballsFree decides between a match and the
				// single-ball path.
				J2DM_StructControlBalls structBalls=this.getMatchBallsDiagonalAndFree(_matrix, stopBall.getGridy(), stopBall.getGridx(), stopBall.getColor());
				this.cleanStructBalls(_typeControlNewBalls, structBalls);
				int cantBallsDestroy=structBalls.ballsFree.size();
				if(cantBallsDestroy>0){
					ballsDestroyed=this.destroyBalls(structBalls);
					this.playSoundBlock();
					callDestroyVectorOfBalls(ballsDestroyed);
					_managerExplodeBalls.addBall(ballsDestroyed);
					if(canAddNewBrickonExplode()){
						this.addNewBallsFromTopOnGridXFromVectorOfBalls(_matrix, ballsDestroyed, _dataLevel.limitYInit,_dataLevel.limitYEnd);
					}
					// Scores the count taken before destruction, using the clicked ball as a
					// non-null marker.
					manageScore(stopBall,cantBallsDestroy);
				}else if(canDestroyOneBall()){
					callDestroyOneBall();
					callDestroyBall(stopBall);
					_managerExplodeBalls.addOneBall(stopBall);
					if(canAddNewBrickonExplode()){
						this.addNewBallFromTopOnGridX(_matrix, stopBall.getGridx(), _dataLevel.limitYInit, _dataLevel.limitYEnd);
					}
					// Removed from the matrix last, because the explosion and refill steps above
					// still read its grid position.
					removeBallFromMatrix(stopBall);
				}
			}
		}
	}
	
	public void update() {
		// While paused the whole frame is skipped, including the queued click and ball movement.
		if(_pause)return;
		
		//destory pause menu
		if(_menuPause!=null){
			_menuPause.hide();
			_menuPause.destroy();
			_menuPause=null;
			
		}
		
		// The queued click is applied before balls move, so it hits the grid as it was displayed.
		if(_flagMouseDown){
			commitMouseDown();
		}
		
		
		_stateLoop=StatesPlaying.NORMAL;
		_ballsToControl=updateAllBallsFromMatrix();
		checkHorizontalMove();
		// Retries a deferred row insertion each frame until no ball is moving.
		if(_tryAddRowToMatrix){
			addRowToMatrixAndRestart();
		}
		
		callUpdate();
		
		// Level completion is checked before game over, so finishing wins if both hold on the same
		// frame.
		if(hasLevelFinished()){
			this.playSoundEndLevel();
			_stateLoop=StatesPlaying.FINISH_LEVEL;
		}else if(this.isGameOver()){
			_stateLoop=StatesPlaying.GAME_OVER;
		}

		switch(_stateLoop){
		case StatesPlaying.NORMAL:
			break;
		case StatesPlaying.GAME_OVER:
			if(canPlayMusicOnDevice()){
				J2DM_SoundManager.getInstance().stopMusic(J2DM_Loader.getInstance().getPathById(ExternalFiles.MUSIC_BACKGROUND));
			}
				// Score and screenshot are saved before the state change so the next screen can
				// read them.
				SettingsGamePlay.getInstance().setCurrentScore(_score);
				saveImage();
				_statePlaying.gameOver();
			break;
		case StatesPlaying.FINISH_LEVEL:
			if(canPlayMusicOnDevice()){
				J2DM_SoundManager.getInstance().stopMusic(J2DM_Loader.getInstance().getPathById(ExternalFiles.MUSIC_BACKGROUND));
			}
				SettingsGamePlay.getInstance().setCurrentScore(_score);
				saveImage();
				_statePlaying.finishLevel();
			break;
		}
	
		
	}
	
	protected void saveImage(){
		// Captures the frame into a new stage-sized image and stores it in SettingsGamePlay.
		J2DM_Image newImage=new J2DM_Image(J2DM_Image.getDefaultType(),J2DM_Stage.getInstance().getWidth(),J2DM_Stage.getInstance().getHeight());
		J2DM_Graphics newGraphics=newImage.getGraphics();
		takeScreenShot(newGraphics);
		SettingsGamePlay.getInstance().setImage(newImage);
	}
	
	protected void takeScreenShot(J2DM_Graphics graphics){
		// The add-row bar sits on the stage, not inside this container, so it is drawn separately;
		// other stage elements such as exploding balls, the pause icon and cube counters are not
		// captured.
		draw(graphics);
		if(_addRowBar!=null)_addRowBar.draw(graphics);
	}
	
	//PROGRESS BAR----------------------------------------------------------------------------
	public void finishProgressTimeBar(int id){
		// Sets the pending flag and tries at once; if balls are still moving the attempt does
		// nothing and update retries.
		switch(id){
		case ID_SLOW_MODE_BAR:
			break;
		case ID_ADD_ROW_BAR:
			_tryAddRowToMatrix=true;
			addRowToMatrixAndRestart();
			break;
		}
	}
	
	private void addRowToMatrixAndRestart(){
		// Restarts the bar and inserts the preview balls as the new row. A freshly generated row
		// then supplies new colors for the reused preview objects and is destroyed.
		if(!checkIfThereIsAnyBallMoving()){
			_addRowBar.start();
			addRowFromLastLine(3,_vectorOfAddRowBalls);
			J2DM_Ball[] vectorBalls=getRowOfNewBalls(_tempBall, _maxy);
			for(int i=0;i<_vectorOfAddRowBalls.length;i++){
				_vectorOfAddRowBalls[i].setColor(vectorBalls[i].getColor());
			}
			for(int i=0;i<vectorBalls.length;i++){
				vectorBalls[i].destroy();
				vectorBalls[i]=null;
			}
			_tryAddRowToMatrix=false;
		}
	}
	
	private void manageScore(J2DM_Ball stopBall,int cantMatch){
		// Ignores a missing ball or an empty match. Each ball earns 10 plus the excess over
		// getCantMatch(); for example, with a threshold of 3, a 5-ball match gives 12 × 5 = 60 and
		// a 3-ball match gives 10 × 3 = 30. The hook sees the points before they are added.
		if(stopBall==null || cantMatch==0)return;
		int scorePerBall=POINT_PER_CRAHING_BALL+(cantMatch-this.getCantMatch());
		int scoreToSum=scorePerBall*cantMatch;
		callActualizeScore(scoreToSum);
		_score+=scoreToSum;
		_txScore.setTextNumber(_score);
		
	}
	
	protected void showCubesShape(int maxxCubes){
		// Lays one icon per color into a grid of maxxCubes columns, using i % maxxCubes for the
		// column and i / maxxCubes for the row; for example, with maxxCubes 2, color 3 lands at
		// column 1, row 1. Icons are painted permanently onto the background graphics, and
		// counters go onto the stage.
		int xCube;
		int yCube;
		_tfCubes=new Vector();
		J2DM_Image imageCubes= J2DM_Loader.getInstance().getImageById(ExternalFiles.BALLS); 
		for(int i=0;i<_dataLevel.cantColors;i++){
			xCube=ScreenParametersApplication.PLY_CUBES_LEFT_X0+(ScreenParametersApplication.PLY_CUBES_LEFT_DELTAX*(i%maxxCubes))-ScreenParametersScreen.WIDTH_BALLS/2+((int)(ScreenParametersApplication.PLY_CUBES_LEFT_DELTAX*.5));
			yCube=ScreenParametersApplication.PLY_CUBES_LEFT_Y0+(ScreenParametersApplication.PLY_CUBES_LEFT_DELTAY*(i/maxxCubes))-ScreenParametersScreen.HEIGHT_BALLS/2;
			// Source x of WIDTH_BALLS × i picks the i-th frame from the ball strip image.
			_graphicsBackGround.drawImage(
					xCube,
					yCube, 
					ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS,
					imageCubes,
					ScreenParametersScreen.WIDTH_BALLS*i,0);
				// Each counter starts at the level's cantMatchColorBalls.
				J2DM_NumberField numberField=new J2DM_NumberField(ScreenParametersApplication.NUMBER_FONT_GAME,_dataLevel.cantMatchColorBalls);
				_tfCubes.addElement(numberField);
				J2DM_Stage.getInstance().addElement(numberField, J2DM_StageLayerTypes.INTERFACE);
				numberField.setAnchorX(J2DM_Graphics.HCENTER);
				numberField.setAnchorY(J2DM_Graphics.BOTTOM);
				numberField.setX(xCube+ScreenParametersScreen.WIDTH_BALLS/2);
				numberField.setY(yCube+(ScreenParametersApplication.PLY_CUBES_LEFT_DELTAY/2)+ScreenParametersScreen.HEIGHT_BALLS/2);
				
		}
	}
	//------------------------------------------------------------------------------------------------------------------
	public void destroy() {
		
		// Every element placed on the stage is removed from its layer before being destroyed.
		// Subscriptions and background music are released at the end, and super.destroy runs last.
		if(_vectorOfAddRowBalls!=null){
			for(int i=0;i<_vectorOfAddRowBalls.length;i++){
				removeChild(_vectorOfAddRowBalls[i]);
				_vectorOfAddRowBalls[i].destroy();
				_vectorOfAddRowBalls[i]=null;
			}
		}
		if(_tfCubes!=null){
			for(int i=0;i<_tfCubes.size();i++){
				J2DM_NumberField numberField=(J2DM_NumberField)_tfCubes.elementAt(i);
				J2DM_Stage.getInstance().removeElement(numberField, J2DM_StageLayerTypes.INTERFACE);
				numberField.destroy();
				numberField=null;
			}
			_tfCubes.removeAllElements();
			_tfCubes=null;
		}
		if(_tempBall!=null){
			_tempBall.destroy();
			_tempBall=null;
		}
		
		if(_spBackGround!=null){
			removeChild(_spBackGround);
			_spBackGround.destroy();
			_spBackGround=null;
		}
		_dataLevel=null;
		_levelManager=null;
		if(_managerShowScore!=null){
			_managerShowScore.destroy();
			_managerShowScore=null;
		}
		if(_tempExplodeBall!=null){
			_tempExplodeBall.destroy();
			_tempExplodeBall=null;
		}
		if(_managerExplodeBalls!=null){
			_managerExplodeBalls.destroy();
			_managerExplodeBalls=null;
		}
		
		if(_containerExplodeBalls!=null){
			J2DM_Stage.getInstance().removeElement(_containerExplodeBalls, J2DM_StageLayerTypes.MIDDLE);
			_containerExplodeBalls.destroy();
			_containerExplodeBalls=null;
		}
		if(_addRowBar!=null){
			J2DM_Stage.getInstance().removeElement(_addRowBar, J2DM_StageLayerTypes.MIDDLE);
			_addRowBar.destroy();
			_addRowBar=null;
		}
		if(_menuPause!=null){
			_menuPause.destroy();
			_menuPause=null;
		}
		if(_captureIncamingCalls!=null){
			_captureIncamingCalls.destroy();
			_captureIncamingCalls=null;
		}
		if(_btnIconPause!=null){
			J2DM_Stage.getInstance().removeElement(_btnIconPause, J2DM_StageLayerTypes.INTERFACE);
			_btnIconPause.destroy();
			_btnIconPause=null;
		}

		if(_txScore!=null){
			removeChild(_txScore);
			_txScore.destroy();
			_txScore=null;
		}
		if(_ballsToControl!=null){
			_ballsToControl.removeAllElements();
			_ballsToControl=null;
		}
		J2DM_Stage.getInstance().unsuscribeKeyboardElement(this);
		J2DM_AbstractGameLoop.unsuscribePauseElement(this);
		J2DM_Stage.getInstance().unsuscribeMouseElement(this);
		J2DM_SoundManager.getInstance().destroyMusic(J2DM_Loader.getInstance().getPathById(ExternalFiles.MUSIC_BACKGROUND));
		super.destroy();
	}
	
	/**
	 * Unused; clicks arrive through onMouseDownStage.
	 */
	public void onMouseDown(int plotx, int ploty) {
	}
	public void onMouseUp(int plotx, int ploty) {
	}
	public void onMouseMove(int plotx, int ploty) {
	}
	
	public void onMouseDownStage(int plotx, int ploty) {
		// Stage coordinates are made matrix-local by subtracting this container's position. The
		// cursor is hidden for pointer input, and a click is queued only inside the grid and while
		// not paused.
		if(_cursorGame!=null){
		_cursorGame.setVisible(false);
		boolean insideGrid=_cursorGame.setGridXYFromPlotXY(plotx-this.getX(), ploty-this.getY());
		if(insideGrid && !_pause){
			_flagMouseDown=true;
		}
		}
	}
	
	public void onMouseUpStage(int plotx, int ploty) {
	
	}
	public J2DM_Rect getBounds() {
		// Fixed answers for the implemented interfaces: no bounds (null), never pressed, always
		// enabled and visible.
		return null;
	}
	public boolean isPressed() {
		return false;
	}
	public boolean getEnable() {
		return true;
	}
	public boolean getVisible() {
		return true;
	}
	
	
	
}
