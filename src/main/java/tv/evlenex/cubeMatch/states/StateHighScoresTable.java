/*
 * Shows the high-score table for one game mode at a time: a list of names, a list of scores and a
 * title, drawn over a baked background with a pop-up window. create sends a screen view to
 * WebTrends, reads how many modes exist and asks for four images. loadResourcesComplete then
 * builds the menu and adds the three text fields to the stage's INTERFACE layer. When there is
 * more than one mode, the BACK and NEXT buttons move the shared mode index and refresh the texts.
 * The MENU button or key code 5 goes to the main menu. destroy removes the texts from the stage
 * and frees all four images.
 */
package tv.evlenex.cubeMatch.states;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.core.TextKeys;
import tv.evlenex.cubeMatch.loaders.ExternalFiles;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.display.ui.IButtonCallBack;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithText;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;
import tv.evlenex.j2dm.gameplay.J2DM_GamePlayParameters;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.persistentData.J2DM_HighScoreTable;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_WebTrendsTypeMessages;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;
import tv.evlenex.j2dm.system.input.J2DM_MouseEvent;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class StateHighScoresTable extends J2DM_AbstractState implements IButtonCallBack
{
	/**
	 * Count of game modes, read in create. It is the upper bound for NEXT and decides between the
	 * one-button and three-button layouts.
	 */
	private int _cantGameModes;
	/**
	 * The mode being shown. Being static, it outlives each instance, so the screen opens on
	 * whatever mode was shown last or was set through setIndGamesMode.
	 */
	private static int _indGameModes = 0;	
	private J2DM_SimpleMenu _menu;
	private J2DM_TextField _nameText;
	private J2DM_TextField _scoreText;
	private J2DM_TextField _textFieldModeGame;

	public StateHighScoresTable() 
	{
	}

	public StateHighScoresTable(J2DM_AbstractStateParameters stateParameters) 
	{
		super(stateParameters);
	}
	
	/**
	 * Lets other code read the mode index shared by every instance.
	 */
	public static int getIndGamesMode()
	{		
		return _indGameModes;
	}
	
	/**
	 * Sets the mode the next table opens on. No range check is made here, and the value is later
	 * used to index MODES_GAME and the high-score tables.
	 */
	public static void setIndGamesMode(int value)
	{
		_indGameModes = value;
	}

	
	public void create()
	{
		J2DM_WebtrendsManager.getInstance().sendData(J2DM_WebTrendsTypeMessages.SHOW_SCREEN, "/mainscreen/HighScoreState", "High Score State", "High_Score", null);
		_cantGameModes = J2DM_GamePlayParameters.getInstance().getCantGameModes();
		int[] itemsLoaderIds = { 
				ExternalFiles.BUTTON_MENU,
				ExternalFiles.BACKGROUND_MENU,
				ExternalFiles.POP_UP_WINDOW,
				ExternalFiles.DOTS
				};
		loadResources(itemsLoaderIds, false);
	}	
	
	/**
	 * The background, the pop-up centred at POP_UP_WINDOWS_X/Y and two dot images are drawn once
	 * into a stage-sized image. That image becomes the menu's sprite, so only the text fields are
	 * separate stage elements.
	 */
	protected void loadResourcesComplete()
	{		
		J2DM_Image imageBackGround = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_MENU);
		J2DM_Image imagePopUp = J2DM_Loader.getInstance().getImageById(ExternalFiles.POP_UP_WINDOW);
		J2DM_Image imageDots = J2DM_Loader.getInstance().getImageById(ExternalFiles.DOTS);
        
		J2DM_Image newImage = new J2DM_Image(J2DM_Image.getDefaultType(),J2DM_Stage.getInstance().getWidth(),J2DM_Stage.getInstance().getHeight());		
		J2DM_Graphics newGraphics = new J2DM_Graphics(newImage);
		newGraphics.drawImage(0, 0, J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight(), imageBackGround, J2DM_Graphics.LEFT | J2DM_Graphics.TOP);
        newGraphics.drawImage(ScreenParametersApplication.POP_UP_WINDOWS_X, ScreenParametersApplication.POP_UP_WINDOWS_Y, imagePopUp.getWidth(), imagePopUp.getHeight(), imagePopUp, J2DM_Graphics.HCENTER | J2DM_Graphics.VCENTER);
        // The dots sit at the pop-up's left edge, X - width/2 with a LEFT anchor, and at its right
        // edge, X + width/2 with a RIGHT anchor, so both stay inside the window, 6 pixels below
        // the title's Y.
        newGraphics.drawImage(ScreenParametersApplication.POP_UP_WINDOWS_X - imagePopUp.getWidth()/2, ScreenParametersApplication.HIGH_SCORES_TITLE_MODE_Y + 6, imageDots.getWidth(), imageDots.getHeight(), imageDots, J2DM_Graphics.LEFT | J2DM_Graphics.VCENTER);
        newGraphics.drawImage(ScreenParametersApplication.POP_UP_WINDOWS_X+ imagePopUp.getWidth()/2, ScreenParametersApplication.HIGH_SCORES_TITLE_MODE_Y + 6, imageDots.getWidth(), imageDots.getHeight(), imageDots, J2DM_Graphics.RIGHT | J2DM_Graphics.VCENTER);
        

		J2DM_GenericButton buttons[][];
		if (_cantGameModes > 1)
		{
			buttons = getButtonModeGames();
		}else
		{
			buttons = getButtonOneModeGame();
		}
		// The three-button layout opens with the point (0,1) and the one-button layout with (0,0),
		// the only cell its 1x1 grid has.
		J2DM_Point indSelected;
		if (_cantGameModes > 1)
		{
			indSelected = new J2DM_Point(0.0F,1.0F);
		} else
		{
			indSelected = new J2DM_Point(0.0F,0.0F);
		}		
		
		_menu = new J2DM_SimpleMenu(buttons,new J2DM_Sprite(newImage,new J2DM_Point(0.0F,0.0F)),indSelected);
		_menu.show();
		
		// Names and scores come as string arrays for the current mode and go into separate fields
		// with their own X positions.
		String[] nameTable = J2DM_HighScoreTable.getInstance().getNameTable(_indGameModes);
		_nameText = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, nameTable);
		_nameText.setX(ScreenParametersApplication.HIGH_SCORES_TEXTFIELD_NAMES_X);
		_nameText.setY(ScreenParametersApplication.HIGH_SCORES_TEXTFIELD_NAMES_Y);		 
		_nameText.setAnchorX(J2DM_Graphics.LEFT);
		// Adding fields to the stage means destroy must remove each one before destroying it.
		J2DM_Stage.getInstance().addElement(_nameText,J2DM_StageLayerTypes.INTERFACE);
		
		String[] scoreTable = J2DM_HighScoreTable.getInstance().getStringScoreTable(_indGameModes);		
		_scoreText = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, scoreTable);
		_scoreText.setX(ScreenParametersApplication.HIGH_SCORES_TEXTFIELD_SCORES_X);
		_scoreText.setY(ScreenParametersApplication.HIGH_SCORES_TEXTFIELD_SCORES_Y);	
		J2DM_Stage.getInstance().addElement(_scoreText,J2DM_StageLayerTypes.INTERFACE);				
		
		_textFieldModeGame = new J2DM_TextField(ScreenParametersApplication.FONT_GAME,(J2DM_Language.getInstance().getTextByKey(TextKeys.HIGHSCORES))+" - "+(J2DM_Language.getInstance().getTextByKey(TextKeys.MODES_GAME[_indGameModes])));
		J2DM_Stage.getInstance().addElement(_textFieldModeGame,J2DM_StageLayerTypes.INTERFACE);
		_textFieldModeGame.setX(ScreenParametersApplication.HIGH_SCORES_TITLE_MODE_X);
		_textFieldModeGame.setY(ScreenParametersApplication.HIGH_SCORES_TITLE_MODE_Y);				
		
	}
	
	/**
	 * Can only run after loadResourcesComplete, because the three fields it updates are created
	 * there. It rereads both tables and the title for the current _indGameModes.
	 */
	private void refreshTextFields() 
	{
		_nameText.setText(J2DM_HighScoreTable.getInstance().getNameTable(_indGameModes));
		_scoreText.setText(J2DM_HighScoreTable.getInstance().getStringScoreTable(_indGameModes));
		_textFieldModeGame.setText((J2DM_Language.getInstance().getTextByKey(TextKeys.HIGHSCORES))+" - "+(J2DM_Language.getInstance().getTextByKey(TextKeys.MODES_GAME[_indGameModes])));		
	}

	private J2DM_GenericButton[][] getButtonOneModeGame()
	{
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);		
		J2DM_GenericButton buttons[][] = new J2DM_GenericButton[1][1];		
		buttons[0][0] = new J2DM_GenericButtonWithText(imageButton,J2DM_TypeButtons.MENU, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.MENU),this);
		buttons[0][0].setX(ScreenParametersApplication.HIGH_SCORES_BTN_MENU_X);
		buttons[0][0].setY(ScreenParametersApplication.HIGH_SCORES_BTNS_Y);
		return buttons;
	}
	
	/**
	 * Lays out a 1x3 row (BACK, MENU, NEXT) that shares one Y and uses one X per button.
	 */
	private J2DM_GenericButton[][] getButtonModeGames()
	{
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);		
		J2DM_GenericButton buttons[][] = new J2DM_GenericButton[1][3];
		buttons[0][0] = new J2DM_GenericButtonWithText(imageButton,J2DM_TypeButtons.BACK, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.BACK_GRAPHICS),this);
		buttons[0][0].setX(ScreenParametersApplication.HIGH_SCORES_BTN_BACK_X);
		buttons[0][0].setY(ScreenParametersApplication.HIGH_SCORES_BTNS_Y);
		
		buttons[0][1] = new J2DM_GenericButtonWithText(imageButton,J2DM_TypeButtons.MENU, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.MENU),this);
		buttons[0][1].setX(ScreenParametersApplication.HIGH_SCORES_BTN_MENU_X);
		buttons[0][1].setY(ScreenParametersApplication.HIGH_SCORES_BTNS_Y);
		
		buttons[0][2] = new J2DM_GenericButtonWithText(imageButton,J2DM_TypeButtons.NEXT, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.NEXT_GRAPHICS),this);
		buttons[0][2].setX(ScreenParametersApplication.HIGH_SCORES_BTN_NEXT_X);
		buttons[0][2].setY(ScreenParametersApplication.HIGH_SCORES_BTNS_Y);
		
		return buttons;		
	}
	
	/**
	 * Only DOWN events act. BACK and NEXT change the index only while it stays within 0 to
	 * _cantGameModes - 1. With 3 modes and index 2, NEXT does nothing and BACK makes it 1. Only
	 * when the index changes are the texts refreshed.
	 */
	public void buttonEvent(int eventType, J2DM_GenericButton button)
	{
		if (eventType == J2DM_MouseEvent.DOWN)
		{
			switch (button.getTypeButton())
			{
			case J2DM_TypeButtons.MENU:
				_gameLoop.changeState(StatePrincipalMenu.class);
				break;
			case J2DM_TypeButtons.BACK:
				if (_indGameModes-1 >= 0)
				{
					_indGameModes--;
					refreshTextFields();
				}
				break;
				
			case J2DM_TypeButtons.NEXT:
				if (_indGameModes+1 < _cantGameModes)
				{
					_indGameModes++;
					refreshTextFields();
				}
				break;
				
			}
		}
	}
	/**
	 * Key code 5 goes to the main menu, and every other code is ignored.
	 */
	public void specialKeyPressed(int keyCode)
	{
		switch (keyCode)
		{
		case 5:
			_gameLoop.changeState(StatePrincipalMenu.class);
			break;			
		}	
	}
		
	/**
	 * Each text field is removed from the INTERFACE layer, then destroyed. The null checks cover a
	 * destroy that comes before loadResourcesComplete has run.
	 */
	public void destroy()
	{
		super.destroy();	
		if (_menu!=null)
		{
			_menu.destroy();
			_menu = null;
		}
		if (_scoreText!=null)
		{
			J2DM_Stage.getInstance().removeElement(_scoreText,J2DM_StageLayerTypes.INTERFACE);
			_scoreText.destroy();
			_scoreText = null;
		}
		if (_nameText!=null)
		{
			J2DM_Stage.getInstance().removeElement(_nameText,J2DM_StageLayerTypes.INTERFACE);
			_nameText.destroy();
			_nameText = null;			
		}
		if (_textFieldModeGame!=null)
		{
			J2DM_Stage.getInstance().removeElement(_textFieldModeGame,J2DM_StageLayerTypes.INTERFACE);
			_textFieldModeGame.destroy();
			_textFieldModeGame = null;			
		}	
		// Frees the same four images that create asked for.
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_MENU);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BACKGROUND_MENU);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.POP_UP_WINDOW);
		J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.DOTS);
		
	}	
	
}
