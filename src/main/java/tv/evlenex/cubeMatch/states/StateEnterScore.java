/*
 * Shows the end-of-game screen where a player whose score qualifies for the high score table types
 * a name. create records the game mode for StateHighScoresTable and sends one device straight to
 * StateEnterScoreBeforeNokiaS605th. Otherwise it checks the score, may switch one Nokia device to
 * portrait and requests four images. loadResourcesComplete paints the popup, the titles and an
 * optional OK graphic into the SettingsGamePlay image, builds a one-button menu over it and, for a
 * qualifying score, adds an upper-case input field. Any button event or one of three key codes
 * runs actionButton once, which saves the name and score when allowed and moves to StateGameOver;
 * destroy undoes the orientation, keyboard and stage changes.
 */
package tv.evlenex.cubeMatch.states;

import java.util.Hashtable;

import srcRes.ScreenParametersScreen;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.core.TextKeys;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.cubeMatch.loaders.ExternalFiles;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.display.textfield.J2DM_InputText;
import tv.evlenex.j2dm.display.textfield.J2DM_InputTextSpecial;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.display.ui.IButtonCallBack;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithText;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithTextAndAlpha;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;
import tv.evlenex.j2dm.evlenex.J2DM_Devices;
import tv.evlenex.j2dm.evlenex.J2DM_Platform;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.persistentData.J2DM_HighScoreTable;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_WebTrendsTypeMessages;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_ScreenOrientation;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;
import tv.evlenex.j2dm.system.input.J2DM_KeyboardTypes;
import tv.evlenex.j2dm.system.input.J2DM_MouseEvent;
import tv.evlenex.j2dm.utils.J2DM_Point;

/**
 * <code>StateEnterScore</code> allow to enter a name if you beat a score.
 * 
 */
public class StateEnterScore extends J2DM_AbstractState implements IButtonCallBack
{
    //----------------------------------------------------------------------------
    //  private members
    //----------------------------------------------------------------------------
    private J2DM_SimpleMenu         _menu;
    /**
     * Name entry field, created only in loadResourcesComplete and only for a qualifying score;
     * otherwise it stays null, which destroy checks for.
     */
    private J2DM_InputText          _inputText;
    /**
     * Whether the current score can enter the table for the current mode. It is decided once in
     * create and then read by the later steps: drawing the prompt, creating the input, choosing UP
     * or DOWN in buttonEvent, saving in actionButton and restoring the orientation in destroy.
     */
    private boolean                 _flagAddScore;
    /**
     * Set on the first actionButton call, so that a button event plus a key press, or repeated
     * events, save the score and change state only once.
     */
    private boolean                 _flagActionButton;
    
    //----------------------------------------------------------------------------
    //  Constructor
    //----------------------------------------------------------------------------
    public StateEnterScore()
    {
        super();
    }

    public StateEnterScore(J2DM_AbstractStateParameters parameters)
    {
        super(parameters);
    }

    //----------------------------------------------------------------------------
    //  Override State's methods
    //----------------------------------------------------------------------------
    /**
     * In this method, you can create elements needed to show UI  
     */
    public void create()
    {
        // Passes the mode just played to StateHighScoresTable on both branches below.
        StateHighScoresTable.setIndGamesMode(SettingsGamePlay.getInstance().getCurrentModeGame());
        
        // On this device the state hands over at once to another state without loading anything.
        // _menu and _inputText then stay null and _flagAddScore stays false, which the checks in
        // destroy allow for.
        if(J2DM_AbstractGameLoop.getCurrentDevice() == J2DM_Devices.NOKIA_640x360)
        {
            _gameLoop.changeState(StateEnterScoreBeforeNokiaS605th.class);
        }
        else
        {
            int modeGame            = SettingsGamePlay.getInstance().getCurrentModeGame();
            int score               = SettingsGamePlay.getInstance().getCurrentScore();
            // Worked out before loading, so the portrait switch below and every step in
            // loadResourcesComplete use the same answer.
            _flagAddScore           = J2DM_HighScoreTable.getInstance().canAddScore(modeGame, score);
            _flagActionButton       = false;
            
            int platform = J2DM_AbstractGameLoop.getCurrentPlatform();
            // The portrait switch happens only for a qualifying score on this device; destroy
            // tests the same three conditions to reverse it.
            if (platform == J2DM_Platform.NOKIA && J2DM_AbstractGameLoop.getCurrentDevice() == J2DM_Devices.NOKIA_400x240 && _flagAddScore)
            {
                J2DM_Stage.getInstance().setOrientationScreen(J2DM_ScreenOrientation.PORTRAIT);
            }
            
            // BUTTON_SEL_LEVEL supplies the OK image drawn for grid keyboards.
            int[] itemsLoaderIds = new int[]{ExternalFiles.BUTTON_MENU, ExternalFiles.BUTTON_SEL_LEVEL, ExternalFiles.BACKGROUND_MENU, ExternalFiles.POP_UP_WINDOW};
            loadResources(itemsLoaderIds, false);
        }
	}

    /**
     * This method is called when the <code>J2DM_Loader</code> finish the loading.
     */
    protected void loadResourcesComplete()
    {
        Hashtable hashParameters = new Hashtable();
        hashParameters.put("score", SettingsGamePlay.getInstance().getCurrentScore() + "");
        hashParameters.put("modeGame", SettingsGamePlay.getInstance().getCurrentModeGame() + "");
        // Analytics screen event carrying the score and mode as strings.
        J2DM_WebtrendsManager.getInstance().sendData(J2DM_WebTrendsTypeMessages.SHOW_SCREEN,"/mainscreen/EnterScoreState", "Enter Score State", "Enter_Score", hashParameters);
        
        // Subscribes this state for keyboard input; the matching unsuscribeKeyboardElement call is
        // in destroy.
        J2DM_Stage.getInstance().suscribeKeyboardElement(this);
        
        J2DM_Image imageButton              = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);
        J2DM_Image imageButtonOk            = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_SEL_LEVEL);
        
        // Everything below is painted straight into this image, which then serves as the menu's
        // backdrop. The popup, the titles and the OK graphic are therefore pixels, not live
        // elements.
        J2DM_Image imageBackground = SettingsGamePlay.getInstance().getImage();
        J2DM_Graphics backGroundGraphics = imageBackground.getGraphics();
        
        J2DM_Image imagePopUp = J2DM_Loader.getInstance().getImageById(ExternalFiles.POP_UP_WINDOW);
        // The HCENTER | VCENTER anchor centres the popup on ENTER_YOUR_NAME_WINDOWS_X/Y.
        imageBackground.getGraphics().drawImage(ScreenParametersApplication.ENTER_YOUR_NAME_WINDOWS_X, ScreenParametersApplication.ENTER_YOUR_NAME_WINDOWS_Y, imagePopUp.getWidth(), imagePopUp.getHeight(), imagePopUp, J2DM_Graphics.HCENTER | J2DM_Graphics.VCENTER);
        
        J2DM_Stage.getInstance().activateTouchKeyboard();
        
        J2DM_TextField textField = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.GAME_OVER));
        textField.draw(backGroundGraphics, ScreenParametersApplication.ENTER_YOUR_NAME_TITLE_X, ScreenParametersApplication.ENTER_YOUR_NAME_TITLE_Y, J2DM_Graphics.HCENTER, J2DM_Graphics.VCENTER);
        // Only the drawn pixels are needed, so the temporary field is destroyed right after
        // drawing.
        textField.destroy();
        
        if (_flagAddScore)
        {
            J2DM_TextField textField2 = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.ENTER_YOUR_NAME));
            textField2.setX(ScreenParametersApplication.ENTER_YOUR_NAME_TXT_X);
            textField2.setY(ScreenParametersApplication.ENTER_YOUR_NAME_TXT_Y);
            textField2.draw(backGroundGraphics);
        }
            
        // A single END button of type MENU. buttonEvent does not check the button type, so this
        // button simply triggers actionButton.
        J2DM_GenericButton[][] buttons  = new J2DM_GenericButton[1][1];
       
        buttons[0][0] = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.MENU, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.END), this);
        buttons[0][0].setX(ScreenParametersApplication.ENTER_SCORE_BTN_X);
        buttons[0][0].setY(ScreenParametersApplication.ENTER_SCORE_BTN_Y);
        
        _menu = new J2DM_SimpleMenu(buttons, new J2DM_Sprite(imageBackground, new J2DM_Point(0,0)));
        _menu.show();
        
        if (_flagAddScore)
        {
            // On a GRID_KEY_MAT keyboard the special input is used, and an OK button in its
            // rollover look is painted half its width from the left and half its height above
            // HEIGHT_GAME. That button object is then destroyed, so it is a picture only and not
            // part of the menu.
            if (J2DM_AbstractGameLoop.getCurrentKeyboard() == J2DM_KeyboardTypes.GRID_KEY_MAT)
            {
                _inputText = new J2DM_InputTextSpecial(ScreenParametersApplication.FONT_GAME, ScreenParametersApplication.MAX_CHARS_IN_SCORE);
                
                J2DM_GenericButtonWithTextAndAlpha buttonsText = new J2DM_GenericButtonWithTextAndAlpha(imageButtonOk, J2DM_TypeButtons.OK, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.OK), this);
                buttonsText.setX(buttonsText.getWidth() / 2);
                buttonsText.setY(ScreenParametersScreen.HEIGHT_GAME - buttonsText.getHeight() / 2);
                buttonsText.gotoAndStop(J2DM_GenericButton.ROLLOVER_STATE);
                buttonsText.draw(backGroundGraphics);
                buttonsText.destroy();
                buttonsText = null;
            }
            else
            {
                _inputText = new J2DM_InputText(ScreenParametersApplication.FONT_GAME, ScreenParametersApplication.MAX_CHARS_IN_SCORE);
            }
            
            _inputText.setX(ScreenParametersApplication.ENTER_SCORE_INPUT_X);
            _inputText.setY(ScreenParametersApplication.ENTER_SCORE_INPUT_Y);
            _inputText.setAnchorX(J2DM_Graphics.LEFT);
            // The left anchor keeps the start of the name at ENTER_SCORE_INPUT_X as the text
            // grows, and entered text is forced to upper case.
            _inputText.setForceLowerUpperCase(J2DM_InputText.UPPER_CASE);
            
            J2DM_Stage.getInstance().addElement(_inputText, J2DM_StageLayerTypes.INTERFACE);
            
            // The touch keyboard is activated a second time here, once the input field exists.
            J2DM_Stage.getInstance().activateTouchKeyboard();
            
        }
    }
    
    /**
     * This method is called from buttons
     */
    public void buttonEvent(int eventType, J2DM_GenericButton gb)
    {
        int platform = J2DM_AbstractGameLoop.getCurrentPlatform();
        // On the Nokia 400x240 device with a qualifying score, buttons act on release (UP); in
        // every other case they act on press (DOWN).
        if (platform == J2DM_Platform.NOKIA && J2DM_AbstractGameLoop.getCurrentDevice() == J2DM_Devices.NOKIA_400x240 && _flagAddScore)
        {
            if (eventType == J2DM_MouseEvent.UP)
            {
                actionButton();
            }
        }
        else if (eventType == J2DM_MouseEvent.DOWN)
        {
            actionButton();
        }
    }
    
    public void specialKeyPressed(int keyCode)
    {
        switch(keyCode)
        {
            // These three key codes all run the same action as the button; any other key is
            // ignored.
            case -10:
            case -6:
            case 14:
                actionButton();
                break;
        }
    }
    
    public void actionButton()
    {
        // Guards against a second run, so only the first call saves the score and changes state.
        if (!_flagActionButton)
        {
            _flagActionButton = true;
			
            if (_flagAddScore)
            {
                int modeGame = SettingsGamePlay.getInstance().getCurrentModeGame();
                int score    = SettingsGamePlay.getInstance().getCurrentScore();
                // The saved name is the first element of the input's text array, and the mode and
                // score are read again from SettingsGamePlay.
                J2DM_HighScoreTable.getInstance().addNewScore(modeGame , score, _inputText.getText()[0]);
            }
            
            // Reached whether or not a score was saved.
            _gameLoop.changeState(StateGameOver.class);
        }
    }
    
    /**
     * This method is called from State, when is destroying.
     */
    public void destroy()
    {
        // The base teardown runs first, then the popup content and the device-specific changes are
        // released.
        super.destroy();
        
        
        J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.POP_UP_WINDOW);
        
        int platform = J2DM_AbstractGameLoop.getCurrentPlatform();
        // Same conditions as the portrait switch in create, so the orientation is restored only
        // when create changed it.
        if (platform == J2DM_Platform.NOKIA && J2DM_AbstractGameLoop.getCurrentDevice() == J2DM_Devices.NOKIA_400x240 && _flagAddScore)
        {
            J2DM_Stage.getInstance().setOrientationScreen(1);
            J2DM_Stage.getInstance().deactivateTouchKeyboard();
        }
        
        J2DM_Stage.getInstance().unsuscribeKeyboardElement(this);
        // Unsubscribing and turning off the touch keyboard happen unconditionally, matching the
        // subscribe and activate calls in loadResourcesComplete.
        J2DM_Stage.getInstance().deactivateTouchKeyboard();
        
        J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_MENU);
       
        if (_inputText != null)
        {
            // Taken off the INTERFACE layer before its own destroy, mirroring how it was added.
            J2DM_Stage.getInstance().removeElement(_inputText, J2DM_StageLayerTypes.INTERFACE);
            _inputText.destroy();
            _inputText = null;
        }
        
        if (_menu != null)
        {
            _menu.destroy();
            _menu = null;
        }
    }
}
