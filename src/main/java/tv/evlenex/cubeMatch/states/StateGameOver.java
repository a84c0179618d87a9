/*
 * Shows the game-over screen: banner buttons that each open another game's free version in the
 * browser, plus a button that moves on to the high-score table or the main menu. create asks for
 * the images, and loadResourcesComplete then bakes the background, a caption and the banner
 * rectangle into one image and builds the button grid over it. Each banner button reports through
 * buttonEvent with a type code that holds its index into _gameData. On Android none of this is
 * built and create changes state at once. destroy frees the menu and the banner images.
 */
package tv.evlenex.cubeMatch.states;

import java.util.Hashtable;

import srcRes.ScreenParametersScreen;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.core.CommonDrawingFunctions;
import tv.evlenex.cubeMatch.core.TextKeys;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.cubeMatch.loaders.ExternalFiles;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.display.ui.IButtonCallBack;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithText;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;
import tv.evlenex.j2dm.evlenex.J2DM_GameData;
import tv.evlenex.j2dm.evlenex.J2DM_Evlenex;
import tv.evlenex.j2dm.evlenex.J2DM_Platform;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.persistentData.J2DM_HighScoreTable;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_Utilities;
import tv.evlenex.j2dm.platform.J2DM_WebTrendsTypeMessages;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.system.input.J2DM_MouseEvent;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class StateGameOver extends J2DM_AbstractState implements IButtonCallBack
{
	/**
	 * Built in loadResourcesComplete; stays null on Android, which is why destroy checks it.
	 */
	private J2DM_SimpleMenu _menu;
	private J2DM_GameData[] _gameData;
	/**
	 * Slots 0 and 1 hold the shared button and background images, and slot i+2 holds the image of
	 * _gameData[i].
	 */
	private int[] _itemsLoaderIds;

	public StateGameOver() 
	{		
	}
	public StateGameOver(J2DM_AbstractStateParameters stateParameters) 
	{
		super(stateParameters);
	}
	/**
	 * Both branches end in the same test as the NEXT button: a score that fits the table for the
	 * current mode leads to StateHighScoresTable, and any other score leads to the main menu.
	 */
	public void create()
	{
		if (J2DM_AbstractGameLoop.getCurrentPlatform() == J2DM_Platform.ANDROID)
		{
			int modeGame = SettingsGamePlay.getInstance().getCurrentModeGame();
			int score = SettingsGamePlay.getInstance().getCurrentScore();
			if (J2DM_HighScoreTable.getInstance().canAddScore(modeGame,score)) 
			{
				_gameLoop.changeState(StateHighScoresTable.class);
			} else 
			{
				_gameLoop.changeState(StatePrincipalMenu.class);
			}
		}else
		{
			_gameData = J2DM_Evlenex.getInstance().getGameDataSpam();
			// Two fixed images plus one per game, so 3 games give 5 ids.
			_itemsLoaderIds = new int[_gameData.length+2]; 
			_itemsLoaderIds[0] = ExternalFiles.BUTTON_MENU;
			_itemsLoaderIds[1] = ExternalFiles.BACKGROUND_MENU;
			for (int i = 0; i < _gameData.length; i++)
			{
				_itemsLoaderIds[i+2] = _gameData[i].getIdExternalFileImage(); 
			}			
			loadResources(_itemsLoaderIds, false);
		}		
	}

	protected void loadResourcesComplete()
	{		
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);
		J2DM_Image imageBackground = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_MENU);
		J2DM_Image newImage = new J2DM_Image(J2DM_Image.getDefaultType(),J2DM_Stage.getInstance().getWidth(),J2DM_Stage.getInstance().getHeight());		
		J2DM_Graphics newGraphics = new J2DM_Graphics(newImage);
		newGraphics.drawImage(0, 0, J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight(), imageBackground, J2DM_Graphics.LEFT | J2DM_Graphics.TOP);
		CommonDrawingFunctions.drawRectangleSpam(newGraphics);
		
		J2DM_TextField textField = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.TRY_OTHER_GAMES) );
		textField.setX(ScreenParametersScreen.WIDTH_GAME / 2);
		textField.setY(ScreenParametersApplication.GAMEOVER_TXT_TRY_OTHER_GAMES_Y);					
		textField.setAnchorX(J2DM_Graphics.HCENTER);
		textField.setAnchorY(J2DM_Graphics.TOP);		
		textField.draw(newGraphics);
		textField.destroy();
		textField = null;		
		
		
		// A rows count of (cantSpam / columns) + 1 leaves one extra row for the NEXT button, and a
		// partial last row of banners adds another. With 3 banners and 2 columns, rows = 1 + 1,
		// then the remainder makes it 3: banners fill [0][0], [0][1] and [1][0], and NEXT goes in
		// [2][0].
		int cantSpam = _gameData.length;		
		int columns = ScreenParametersApplication.CANT_COLUMNS_SPAM;
		int rows = (cantSpam /columns)+1;
		if (cantSpam % columns != 0)
		{			
			if (columns != 1)
				rows++;
		}
		
		// Cells with no banner stay null.
		J2DM_GenericButton buttons[][] = new J2DM_GenericButton[rows][columns];
	
		for (int i = 0; i < cantSpam; i++)
		{
			// The type code LINK_GAME1 + i is how buttonEvent finds this banner's entry in
			// _gameData again. Each banner's X steps by DELTAX per column and its Y by DELTAY per
			// row.
			buttons[i/columns][i%columns] = new J2DM_GenericButton(J2DM_Loader.getInstance().getImageById(_itemsLoaderIds[i+2]),J2DM_TypeButtons.LINK_GAME1+i, this);
			buttons[i/columns][i%columns].setX(ScreenParametersApplication.GAMEOVER_SPAM_X + (ScreenParametersApplication.GAMEOVER_SPAM_DELTAX* (i%columns)));
			buttons[i/columns][i%columns].setY(ScreenParametersApplication.GAMEOVER_SPAM_Y + (ScreenParametersApplication.GAMEOVER_SPAM_DELTAY * (i/columns)));			
			// When the last banner's index is even, it moves to the middle of the column span.
			// With 2 columns and 3 banners, i = 2 lands at GAMEOVER_SPAM_X + DELTAX / 2.
			if (i == cantSpam-1)
			{//last spam button
				if (i%2==0)
				{
					buttons[i/columns][i%columns].setX(ScreenParametersApplication.GAMEOVER_SPAM_X + ((ScreenParametersApplication.GAMEOVER_SPAM_DELTAX* (columns-1))/2));
				}
			}			
			
		}
		// The NEXT button takes the first cell of the row kept free above, with its own fixed Y.
		buttons[rows-1][0] = new J2DM_GenericButtonWithText(imageButton,J2DM_TypeButtons.NEXT, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.NEXT),this);
		buttons[rows-1][0].setX(ScreenParametersApplication.GAMEOVER_SPAM_X + (ScreenParametersApplication.GAMEOVER_SPAM_DELTAX / 2));
		buttons[rows-1][0].setY(ScreenParametersApplication.GAMEOVER_BTN_NEXT_Y);	
		// The baked image becomes the menu's backdrop sprite at the origin.
		_menu = new J2DM_SimpleMenu(buttons,new J2DM_Sprite(newImage,new J2DM_Point(0.0F,0.0F)));
		
		_menu.show();
	}
	/**
	 * Only DOWN events act. NEXT leaves the screen. Any other type counts as a banner: its entry
	 * is found by subtracting LINK_GAME1, a button press is sent to WebTrends with the game's
	 * name, and the game's free-version URL opens.
	 */
	public void buttonEvent(int eventType, J2DM_GenericButton button)
	{		
		if (eventType == J2DM_MouseEvent.DOWN)
		{
			switch (button.getTypeButton())
			{			
			case J2DM_TypeButtons.NEXT:

				int modeGame = SettingsGamePlay.getInstance().getCurrentModeGame();
				int score = SettingsGamePlay.getInstance().getCurrentScore();
				if (J2DM_HighScoreTable.getInstance().canAddScore(modeGame,score)) 
				{
					_gameLoop.changeState(StateHighScoresTable.class);
				} else 
				{
					_gameLoop.changeState(StatePrincipalMenu.class);
				}
				break;
				
			default:
				// With LINK_GAME1 + 1 the entry is _gameData[1].
				String gameName = _gameData[button.getTypeButton()-J2DM_TypeButtons.LINK_GAME1].getGameName();
				Hashtable parameters = new Hashtable();
				parameters.put("banner",gameName);
				J2DM_WebtrendsManager.getInstance().sendData(J2DM_WebTrendsTypeMessages.PUSH_BUTTON, "/mainscreen/GameOverState", "SPAM:"+gameName, "Banner_Spam", parameters);
				J2DM_Utilities.openBrowser( _gameData[button.getTypeButton()-J2DM_TypeButtons.LINK_GAME1].getUrlFreeVersion() );				
			}
		}

	}

	/**
	 * Only the per-game banner images are deleted from the loader here. The guard skips this when
	 * create took the Android branch.
	 */
	public void destroy()
	{		
		super.destroy();	
		if (_menu!=null)
		{
			_menu.destroy();
			_menu = null;
		}
		if (_gameData != null)
		{
			for (int i = 0; i < _gameData.length; i++)
			{
				J2DM_Loader.getInstance().deleteItemContentById(_gameData[i].getIdExternalFileImage());
			}				
		}		
	}	
}
