/*
 * A game screen that offers to unlock the current game mode by spending tap points. create
 * subscribes to point-refresh notifications and loads three images, and loadResourcesComplete then
 * builds a two-button menu whose buttons and title depend on whether the balance reaches the
 * unlock cost. Confirming disables both buttons and asks the points manager to spend. Its success
 * callback records the mode as unlocked and moves to level selection, while its failure callback
 * re-enables the buttons and shows an error title. Each handled press and spend outcome sends an
 * analytics event carrying the current mode, and destroy releases the menu, title, images and
 * subscription.
 */
package tv.evlenex.cubeMatch.states;

import java.util.Hashtable;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.core.TextKeys;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.cubeMatch.loaders.ExternalFiles;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.currency.ITapJoyRefreshPoints;
import tv.evlenex.j2dm.currency.ITapJoySpendTapPoints;
import tv.evlenex.j2dm.currency.J2DM_TapJoyManager;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.display.ui.IButtonCallBack;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithText;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.persistentData.J2DM_RecordLevel;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_WebTrendsTypeMessages;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;
import tv.evlenex.j2dm.system.input.J2DM_MouseEvent;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class StateTapJoyUnblockMode extends J2DM_AbstractState implements IButtonCallBack, ITapJoySpendTapPoints, ITapJoyRefreshPoints
{
	/**
	 * Unlock cost, read both by the balance check in loadResourcesComplete and by the spend
	 * request. A balance of 149 gets the earn-points layout, while 150 gets the confirm layout.
	 */
	public static int POINTS_UNBLOCK_LEVEL = 150; 
	private J2DM_SimpleMenu _menu;
	private J2DM_TextField _textFieldTitle;
	/**
	 * A 1x2 grid shared with the menu: [0][0] is the confirm or earn-points button, and [0][1] is
	 * always the back button.
	 */
	J2DM_GenericButton[][] _buttons;
	private J2DM_GenericButtonWithText _buttonTapPoints;
	
	public StateTapJoyUnblockMode()
	{}
	
	public StateTapJoyUnblockMode(J2DM_AbstractStateParameters params)
	{
		super(params);
	}

	@Override
	public void create()
	{
		// Subscribing before loading lets refreshPoints arrive while this state is alive. destroy
		// unsubscribes at the end.
		J2DM_TapJoyManager.getInstance().suscribeRefreshPointsElement(this);
		int[] itemsLoaderIds = {ExternalFiles.BUTTON_MENU,
				ExternalFiles.BACKGROUND_MENU,
				ExternalFiles.TAPJOY_POINTS};
		
		// The UI is not built here but in loadResourcesComplete, once these images are available.
		loadResources(itemsLoaderIds, false);	
	}

	protected void loadResourcesComplete()
	{
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(
				ExternalFiles.BUTTON_MENU);
		J2DM_Image imageBackGround = J2DM_Loader.getInstance().getImageById(
				ExternalFiles.BACKGROUND_MENU);
		J2DM_Loader.getInstance().getImageById(ExternalFiles.TAPJOY_POINTS);
		J2DM_Language lg = J2DM_Language.getInstance();
		String fontName = ScreenParametersApplication.FONT_GAME;

		_buttons = new J2DM_GenericButton[1][2];
		
		// The balance is read once, so the layout reflects the points at build time. A later
		// change shows up only if refreshPoints restarts the state.
		int points = J2DM_TapJoyManager.getInstance().getTapPoints();
		
		// With enough points the pair is OK/BACK labelled yes/no. Otherwise it is TAPJOY/BACK,
		// offering free points. Both branches use the same positions and background.
		if(points >= POINTS_UNBLOCK_LEVEL)
		{
			_buttons[0][0] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.OK,
					fontName, lg.getTextByKey(TextKeys.YES), this);
			_buttons[0][0].setX(ScreenParametersApplication.UNBLOCK_MODE_BTN_X0);
			_buttons[0][0].setY(ScreenParametersApplication.UNBLOCK_MODE_BTN_Y);
			
			_buttons[0][1] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.BACK, fontName,
					lg.getTextByKey(TextKeys.NO), this);
			_buttons[0][1].setX(ScreenParametersApplication.UNBLOCK_MODE_BTN_X1);
			_buttons[0][1].setY(ScreenParametersApplication.UNBLOCK_MODE_BTN_Y);
			
			// The menu receives the whole button grid plus a background sprite placed at the
			// origin.
			_menu = new J2DM_SimpleMenu(_buttons, new J2DM_Sprite(imageBackGround, new J2DM_Point(0, 0)));
			_menu.show();
			_textFieldTitle = new J2DM_TextField(ScreenParametersApplication.FONT_GAME,lg.getTextByKey(TextKeys.SPEND_TAPPOINTS_FOR_MODE));
			_textFieldTitle.setX(ScreenParametersApplication.UNBLOCK_MODE_TITLE_X);
			_textFieldTitle.setY(ScreenParametersApplication.UNBLOCK_MODE_TITLE_Y);
			// The title lives on the interface layer outside the menu, so destroy removes it from
			// the stage on its own.
			J2DM_Stage.getInstance().addElement(_textFieldTitle, J2DM_StageLayerTypes.INTERFACE);
		}
		else
		{
			_buttons[0][0] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.TAPJOY,
					fontName, lg.getTextByKey(TextKeys.GET_TAPPOINTS_FOR_FREE), this);
			_buttons[0][0].setX(ScreenParametersApplication.UNBLOCK_MODE_BTN_X0);
			_buttons[0][0].setY(ScreenParametersApplication.UNBLOCK_MODE_BTN_Y);
			
			_buttons[0][1] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.BACK, fontName,
					lg.getTextByKey(TextKeys.BACK), this);
			_buttons[0][1].setX(ScreenParametersApplication.UNBLOCK_MODE_BTN_X1);
			_buttons[0][1].setY(ScreenParametersApplication.UNBLOCK_MODE_BTN_Y);
			
			_menu = new J2DM_SimpleMenu(_buttons, new J2DM_Sprite(imageBackGround, new J2DM_Point(0, 0)));
			_menu.show();
			
			_textFieldTitle = new J2DM_TextField(ScreenParametersApplication.FONT_GAME,lg.getTextByKey(TextKeys.UNSUFFICENT_TAPPOINTS_FOR_MODE));
			_textFieldTitle.setX(ScreenParametersApplication.UNBLOCK_MODE_TITLE_X);
			_textFieldTitle.setY(ScreenParametersApplication.UNBLOCK_MODE_TITLE_Y);
			J2DM_Stage.getInstance().addElement(_textFieldTitle, J2DM_StageLayerTypes.INTERFACE);
		}
		
			
	}

	/**
	 * The single-argument refresh is treated as following a spend, so it restarts the state.
	 */
	public void refreshPoints(int earnedPoints)
	{
		refreshPoints(earnedPoints, true);
	}
	
	/**
	 * This returns at once while _buttonTapPoints is null, skipping both the label update and the
	 * restart. A negative earnedPoints keeps the old label. Restarting this same state class
	 * rebuilds the screen against the current balance.
	 */
	public void refreshPoints(int earnedPoints, boolean isSpend)
	{
		if(_buttonTapPoints == null)
			return;
		
		if(earnedPoints >= 0)
			_buttonTapPoints.setText(earnedPoints + "");
		
		if(isSpend)
			_gameLoop.changeState(StateTapJoyUnblockMode.class);
	}

	public void buttonEvent(int type, J2DM_GenericButton button)
	{
		// Only press-down events act. Other event types fall through with no effect.
		if (type == J2DM_MouseEvent.DOWN)
		{
			Hashtable hash = new Hashtable();
			int modeGame = SettingsGamePlay.getInstance().getCurrentModeGame();
			
			switch (button.getTypeButton())
			{
				case J2DM_TypeButtons.BACK:
					hash.put("modeGame",modeGame+"");
					hash.put("result","no");
					J2DM_WebtrendsManager.getInstance().sendData(
							J2DM_WebTrendsTypeMessages.SHOW_SCREEN, "/mainscreen/StateChooseGameMode",
							"UnblockMode", "UnblockMode",hash);
					
					_gameLoop.changeState(StateChooseGameMode.class);
				break;
	
				case J2DM_TypeButtons.OK:
					
					hash.put("modeGame",modeGame+"");
					hash.put("result","yes");
					J2DM_WebtrendsManager.getInstance().sendData(
							J2DM_WebTrendsTypeMessages.SHOW_SCREEN, "/mainscreen/StateChooseGameMode",
							"UnblockMode", "UnblockMode",hash);
					
					// Both buttons stay disabled while the spend request is pending, which blocks
					// a second spend or leaving mid-request. Only the failure callback enables
					// them again.
					_buttons[0][0].setEnable(false);
					_buttons[0][1].setEnable(false);
					// Passing this routes the outcome to spendTapPointsResponse or
					// spendTapPointsResponseFailed.
					J2DM_TapJoyManager.getInstance().spendTapPoints(POINTS_UNBLOCK_LEVEL, this);
				break;
				
				case J2DM_TypeButtons.TAPJOY:
					hash.put("modeGame",modeGame+"");
					J2DM_WebtrendsManager.getInstance().sendData(
							J2DM_WebTrendsTypeMessages.SHOW_SCREEN, "/mainscreen/StateChooseGameMode",
							"UnblockMode_Get_Free_TapPoints", "UnblockMode_Get_Free_TapPoints",hash);
									
					// Opening offers does not change state, so the screen stays as built until a
					// refresh or another press.
					J2DM_TapJoyManager.getInstance().showOffers();
				break;
			}
		}
		
	}

	public void spendTapPointsResponse(String response, int amount)
	{
		Hashtable hash = new Hashtable();
		int modeGame = SettingsGamePlay.getInstance().getCurrentModeGame();
		
		hash.put("modeGame",modeGame+"");
		J2DM_WebtrendsManager.getInstance().sendData(
				J2DM_WebTrendsTypeMessages.SHOW_SCREEN, "/mainscreen/StateChooseGameMode",
				"UnblockMode Succes", "UnblockMode Succes",hash);
		
		// Stores 1 for the current mode under a key derived from STATUS_MODE1 and the mode number,
		// which marks the mode as unlocked before moving on.
		J2DM_RecordLevel.getInstance().recordLevelByModeGame(J2DM_TapJoyManager.STATUS_MODE1+modeGame, 1);
		_gameLoop.changeState(StateChooseLevel.class);
	}

	public void spendTapPointsResponseFailed(String error)
	{
		Hashtable hash = new Hashtable();
		int modeGame = SettingsGamePlay.getInstance().getCurrentModeGame();
		
		hash.put("modeGame",modeGame+"");
		J2DM_WebtrendsManager.getInstance().sendData(
				J2DM_WebTrendsTypeMessages.SHOW_SCREEN, "/mainscreen/StateChooseGameMode",
				"UnblockMode Failed", "UnblockMode Failed",hash);
		
		// Restoring both buttons lets the user retry or back out, and the title switches to the
		// spending-error text.
		_buttons[0][0].setEnable(true);
		_buttons[0][1].setEnable(true);
		_textFieldTitle.setText(J2DM_Language.getInstance().getTextByKey(TextKeys.TAPJOY_ERROR_SPENDING));		
	}
	
	@Override
	public void specialKeyPressed(int type)
	{
		switch (type)
		{
			// Key code 5 leads to the same state as BACK but sends no analytics event.
			case 5:
				_gameLoop.changeState(StateChooseGameMode.class);
			break;
		}
	}
	
	@Override
	public void destroy()
	{
		// The base teardown runs first, then this state's own elements are released.
		super.destroy();
		if (_menu != null)
		{
			_menu.destroy();
			_menu = null;
		}
		
		if (_textFieldTitle != null)
		{
			J2DM_Stage.getInstance().removeElement(_textFieldTitle);
			_textFieldTitle.destroy();
			_textFieldTitle = null;
		}
		
		if(_buttonTapPoints != null)
		{
			// The tap-points button is removed from the system layer, unlike the title, which sits
			// on the interface layer.
			J2DM_Stage.getInstance().removeElement(_buttonTapPoints, J2DM_StageLayerTypes.SYSTEM);
			_buttonTapPoints.destroy();
			_buttonTapPoints = null;
		}
		
		// This frees the same three images that create requested, so a later state that needs them
		// must load them again.
		J2DM_Loader.getInstance().deleteItemContentById(
				ExternalFiles.BACKGROUND_MENU);
		J2DM_Loader.getInstance().deleteItemContentById(
				ExternalFiles.BUTTON_MENU);
		J2DM_Loader.getInstance().deleteItemContentById(
				ExternalFiles.TAPJOY_POINTS);
		
		// Unsubscribing keeps refreshPoints from reaching this state after teardown.
		J2DM_TapJoyManager.getInstance().unsuscribeRefreshPointsElement(this);
	}
}
