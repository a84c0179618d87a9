/*
 * Runs one level of play. create sends a tracking event with the current score and mode, then
 * requests this screen's images. loadResourcesComplete paints the static parts of the screen into
 * one stage-sized image, builds the matrix object for the current mode over that image, adds it to
 * the stage's middle layer and loads the current level. The state is passed to the matrix object
 * as itself, and its gameOver, finishLevel and gotoMenu methods switch the game loop to other
 * states. destroy takes the matrix object off the stage and frees the same images that create
 * requested.
 */
package tv.evlenex.cubeMatch.states;

import java.util.Hashtable;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.core.TextKeys;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.cubeMatch.gamePlay.TypeModeGames;
import tv.evlenex.cubeMatch.gamePlay.modes.PlayingModeAction;
import tv.evlenex.cubeMatch.gamePlay.modes.PlayingModeActionPlus;
import tv.evlenex.cubeMatch.gamePlay.modes.PlayingModeChaos;
import tv.evlenex.cubeMatch.gamePlay.modes.PlayingModeClassic;
import tv.evlenex.cubeMatch.gamePlay.modes.PlayingModeLineUp;
import tv.evlenex.cubeMatch.gamePlay.modes.PlayingModePuzzle;
import tv.evlenex.cubeMatch.gamePlay.modes.PlayingModeQuest;
import tv.evlenex.cubeMatch.loaders.ExternalFiles;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.gameplay.IStatePlaying;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.matchLibrary.J2DM_MatrixManager;
import tv.evlenex.j2dm.media.J2DM_SoundManager;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_WebTrendsTypeMessages;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;

/**
*
* <p>Clase para comprobar el nivel independientemente del modo de juego</p>
*
*/
public class StatePlayingGame extends J2DM_AbstractState implements IStatePlaying{
	
	// Matriz abstracta
	private J2DM_MatrixManager _playingMode;
	
	
	/**
	 * Calls the superclass no-argument constructor and sets no parameters.
	 */
	public StatePlayingGame(){}
	
	public StatePlayingGame(J2DM_AbstractStateParameters params){
		super(params);
	}
	
		
	// Implementación método abstracto
	public void create(){	
		
		// Valores para el tracking
		Hashtable values = new Hashtable();
		// Appending an empty string turns each number into a non-null String, and Hashtable
		// rejects null values.
		values.put("score",SettingsGamePlay.getInstance().getCurrentScore()+"");
		values.put("modeGame",SettingsGamePlay.getInstance().getCurrentModeGame()+"");
		
		J2DM_WebtrendsManager.getInstance().sendData(J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
								 							 "/mainscreen/PlayingGameState",
								 							 "Start Game",
								 							 "Play_Level",
								 							 values);
		
					
		// Carga los recursos necesarios para esta pantalla
		int[] loadedItems; 
		// destroy uses the same test to decide whether to free ICON_PAUSE, so the two must stay in
		// step or the asset is freed without being loaded, or loaded and never freed.
		if (ScreenParametersApplication.ICON_PAUSE || J2DM_Stage.getInstance().supportTouch()){
			// El asset "ICON_PAUSE" estara presente si el valor de "ScreenParametersApplication.ICON_PAUSE" es TRUE
			loadedItems = new int[7];
			loadedItems[0] = ExternalFiles.BUTTON_MENU;
			loadedItems[1] = ExternalFiles.BACKGROUND_PLAYING;
			loadedItems[2] = ExternalFiles.ICON_PAUSE;
			loadedItems[3] = ExternalFiles.CURSOR_GAME;
			loadedItems[4] = ExternalFiles.MAGIC_HAND;
			loadedItems[5] = ExternalFiles.DOTS;
			loadedItems[6] = ExternalFiles.POP_UP_WINDOW;
		}else{
			// Without them there are six ids, and each entry after BACKGROUND_PLAYING moves down
			// one index.
			loadedItems = new int[6];
			loadedItems[0] = ExternalFiles.BUTTON_MENU;
			loadedItems[1] = ExternalFiles.BACKGROUND_PLAYING;
			loadedItems[2] = ExternalFiles.CURSOR_GAME;
			loadedItems[3] = ExternalFiles.MAGIC_HAND;
			loadedItems[4] = ExternalFiles.DOTS;
			loadedItems[5] = ExternalFiles.POP_UP_WINDOW;
		}
		// The images are read back by id in loadResourcesComplete.
		loadResources(loadedItems,false);
		
	}	
	
	
	
	/**
	 * Everything drawn here goes into screenImage once, before the matrix object exists, so the
	 * labels and dots below are fixed for the whole level; only the level number is read at this
	 * point.
	 */
	protected void loadResourcesComplete(){
		
		// Fondo de juego
		J2DM_Image background = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_PLAYING);
		// Crea una imagen del tamaño de la pantalla
		J2DM_Image screenImage = new J2DM_Image(J2DM_Image.getDefaultType(), // Tipo de imagen
																   J2DM_Stage.getInstance().getWidth(),
																   J2DM_Stage.getInstance().getHeight());
		// The matrix constructors below receive this graphics object and its image, so they draw
		// onto the same buffer.
		J2DM_Graphics screenGraphics = new J2DM_Graphics(screenImage);
		// Pinta el fondo
		screenGraphics.drawImage(
								 0, 0,							
								 J2DM_Stage.getInstance().getWidth(),
								 J2DM_Stage.getInstance().getHeight(),
								 background, J2DM_Graphics.LEFT | J2DM_Graphics.TOP);
		// Only the local reference is dropped; the loader's copy is deleted in destroy.
		background = null;
		gc();
		
		// Puntos
		J2DM_Image dots = J2DM_Loader.getInstance().getImageById(ExternalFiles.DOTS);
		// Three rows of dots are drawn, at PLY_DOTS_Y0, PLY_DOTS2_Y0 and PLY_DOTS3_Y0, and each
		// row appears twice: anchored left, then anchored right within the stage-sized box.
		screenGraphics.drawImage(ScreenParametersApplication.PLY_DOTS_X0, 
							   ScreenParametersApplication.PLY_DOTS_Y0,							
							   J2DM_Stage.getInstance().getWidth(),
							   J2DM_Stage.getInstance().getHeight(),
							   dots, J2DM_Graphics.LEFT | J2DM_Graphics.VCENTER);
		// The right-anchored copy of the first row.
		screenGraphics.drawImage(ScreenParametersApplication.PLY_DOTS_X0, 
								   ScreenParametersApplication.PLY_DOTS_Y0,							
								   J2DM_Stage.getInstance().getWidth(),
								   J2DM_Stage.getInstance().getHeight(),
								   dots, J2DM_Graphics.RIGHT | J2DM_Graphics.VCENTER);
		// Second row, left copy.
		screenGraphics.drawImage(ScreenParametersApplication.PLY_DOTS_X0, 
							   ScreenParametersApplication.PLY_DOTS2_Y0,							
							   J2DM_Stage.getInstance().getWidth(),
							   J2DM_Stage.getInstance().getHeight(),
							   dots, J2DM_Graphics.LEFT | J2DM_Graphics.VCENTER);
		// Second row, right copy.
		screenGraphics.drawImage(ScreenParametersApplication.PLY_DOTS_X0, 
								   ScreenParametersApplication.PLY_DOTS2_Y0,							
								   J2DM_Stage.getInstance().getWidth(),
								   J2DM_Stage.getInstance().getHeight(),
								   dots, J2DM_Graphics.RIGHT | J2DM_Graphics.VCENTER);
		// Third row, left copy.
		screenGraphics.drawImage(ScreenParametersApplication.PLY_DOTS_X0, 
							   ScreenParametersApplication.PLY_DOTS3_Y0,							
							   J2DM_Stage.getInstance().getWidth(),
							   J2DM_Stage.getInstance().getHeight(),
							   dots, J2DM_Graphics.LEFT | J2DM_Graphics.VCENTER);
		// Third row, right copy.
		screenGraphics.drawImage(ScreenParametersApplication.PLY_DOTS_X0, 
								   ScreenParametersApplication.PLY_DOTS3_Y0,							
								   J2DM_Stage.getInstance().getWidth(),
								   J2DM_Stage.getInstance().getHeight(),
								   dots, J2DM_Graphics.RIGHT | J2DM_Graphics.VCENTER);	
						
		// One text field is reused for all four labels; position and anchors are reset before each
		// draw.
		J2DM_TextField textField;
		// The current mode value is used as an index into TextKeys.MODES_GAME, so it must be a
		// valid index there; this lookup has no fallback like the switch below.
		textField = new J2DM_TextField(ScreenParametersApplication.FONT_GAME,J2DM_Language.getInstance().getTextByKey(TextKeys.MODES_GAME[SettingsGamePlay.getInstance().getCurrentModeGame()]));
		textField.setX(ScreenParametersApplication.PLY_TXT_MODE_GAME_X);
		textField.setY(ScreenParametersApplication.PLY_TXT_MODE_GAME_Y);
		textField.setAnchorX(J2DM_Graphics.HCENTER);
		textField.setAnchorY(J2DM_Graphics.VCENTER);
		textField.draw(screenGraphics);
		
		// Changing the text alone is not enough, because the previous label's position stays set
		// until it is overwritten.
		textField.setText(J2DM_Language.getInstance().getTextByKey(TextKeys.LEVEL));
		textField.setX(ScreenParametersApplication.PLY_TXT_LEVEL_X);
		textField.setY(ScreenParametersApplication.PLY_TXT_LEVEL_Y);
		textField.setAnchorX(J2DM_Graphics.HCENTER);
		textField.setAnchorY(J2DM_Graphics.VCENTER);
		textField.draw(screenGraphics);
		
		// Score caption only; no score value is drawn into the image here.
		textField.setText(J2DM_Language.getInstance().getTextByKey(TextKeys.SCORE));
		textField.setX(ScreenParametersApplication.PLY_TXT_SCORE_X);
		textField.setY(ScreenParametersApplication.PLY_TXT_SCORE_Y);
		textField.setAnchorX(J2DM_Graphics.HCENTER);
		textField.setAnchorY(J2DM_Graphics.VCENTER);
		textField.draw(screenGraphics);
		
		// Levels are stored from zero and shown from one: a stored level of 0 is drawn as "1".
		textField.setText((SettingsGamePlay.getInstance().getCurrentLevel()+1)+"");
		textField.setX(ScreenParametersApplication.PLY_TXT_CURRENT_LEVEL_X);
		textField.setY(ScreenParametersApplication.PLY_TXT_CURRENT_LEVEL_Y);
		// The number is anchored on its left edge, unlike the centred captions, so it grows
		// rightwards from its x position.
		textField.setAnchorX(J2DM_Graphics.LEFT);
		textField.setAnchorY(J2DM_Graphics.VCENTER);
		textField.draw(screenGraphics);
		
		// The text is already drawn into screenImage, so the field is no longer needed.
		textField.destroy();
		textField = null;
		
		// Arranca el loop de juego
		J2DM_AbstractGameLoop.setPauseOff();
		
		// Instancia la matriz
		switch (SettingsGamePlay.getInstance().getCurrentModeGame()) {
			// Every case passes the same three arguments: this state, the composed image and its
			// graphics.
			case TypeModeGames.CLASSIC :
				_playingMode = new PlayingModeClassic (this,screenImage,screenGraphics);
				break;
			case TypeModeGames.PUZZLE :
				_playingMode = new PlayingModePuzzle (this,screenImage,screenGraphics);
				break;
			case TypeModeGames.ACTION :
				_playingMode = new PlayingModeAction (this,screenImage,screenGraphics);
				break;
			case TypeModeGames.DOUBLE_ACTION :
				_playingMode = new PlayingModeActionPlus (this,screenImage,screenGraphics);
				break;
			case TypeModeGames.ARCADE :
				// ARCADE maps to the Quest class.
				_playingMode = new PlayingModeQuest (this,screenImage,screenGraphics);
				break;
			case TypeModeGames.CHAOS :
				_playingMode = new PlayingModeChaos (this,screenImage,screenGraphics);
				break;
			case TypeModeGames.ADD_ROW :
				// ADD_ROW maps to the LineUp class.
				_playingMode = new PlayingModeLineUp (this,screenImage,screenGraphics);
				break;
			// Any unlisted mode falls back to Classic, so _playingMode is never null when it is
			// added to the stage and its level is created.
			default : // ############ CASOS POR DEFECTO  ########################
				_playingMode = new PlayingModeClassic (this,screenImage,screenGraphics);
				break;
		}
			
		// Añade el elemento a la capa contenedor
		J2DM_Stage.getInstance().addElement(_playingMode,J2DM_StageLayerTypes.MIDDLE);
		// Carga del nivel de juego
		_playingMode.createLevel(SettingsGamePlay.getInstance().getCurrentLevel());
		
	}
	
		
	
	// Implementación método abstracto
	public void destroy(){	
		
		// Puntero al sprite
		if(_playingMode != null){
			// The element is taken off the stage before it is destroyed, so the stage no longer
			// holds it afterwards.
			J2DM_Stage.getInstance().removeElement(_playingMode,J2DM_StageLayerTypes.MIDDLE);
			_playingMode.destroy();
			// Clearing the field makes a second destroy call skip this block.
			_playingMode = null;
		}
		
		// These ids match the list loaded in create, apart from ICON_PAUSE, which is handled by
		// the test below.
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_MENU);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BACKGROUND_PLAYING);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.CURSOR_GAME);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.MAGIC_HAND);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.DOTS);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.POP_UP_WINDOW);
		// Same test as in create, so ICON_PAUSE is freed only when it was requested.
		if (ScreenParametersApplication.ICON_PAUSE || J2DM_Stage.getInstance().supportTouch()){
			J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.ICON_PAUSE);
		}
		
	}
	
	
		
	/**
	 * S'ha acabat el joc
	 */
	public void gameOver(){
	
		// Para los sonidos
		J2DM_SoundManager.getInstance().close();
		
		// Ir a la pantalla de nueva puntuación
		_gameLoop.changeState(StateEnterScore.class);
		
	}
	
	
	
	/**
	 * S'ha acabat el nivell
	 */
	public void finishLevel(){
		
		// Ir a la animación de fin de nivell
		_gameLoop.changeState(StateFinishLevel.class);
		
	}
	
	
	
	/**
	 * Anar al menú
	 */
	public void gotoMenu(){
		
		// Para los sonidos
		J2DM_SoundManager.getInstance().close();
		
		// Ir al menu
		_gameLoop.changeState(StatePrincipalMenu.class);
		
	}
	
}
