/*
 * Level-complete screen. create reports the finished level, score and mode, then requests the
 * button and pop-up images. loadResourcesComplete plays the finish sound when sound is enabled and
 * picks a title and button according to whether this was the last level. It paints the pop-up and
 * title into the gameplay image from SettingsGamePlay and uses that image as the menu background.
 * It then updates the best level reached for the current mode and advances the current level, so
 * the level is already incremented before the player presses anything. buttonEvent leads to the
 * main menu after the last level and to the ad screen otherwise; destroy frees the menu, gameplay
 * image, loaded images and sound.
 */
package tv.evlenex.cubeMatch.states;

import java.util.Hashtable;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.core.TextKeys;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.cubeMatch.loaders.ExternalFiles;
import tv.evlenex.j2dm.ads.J2DM_AdManager;
import tv.evlenex.j2dm.ads.J2DM_AdStatus;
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
import tv.evlenex.j2dm.media.J2DM_SoundManager;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.persistentData.J2DM_RecordLevel;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_WebTrendsTypeMessages;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.system.input.J2DM_MouseEvent;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class StateFinishLevel extends J2DM_AbstractState implements IButtonCallBack
{
    private J2DM_SimpleMenu _menu;
    
    /**
     * Path of the finish-level sound; it is set only when sound is enabled and stays null
     * otherwise.
     */
    private String _pathSoundFinLevel;
    
    public StateFinishLevel()
    {
    }
    
    public StateFinishLevel( J2DM_AbstractStateParameters stateParam )
    {
        super( stateParam );
    }
    
    public void create()
    {
        //SEND DATA TO WEBTRENDS
        Hashtable data = new Hashtable();
        // Read before addLevel runs in loadResourcesComplete, so the report carries the level just
        // finished.
        int level = SettingsGamePlay.getInstance().getCurrentLevel();
        data.put( "level",
                level + "" );
        data.put( "score",
                SettingsGamePlay.getInstance().getCurrentScore() + "" );
        data.put( "modeGame",
                SettingsGamePlay.getInstance().getCurrentModeGame() + "" );
        J2DM_WebtrendsManager.getInstance().sendData(
                J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
                "/mainscreen/FinishGameState",
                "Finish Level",
                "Finish_Level",
                data );
        
        int[] itemsLoaderIds =
        {
            ExternalFiles.BUTTON_MENU, ExternalFiles.POP_UP_WINDOW
        };
        // The report above goes out at once, while everything visual waits for
        // loadResourcesComplete.
        this.loadResources( itemsLoaderIds, false );
    }

      
    protected void loadResourcesComplete()
    {
        J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById( ExternalFiles.BUTTON_MENU );

        //show image with the panel game (single image)
        J2DM_Image imageBackground = SettingsGamePlay.getInstance().getImage();

        //Put the sound Finish Level
        if ( J2DM_SoundManager.getInstance().getEnable() == true )
        {
            this._pathSoundFinLevel = J2DM_Loader.getInstance().getPathById( ExternalFiles.SOUND_FIN_LEVEL );
            J2DM_SoundManager.getInstance().play( this._pathSoundFinLevel );
        }
        
        //put the menu:
        J2DM_GenericButton[][] menuButtons = new J2DM_GenericButton[1][1];
        
        String textTitle;
        int currentLevel = SettingsGamePlay.getInstance().getCurrentLevel();
        int totalLevel = SettingsGamePlay.getInstance().getTotalLevels();
        // Last-level test: with totalLevel 5, currentLevel 4 gives 5 >= 5 and shows CONGRATULATION
        // with an END button typed MENU, while currentLevel 3 gives 4 < 5 and shows LEVEL_COMPLETE
        // with a NEXT button typed NEXT_LEVEL.
        if ( currentLevel + 1 >= totalLevel )
        {
            textTitle = J2DM_Language.getInstance().getTextByKey( TextKeys.CONGRATULATION );
            //Last Level, the option is continue and mark the best level reach
            //BUTTON CONTINUE
            menuButtons[0][0] = new J2DM_GenericButtonWithText(
                imageButton, 
                J2DM_TypeButtons.MENU,
                ScreenParametersApplication.FONT_GAME,
                J2DM_Language.getInstance().getTextByKey( TextKeys.END ),
                this);
        }
        else
        {
            textTitle = J2DM_Language.getInstance().getTextByKey( TextKeys.LEVEL_COMPLETE );
            //Level Complete
            //BUTTON NEXT LEVEL
            menuButtons[0][0] = new J2DM_GenericButtonWithText(
                imageButton, 
                J2DM_TypeButtons.NEXT_LEVEL,
                ScreenParametersApplication.FONT_GAME,
                J2DM_Language.getInstance().getTextByKey( TextKeys.NEXT ),
                this);
        }
        // Both branches share one button position; only the text and the type differ.
        menuButtons[0][0].setX( ScreenParametersApplication.LEVEL_COMPLETE_BTN_X );
        menuButtons[0][0].setY( ScreenParametersApplication.LEVEL_COMPLETE_BTN_Y );
        
        J2DM_Image _imagePopUp = J2DM_Loader.getInstance().getImageById( ExternalFiles.POP_UP_WINDOW );

        // The pop-up is drawn into the gameplay image itself, centred on the PAUSE_WINDOWS point
        // by the HCENTER|VCENTER anchor, so it shows in the menu background created below.
        imageBackground.getGraphics().drawImage(
                ScreenParametersApplication.PAUSE_WINDOWS_X,
                ScreenParametersApplication.PAUSE_WINDOWS_Y,
                _imagePopUp.getWidth(),
                _imagePopUp.getHeight(),
                _imagePopUp,
                J2DM_Graphics.HCENTER | J2DM_Graphics.VCENTER);
        
        J2DM_TextField textField = new J2DM_TextField(
                ScreenParametersApplication.FONT_GAME,
            textTitle);
        textField.draw(
                imageBackground.getGraphics(),
                ScreenParametersApplication.PAUSE_WINDOWS_TXT_X,
                ScreenParametersApplication.PAUSE_WINDOWS_TXT_Y,
                J2DM_Graphics.HCENTER,
                J2DM_Graphics.VCENTER);
        // The field only rasterizes the title into the image, so it is released at once.
        textField.destroy();
        textField=null;

        this._menu = new J2DM_SimpleMenu( menuButtons, new J2DM_Sprite( imageBackground, new J2DM_Point( 0, 0 ) ) );
        this._menu.show();

        //*****STATISTICS RECOVERY BEST LEVEL**************************
        int modeGame = SettingsGamePlay.getInstance().getCurrentModeGame();
        // The record check uses currentLevel as it was read before addLevel, so addLevel must stay
        // after it. With a reach of 3 and currentLevel 2, the test 3 > 3 fails and nothing is
        // written.
        int levelReach = J2DM_RecordLevel.getInstance().getRecordLevelByModeGame( modeGame );
        //mark the new level if the level reach is less or equal to current level:
        // Example: current = 1, reach = 1, mark 2 , ok
        if ( (currentLevel + 1) > levelReach )
        {
            //sure... level reach, mark it..
            J2DM_RecordLevel.getInstance().recordLevelByModeGame( modeGame, currentLevel + 1 );
        }

        //adds one level to current state
        SettingsGamePlay.getInstance().addLevel();
    }
    
    public void buttonEvent( int codeEvent, J2DM_GenericButton source )
    {
        if ( codeEvent == J2DM_MouseEvent.DOWN )
        {
            switch ( source.getTypeButton() )
            {
                // Only the last-level button is typed MENU, so this path leaves the level sequence
                // for the main menu.
                case J2DM_TypeButtons.MENU:
                    {
                        this._gameLoop.changeState( StatePrincipalMenu.class );
                        break;
                    }
                    
                case J2DM_TypeButtons.NEXT_LEVEL:
                {
                    //next level goes through the ad screen
                    J2DM_AdManager.getInstance().setAdStatus( J2DM_AdStatus.INTER_LEVEL );
                    // The ad status is set just before, so it is already in place when
                    // StateAdChoose is entered.
                    this._gameLoop.changeState( StateAdChoose.class );
                    break;
                }
            }
        }
    }
        
    public void destroy()
    {
        super.destroy();
        
        //unload Menu, BACKGROUND
        if ( this._menu != null )
        {
            this._menu.destroy();
            this._menu = null;
        }
        
        // Releases the gameplay image that served as the menu background, after the menu built on
        // it has been destroyed above.
        SettingsGamePlay.getInstance().destroyImage();
        
        J2DM_Loader.getInstance().deleteItemContentById( ExternalFiles.BUTTON_MENU );
        J2DM_Loader.getInstance().deleteItemContentById( ExternalFiles.POP_UP_WINDOW );
        
        // Sound is closed whether or not it was played in loadResourcesComplete.
        J2DM_SoundManager.getInstance().close();
    }
}
