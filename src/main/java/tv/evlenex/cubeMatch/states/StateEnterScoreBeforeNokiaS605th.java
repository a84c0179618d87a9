/*
 * Shows the game-over pop-up at the end of a match and sends the player either to name entry or to
 * the game-over screen. create asks the loader for the menu button and pop-up images, and
 * loadResourcesComplete runs once they are ready. It reports the screen with score and mode, asks
 * the high-score table whether the score qualifies, and paints the pop-up and its texts directly
 * into the gameplay image held by SettingsGamePlay. That image then becomes the background of a
 * one-button menu, and buttonEvent uses the flag stored earlier to choose the next state. destroy
 * releases the loaded images and the menu.
 */
package tv.evlenex.cubeMatch.states;

import java.util.Hashtable;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.core.TextKeys;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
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
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.persistentData.J2DM_HighScoreTable;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_WebTrendsTypeMessages;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.system.input.J2DM_MouseEvent;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class StateEnterScoreBeforeNokiaS605th extends J2DM_AbstractState implements IButtonCallBack
{
    
    private J2DM_SimpleMenu _menu;
    /**
     * Set once in loadResourcesComplete and read by buttonEvent, so the button's destination
     * depends on whether the score could enter the high-score table at that moment.
     */
    private boolean _flagAddScore;
    
    public StateEnterScoreBeforeNokiaS605th()
    {
    }
    
    public StateEnterScoreBeforeNokiaS605th( J2DM_AbstractStateParameters stateParam )
    {
        super( stateParam );
    }
    
    public void create()
    {
        int[] itemsLoaderIds =
        {
            ExternalFiles.BUTTON_MENU, ExternalFiles.POP_UP_WINDOW
        };
        // Everything that needs these images waits for loadResourcesComplete rather than running
        // here.
        this.loadResources( itemsLoaderIds, false );
    }

    protected void loadResourcesComplete()
    {
        //get score and modeGame
        Hashtable data = new Hashtable();
        // Values become strings by concatenation with an empty string before they go into the
        // Hashtable sent with the screen report.
        data.put( "score",
                SettingsGamePlay.getInstance().getCurrentScore() + "" );
        data.put( "modeGame",
                SettingsGamePlay.getInstance().getCurrentModeGame() + "" );
        J2DM_WebtrendsManager.getInstance().sendData(
                J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
                "/mainscreen/EnterScoreState",
                "Before Enter Score State",
                "Before_Enter_Score",
                data );

        int modeGame = SettingsGamePlay.getInstance().getCurrentModeGame();
        int score = SettingsGamePlay.getInstance().getCurrentScore();

        // Checked only once here; a change to the high-score table after this point does not move
        // the button's target.
        this._flagAddScore = J2DM_HighScoreTable.getInstance().canAddScore(modeGame, score);

        //put the menu:

        J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById( ExternalFiles.BUTTON_MENU );
        J2DM_Image imageBackground = SettingsGamePlay.getInstance().getImage();

        // Drawing goes into the shared gameplay image itself, not into a copy made here, so the
        // pop-up, title and prompt stay baked into that image.
        J2DM_Graphics backGroundGraphics = imageBackground.getGraphics();

        J2DM_Image _imagePopUp = J2DM_Loader.getInstance().getImageById( ExternalFiles.POP_UP_WINDOW );

        // The HCENTER|VCENTER anchor centres the pop-up on the PAUSE_WINDOWS point, so those
        // coordinates are its middle, not its top-left corner.
        backGroundGraphics.drawImage(
                ScreenParametersApplication.PAUSE_WINDOWS_X,
                ScreenParametersApplication.PAUSE_WINDOWS_Y,
                _imagePopUp.getWidth(),
                _imagePopUp.getHeight(),
                _imagePopUp,
                J2DM_Graphics.HCENTER | J2DM_Graphics.VCENTER);


        J2DM_TextField textField = new J2DM_TextField(
                ScreenParametersApplication.FONT_GAME,
            J2DM_Language.getInstance().getTextByKey( TextKeys.GAME_OVER ) );
        textField.draw(
                imageBackground.getGraphics(),
                ScreenParametersApplication.PAUSE_WINDOWS_TXT_X,
                ScreenParametersApplication.PAUSE_WINDOWS_TXT_Y,
                J2DM_Graphics.HCENTER,
                J2DM_Graphics.VCENTER);
        // The text field only serves to rasterize the title into the image, so it is destroyed
        // right after drawing.
        textField.destroy();
        textField = null;

        // The prompt to enter a name is painted only when the score qualifies; otherwise the
        // pop-up shows just the GAME_OVER title.
        if ( this._flagAddScore == true )
        {
            J2DM_TextField enterTxt = new J2DM_TextField(
            		ScreenParametersApplication.FONT_GAME,
            		J2DM_Language.getInstance().getTextByKey( TextKeys.PRESS_TO_ENTER_YOUR_NAME ) );
            enterTxt.setX( ScreenParametersApplication.ENTER_YOUR_NAME_TXT_X );
            enterTxt.setY( ScreenParametersApplication.ENTER_YOUR_NAME_TXT_Y );
            
            enterTxt.draw( backGroundGraphics );
            enterTxt.destroy();
        }

        // A 1x1 grid: the menu has a single button, labelled NEXT whatever the flag says; only its
        // target differs.
        J2DM_GenericButton[][] menuButtons = new J2DM_GenericButton[1][1];
        menuButtons[0][0] = new J2DM_GenericButtonWithText(
            imageButton, J2DM_TypeButtons.MENU, 
            ScreenParametersApplication.FONT_GAME,
            J2DM_Language.getInstance().getTextByKey( TextKeys.NEXT ), this );
        menuButtons[0][0].setX( ScreenParametersApplication.ENTER_SCORE_BTN_X );
        menuButtons[0][0].setY( ScreenParametersApplication.ENTER_SCORE_BTN_Y );

        // The composited gameplay image, placed at origin 0,0, serves as the full-screen menu
        // background.
        this._menu = new J2DM_SimpleMenu( menuButtons, new J2DM_Sprite( imageBackground, new J2DM_Point( 0, 0 ) ) );
        this._menu.show();
    }
    
    public void buttonEvent( int codeEvent, J2DM_GenericButton source )
    {
        // Only the DOWN event triggers a state change; other event codes are ignored.
        if ( codeEvent == J2DM_MouseEvent.DOWN )
        {
            if ( this._flagAddScore == true )
            {
                this._gameLoop.changeState( StateEnterScoreNokiaS605th.class );    
            }
            else
            {
                this._gameLoop.changeState( StateGameOver.class );
            }
        }
    }
    
    public void destroy()
    {
        // Releases the loaded images and the menu but does not call SettingsGamePlay.destroyImage,
        // so the composited gameplay image is left to SettingsGamePlay.
        super.destroy();
        
        //unload button and pop-up images
        J2DM_Loader.getInstance().deleteItemContentById( ExternalFiles.BUTTON_MENU );
        J2DM_Loader.getInstance().deleteItemContentById( ExternalFiles.POP_UP_WINDOW );
        
        if (_menu != null)
        {
        	_menu.destroy();
            _menu = null;
        }
    }
}
