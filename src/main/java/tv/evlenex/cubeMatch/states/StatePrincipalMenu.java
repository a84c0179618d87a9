/*
 * Runs the game's main menu. create sends a screen-view message through J2DM_WebtrendsManager and
 * asks the loader for six images. When loading ends, loadResourcesComplete paints the background
 * and the shared lines into one stage-sized image. It then builds a one-, two- or three-column
 * button grid chosen by ScreenParametersScreen.TYPE_MENU_PRINCIPAL and wraps both in a
 * J2DM_SimpleMenu. Each button reports back to buttonEvent, which on a press resets the game
 * settings and moves to the mode chooser, switches to another state, opens a browser or exits.
 * destroy releases the menu, any stage buttons and the six loaded images.
 */
package tv.evlenex.cubeMatch.states;

import srcRes.ScreenParametersScreen;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.core.CommonDrawingFunctions;
import tv.evlenex.cubeMatch.core.TextKeys;
import tv.evlenex.cubeMatch.core.TypeColumnsMenu;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.cubeMatch.gamePlay.TypeModeGames;
import tv.evlenex.cubeMatch.gamePlay.modes.PlayingModeClassic;
import tv.evlenex.cubeMatch.loaders.ExternalFiles;
import tv.evlenex.j2dm.ads.J2DM_AdManager;
import tv.evlenex.j2dm.ads.J2DM_AdStatus;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.currency.ITapJoyRefreshPoints;
import tv.evlenex.j2dm.currency.J2DM_TapJoyManager;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.display.ui.IButtonCallBack;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithText;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;
import tv.evlenex.j2dm.evlenex.J2DM_Devices;
import tv.evlenex.j2dm.evlenex.J2DM_GameData;
import tv.evlenex.j2dm.evlenex.J2DM_Evlenex;
import tv.evlenex.j2dm.evlenex.J2DM_Platform;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_Main;
import tv.evlenex.j2dm.platform.J2DM_Utilities;
import tv.evlenex.j2dm.platform.J2DM_WebTrendsTypeMessages;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;
import tv.evlenex.j2dm.system.input.J2DM_MouseEvent;

/**
 * Serves as the callback for every menu button it creates and as the receiver of point refreshes
 * through ITapJoyRefreshPoints.
 */
public class StatePrincipalMenu extends J2DM_AbstractState implements
		IButtonCallBack, ITapJoyRefreshPoints {

	/** Objeto que contiene el menu principal. */
	private J2DM_SimpleMenu _menu;
	/**
	 * Text button that shows a points count; refreshPoints writes into it and destroy takes it off
	 * the SYSTEM stage layer, and both skip it while it is null.
	 */
	private J2DM_GenericButtonWithText _buttonTapPoints;
	/**
	 * Taken off the SYSTEM stage layer and destroyed in destroy, but only when not null.
	 */
	private J2DM_GenericButton _buttonTapJoy;
	

	public StatePrincipalMenu() {
		super();
	}

	/**
	 * Passes the parameters to J2DM_AbstractState unchanged; this class keeps no state of its own
	 * from them.
	 */
	public StatePrincipalMenu(
			J2DM_AbstractStateParameters abstractStateParameters) {
		super(abstractStateParameters);

	}

	// ///////////////////////////////////////////////
	// METODOS DE CICLO DE VIDA DEL OBJETO //////////
	// ///////////////////////////////////////////////

	/**
	 * 
	 * This method is called only once in the state's live cycle right after it
	 * is created. It's the first method that's called.
	 * 
	 */
	public void create() {

		// Sent before loading starts, so one screen-view message goes out each time the state is
		// created, whether or not loading later completes.
		J2DM_WebtrendsManager.getInstance().sendData(J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
				"/mainscreen/MenuPrincipalState", "Menu Principal State",
				"Menu_Principal", null);

		// These are all the images read by the layouts; destroy frees the same six ids, so an id
		// added here must also be freed there.
		int[] itemsLoaderIds = {ExternalFiles.BUTTON_MENU, ExternalFiles.BUTTON_BUY, ExternalFiles.BACKGROUND_MENU, 
				ExternalFiles.ICON_TAPJOY, ExternalFiles.TAPJOY_POINTS, ExternalFiles.MENU_LINES };

		loadResources(itemsLoaderIds, false);

	}

	/**
	 * 
	 * This method is called when the loading task ends.
	 * 
	 */
	protected void loadResourcesComplete() {

		// Read here rather than in create because the loader is only expected to hold the image
		// once the loading task has ended.
		J2DM_Image imageBackGround = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_MENU);
		
		// The background is composed once into an image the size of the stage: on a 240x320 stage
		// the result is 240x320 whatever the source size, since drawImage is given the stage width
		// and height as the target.
		J2DM_Image newImage = new J2DM_Image(J2DM_Image.getDefaultType(), J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight());
		J2DM_Graphics newGraphics = new J2DM_Graphics(newImage);
		newGraphics.drawImage(0, 0, J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight(), imageBackGround, J2DM_Graphics.LEFT | J2DM_Graphics.TOP);
		
		// The lines are painted into the same image before it becomes a sprite, so they are part
		// of one still background rather than separate elements.
		CommonDrawingFunctions.printLinesDown(newGraphics);
		
		J2DM_GenericButton[][] buttons;
		// Any value other than the three known column types falls back to the three-column layout,
		// the same as THREE_COLUMNS.
		switch (ScreenParametersScreen.TYPE_MENU_PRINCIPAL){
			case TypeColumnsMenu.THREE_COLUMNS: buttons = getStructButtonsThreeColumns();break;
			case TypeColumnsMenu.TWO_COLUMNS: buttons = getStructButtonsTwoColumns();break;
			case TypeColumnsMenu.ONE_COLUMNS: buttons = getStructButtonsOneColumn();break;
			default: buttons = getStructButtonsThreeColumns();break;
		}
		
		// The grid keeps its shape as built, so cells left empty, such as [2][0] and [2][2] in the
		// three-column layout, stay null in the array handed to the menu.
		_menu = new J2DM_SimpleMenu(buttons, new J2DM_Sprite(newImage));
		
		_menu.show();
		
	}

	/**
	 * Builds a 7x1 grid with one button per row, all at x = MENU_PRINCIPAL_DELTAX and y =
	 * MENU_PRINCIPAL_Y0 + row * MENU_PRINCIPAL_DELTAY. Rows 0 to 4 hold play, about, instructions,
	 * high scores and exit, and row 5 holds buy. Row 6 is never filled, and this layout has no
	 * more-games entry.
	 */
	private J2DM_GenericButton[][] getStructButtonsOneColumn() {
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);
		J2DM_Image imageButtonBuy = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_BUY);
				
		String fontName = ScreenParametersApplication.FONT_GAME;
		J2DM_Language lg = J2DM_Language.getInstance();
		J2DM_GenericButton[][] buttons = new J2DM_GenericButton[7][1];
		
		buttons[0][0] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.PLAY_GAME,
				fontName, lg.getTextByKey(TextKeys.PLAY), 
				this);
		buttons[0][0].setX(ScreenParametersApplication.MENU_PRINCIPAL_DELTAX);
		buttons[0][0].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0);
		buttons[1][0] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.ABOUT,
				fontName, lg.getTextByKey(TextKeys.ABOUT), 
				this);
		buttons[1][0].setX(ScreenParametersApplication.MENU_PRINCIPAL_DELTAX);
		// With Y0 = 40 and DELTAY = 30, for example, rows 0 to 5 land at y 40, 70, 100, 130, 160
		// and 190.
		buttons[1][0].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0 + ScreenParametersApplication.MENU_PRINCIPAL_DELTAY);
		buttons[2][0] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.INSTRUCTIONS,
				fontName, lg.getTextByKey(TextKeys.INSTRUCTIONS), 
				this);
		buttons[2][0].setX(ScreenParametersApplication.MENU_PRINCIPAL_DELTAX);
		buttons[2][0].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0 + 2*ScreenParametersApplication.MENU_PRINCIPAL_DELTAY);
		buttons[3][0] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.HIGH_SCORES,
				fontName, lg.getTextByKey(TextKeys.HIGH_SCORES), 
				this);
		buttons[3][0].setX(ScreenParametersApplication.MENU_PRINCIPAL_DELTAX);
		buttons[3][0].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0 + 3*ScreenParametersApplication.MENU_PRINCIPAL_DELTAY);
		buttons[4][0] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.EXIT,
				fontName, lg.getTextByKey(TextKeys.EXIT), 
				this);
		buttons[4][0].setX(ScreenParametersApplication.MENU_PRINCIPAL_DELTAX);
		buttons[4][0].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0 + 4*ScreenParametersApplication.MENU_PRINCIPAL_DELTAY);
		// On the NOKIA_128x160 device the buy cell stays null, so only five buttons are built.
		if (J2DM_AbstractGameLoop.getCurrentDevice() != J2DM_Devices.NOKIA_128x160){
			buttons[5][0] = new J2DM_GenericButtonWithText(imageButtonBuy, J2DM_TypeButtons.BUY,
					fontName, lg.getTextByKey(TextKeys.BUY_GAME), 
					this);
			buttons[5][0].setX(ScreenParametersApplication.MENU_PRINCIPAL_DELTAX);
			buttons[5][0].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0 + 5*ScreenParametersApplication.MENU_PRINCIPAL_DELTAY);
		}
		
		return buttons;
	}
	
	/**
	 * Builds a 4x2 grid with three full rows of two buttons at the left and mirrored right x. The
	 * fourth row has a single buy button in [3][0], centred on the stage, and [3][1] is left null.
	 */
	private J2DM_GenericButton[][] getStructButtonsTwoColumns() {
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);
		J2DM_Image imageButtonBuy = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_BUY);
				
		String fontName = ScreenParametersApplication.FONT_GAME;
		J2DM_Language lg = J2DM_Language.getInstance();
		
		// The right column mirrors the left from the stage edge: on a 240-wide stage with DELTAX
		// 60, the columns sit at x 60 and 180.
		int[] xButtons = { ScreenParametersApplication.MENU_PRINCIPAL_DELTAX, J2DM_Stage.getInstance().getWidth() - ScreenParametersApplication.MENU_PRINCIPAL_DELTAX};
		J2DM_GenericButton[][] buttons = new J2DM_GenericButton[4][2];
		buttons[0][0] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.PLAY_GAME,
				fontName, lg.getTextByKey(TextKeys.PLAY), 
				this);
		buttons[0][0].setX(xButtons[0]);
		buttons[0][0].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0);
		buttons[0][1] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.ABOUT,
				fontName, lg.getTextByKey(TextKeys.ABOUT), 
				this);
		buttons[0][1].setX(xButtons[1]);
		buttons[0][1].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0);
		
		
		buttons[1][0] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.INSTRUCTIONS,
				fontName, lg.getTextByKey(TextKeys.INSTRUCTIONS), 
				this);
		buttons[1][0].setX(xButtons[0]);
		buttons[1][0].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0 + ScreenParametersApplication.MENU_PRINCIPAL_DELTAY);
		buttons[1][1] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.HIGH_SCORES,
				fontName, lg.getTextByKey(TextKeys.HIGH_SCORES), 
				this);
		buttons[1][1].setX(xButtons[1]);
		buttons[1][1].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0 + ScreenParametersApplication.MENU_PRINCIPAL_DELTAY);
		
		
		
		buttons[2][0] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.MORE_GAMES,
				fontName, lg.getTextByKey(TextKeys.MORE_GAMES), 
				this);
		buttons[2][0].setX(xButtons[0]);
		buttons[2][0].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0 + 2*ScreenParametersApplication.MENU_PRINCIPAL_DELTAY);
		buttons[2][1] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.EXIT,
				fontName, lg.getTextByKey(TextKeys.EXIT), 
				this);
		buttons[2][1].setX(xButtons[1]);
		buttons[2][1].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0 + 2*ScreenParametersApplication.MENU_PRINCIPAL_DELTAY);
		
		buttons[3][0] = new J2DM_GenericButtonWithText(imageButtonBuy, J2DM_TypeButtons.BUY,
				fontName, lg.getTextByKey(TextKeys.BUY_GAME), 
				this);
		// Centred at half the stage width instead of using xButtons because it is alone on its
		// row.
		buttons[3][0].setX(J2DM_Stage.getInstance().getWidth()/2);
		buttons[3][0].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0 + 3*ScreenParametersApplication.MENU_PRINCIPAL_DELTAY);
		
		return buttons;
	}
	
	/**
	 * Builds a 3x3 grid with play, about and instructions on the first row and high scores, more
	 * games and exit on the second. Only the middle cell of the third row is filled, with buy.
	 */
	private J2DM_GenericButton[][] getStructButtonsThreeColumns() {
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);
		J2DM_Image imageButtonBuy = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_BUY);
		J2DM_Loader.getInstance().getImageById(ExternalFiles.ICON_TAPJOY);
		J2DM_Loader.getInstance().getImageById(ExternalFiles.TAPJOY_POINTS);
		
		String fontName = ScreenParametersApplication.FONT_GAME;
		J2DM_Language lg = J2DM_Language.getInstance();
		
		// Left, centre and mirrored right columns: on a 240-wide stage with DELTAX 40 they are 40,
		// 120 and 200.
		int[] xButtons = { ScreenParametersApplication.MENU_PRINCIPAL_DELTAX, J2DM_Stage.getInstance().getWidth()/2, J2DM_Stage.getInstance().getWidth() - ScreenParametersApplication.MENU_PRINCIPAL_DELTAX};
		J2DM_GenericButton[][] buttons = new J2DM_GenericButton[3][3];
		buttons[0][0] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.PLAY_GAME,
				fontName, lg.getTextByKey(TextKeys.PLAY), 
				this);
		buttons[0][0].setX(xButtons[0]);
		buttons[0][0].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0);
		buttons[0][1] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.ABOUT,
				fontName, lg.getTextByKey(TextKeys.ABOUT), 
				this);
		buttons[0][1].setX(xButtons[1]);
		buttons[0][1].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0);
		buttons[0][2] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.INSTRUCTIONS,
				fontName, lg.getTextByKey(TextKeys.INSTRUCTIONS), 
				this);
		buttons[0][2].setX(xButtons[2]);
		buttons[0][2].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0);
		
		buttons[1][0] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.HIGH_SCORES,
				fontName, lg.getTextByKey(TextKeys.HIGH_SCORES), 
				this);
		buttons[1][0].setX(xButtons[0]);
		buttons[1][0].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0 + ScreenParametersApplication.MENU_PRINCIPAL_DELTAY);
		buttons[1][1] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.MORE_GAMES,
				fontName, lg.getTextByKey(TextKeys.MORE_GAMES), 
				this);
		buttons[1][1].setX(xButtons[1]);
		buttons[1][1].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0 + ScreenParametersApplication.MENU_PRINCIPAL_DELTAY);
		buttons[1][2] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.EXIT,
				fontName, lg.getTextByKey(TextKeys.EXIT), 
				this);
		buttons[1][2].setX(xButtons[2]);
		buttons[1][2].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0 + ScreenParametersApplication.MENU_PRINCIPAL_DELTAY);
		
		// Put in the middle column, so it sits directly under more games at the third row's y.
		buttons[2][1] = new J2DM_GenericButtonWithText(imageButtonBuy, J2DM_TypeButtons.BUY,
				fontName, lg.getTextByKey(TextKeys.BUY_GAME), 
				this);
		buttons[2][1].setX(xButtons[1]);
		buttons[2][1].setY(ScreenParametersApplication.MENU_PRINCIPAL_Y0 + 2*ScreenParametersApplication.MENU_PRINCIPAL_DELTAY);
		
		return buttons;
	}
	
	/**
	 * Does nothing while _buttonTapPoints is null, and ignores negative counts, so -1 leaves the
	 * shown text as it was. A count of 0 or more is written as decimal text, so 25 shows as 25.
	 */
	public void refreshPoints(int points){
		if (_buttonTapPoints == null){
			return;
		}
		if (points >= 0){
			_buttonTapPoints.setText(""+points);
		}
	}

	// ///////////////////////////////////////////////
	// METODOS DE IButtonCallBack ////////////////
	// ///////////////////////////////////////////////

	/**
	 * Metodo que sera llamado cuando se lance un evento en algun boton
	 * 
	 * @param eventType
	 *            Indica el tipo de evento lanzado.
	 * @param button
	 *            Referencia al boton que lanzo el evento.
	 */
	public void buttonEvent(int eventType, J2DM_GenericButton button) {

		// Only J2DM_MouseEvent.DOWN is handled; any other event type, and any button type without
		// a case, has no effect.
		switch ( eventType ){

		case J2DM_MouseEvent.DOWN:
			switch( button.getTypeButton() ){
			case J2DM_TypeButtons.PLAY_GAME:
				// The ad counters are reset before a new game starts, and on the NOKIA platform
				// the count is also set explicitly to 0 afterwards.
				J2DM_AdManager.getInstance().setAdStatus(J2DM_AdStatus.START_GAME);
				J2DM_AdManager.getInstance().resetCountAds();
				
				int currentPlatform = J2DM_AbstractGameLoop.getCurrentPlatform();
				if (currentPlatform == J2DM_Platform.NOKIA){
					J2DM_AdManager.getInstance().setCountAds(0);
				}
				
				// Starts a fresh classic run at level 0 with score 0 and the initial magic-hands
				// count, written to the shared SettingsGamePlay before the state change.
				SettingsGamePlay.getInstance().setCurrentModeGame(TypeModeGames.CLASSIC);
				SettingsGamePlay.getInstance().setCurrentLevel(0);
				SettingsGamePlay.getInstance().setCurrentScore(0);
				SettingsGamePlay.getInstance().setMagicHands(PlayingModeClassic.INIT_NUMBER_MAGIC_HANDS);
				_gameLoop.changeState(StateChooseGameMode.class);
				break;
			case J2DM_TypeButtons.EXIT:
				// Exits the application at once, whereas special key 5 goes through StateExitGame
				// instead.
				J2DM_Main.getInstance().exitApplication();
				break;
			case J2DM_TypeButtons.BUY:
					J2DM_WebtrendsManager.getInstance().sendData(J2DM_WebTrendsTypeMessages.PUSH_BUTTON,
							"/mainscreen/PrincipalMenuState", "Button: Buy",
							"Buy_Button", null);
					// The browser is opened only when game data exists; with null game data the
					// press only sends the tracking message.
					J2DM_GameData myGameData= J2DM_Evlenex.getInstance().getMyGameData();
					if (myGameData!=null)
						J2DM_Utilities.openBrowser( myGameData.getUrlPaidVersion() );
				break;
			case J2DM_TypeButtons.HIGH_SCORES:
				_gameLoop.changeState(StateHighScoresTable.class);
				break;
			case J2DM_TypeButtons.INSTRUCTIONS:
				_gameLoop.changeState(StateInstructions.class);
				break;
			case J2DM_TypeButtons.ABOUT:
				_gameLoop.changeState(StateAbout.class);
				break;
			case J2DM_TypeButtons.MORE_GAMES:
				J2DM_WebtrendsManager.getInstance().sendData(J2DM_WebTrendsTypeMessages.PUSH_BUTTON,
						"/mainscreen/PrincipalMenuState", "Button: More Games",
						"More_Games_Button", null);
				// As with buy, the vendor page opens only when game data exists, after the
				// tracking message has been sent.
				J2DM_GameData vendorGameData= J2DM_Evlenex.getInstance().getMyGameData();
				if (vendorGameData!=null)
					J2DM_Utilities.openBrowser( vendorGameData.getUrlVendor() );
				break;
			case J2DM_TypeButtons.TAPJOY:
				J2DM_TapJoyManager.getInstance().showOffers();
				break;
			}
			break;

		}

	}

	// ///////////////////////////////////////////////
	// METODOS DE INPUT ////////////////////////////
	// ///////////////////////////////////////////////

	public void update(){

	}

	/**
	 * Metodo utilizado para comprobar si ha sido pulsada una tecla especial.
	 * 
	 * @param keyType
	 *            Tipo de tecla pulsada.
	 */
	public void specialKeyPressed(int keyType) {

		// Only key type 5 is handled, by switching to StateExitGame; every other key type is
		// ignored.
		switch(keyType){

		case 5:
			_gameLoop.changeState(StateExitGame.class);
			break;

		}

	}

	// ///////////////////////////////////////////////
	// METODOS DE FINAL DE VIDA DEL OBJETO /////////
	// ///////////////////////////////////////////////

	/**
	 * Metodo que destruye todos los elementos que se crearon en este estado. Es
	 * llamado cuando se finaliza este estado y antes de pasar de estado.
	 */
	public void destroy() {

		// The inherited cleanup runs first; each field below is then destroyed and set to null, so
		// a second call to destroy skips it.
		super.destroy();

		if (_menu != null) {
			_menu.destroy();
			_menu = null;
		}
		if (_buttonTapPoints != null){
			// Removed from the SYSTEM stage layer before being destroyed, and the field cleared
			// afterwards.
			J2DM_Stage.getInstance().removeElement(_buttonTapPoints, J2DM_StageLayerTypes.SYSTEM);
			_buttonTapPoints.destroy();
			_buttonTapPoints = null;
		}
		if (_buttonTapJoy != null){
			J2DM_Stage.getInstance().removeElement(_buttonTapJoy, J2DM_StageLayerTypes.SYSTEM);
			_buttonTapJoy.destroy();
			_buttonTapJoy = null;
		}
		// Frees the same six ids requested in create, so the layout methods would find no images
		// until create loads them again.
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_MENU);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BACKGROUND_MENU);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_BUY);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.ICON_TAPJOY);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.TAPJOY_POINTS);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.MENU_LINES);
	}

}
