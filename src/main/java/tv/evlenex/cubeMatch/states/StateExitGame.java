/*
 * Confirm-exit screen offering a yes/no choice. create requests the menu button and menu
 * background images. loadResourcesComplete then builds a two-button menu over the background and
 * adds the question text to the stage's INTERFACE layer. buttonEvent dispatches on each button's
 * type: EXIT ends the application and MENU returns to the principal menu, while specialKeyPressed
 * offers a key shortcut back to the menu. destroy tears down both the menu and the stage text
 * before unloading the images.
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
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_Main;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;
import tv.evlenex.j2dm.system.input.J2DM_MouseEvent;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class StateExitGame extends J2DM_AbstractState implements IButtonCallBack
                                                                 
{
    protected J2DM_SimpleMenu _menu;
    /**
     * Holds the EXIT_GAME question text; unlike the menu it is registered on the stage directly,
     * so destroy must remove it from the INTERFACE layer itself.
     */
    protected J2DM_TextField _textFieldEnableSound;
    
    public StateExitGame()
    {
    }
    
    public StateExitGame( J2DM_AbstractStateParameters stateParam )
    {
        super( stateParam );
    }
    
    public void create()
    {
        int[] itemsLoaderIds =
        {
            ExternalFiles.BUTTON_MENU, ExternalFiles.BACKGROUND_MENU
        };
        this.loadResources( itemsLoaderIds, false );
    }

    protected void loadResourcesComplete()
    {
        J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById( ExternalFiles.BUTTON_MENU );
        J2DM_Image imageBackGround = J2DM_Loader.getInstance().getImageById( ExternalFiles.BACKGROUND_MENU );

        // One row and two columns: column 0 is the YES button typed EXIT, and column 1 is the NO
        // button typed MENU. The type, not the label or position, decides the action in
        // buttonEvent.
        J2DM_GenericButton[][] menuButtons = new J2DM_GenericButton[1][2];

        //BUTTON EXIT
        menuButtons[0][0] = new J2DM_GenericButtonWithText(
         imageButton, 
         J2DM_TypeButtons.EXIT,
         ScreenParametersApplication.FONT_GAME,
         J2DM_Language.getInstance().getTextByKey( TextKeys.YES ) ,
         this );
        menuButtons[0][0].setX( ScreenParametersApplication.ENABLE_SOUND_X1 );
        menuButtons[0][0].setY( ScreenParametersApplication.ENABLE_SOUND_Y1 );
        //BUTTON BACK
        menuButtons[0][1] = new J2DM_GenericButtonWithText(
         imageButton, 
         J2DM_TypeButtons.MENU,
         ScreenParametersApplication.FONT_GAME,
         J2DM_Language.getInstance().getTextByKey( TextKeys.NO ) ,
         this );
        menuButtons[0][1].setX( ScreenParametersApplication.ENABLE_SOUND_X2 );
        menuButtons[0][1].setY( ScreenParametersApplication.ENABLE_SOUND_Y2 );
        //create object menu and show
        this._menu = new J2DM_SimpleMenu( menuButtons, new J2DM_Sprite( imageBackGround, new J2DM_Point( 0, 0 ) ) );
        this._menu.show();
        
        this._textFieldEnableSound = new J2DM_TextField(
        ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey( TextKeys.EXIT_GAME ) );
        // The text is added to the stage before it is positioned; the setX and setY calls that
        // follow move it to its final spot.
        J2DM_Stage.getInstance().addElement( this._textFieldEnableSound, J2DM_StageLayerTypes.INTERFACE );
        this._textFieldEnableSound.setX( ScreenParametersApplication.EXIT_GAME_TEXT_X );
        this._textFieldEnableSound.setY( ScreenParametersApplication.EXIT_GAME_TEXT_Y );
    }
    
    public void buttonEvent( int codeEvent, J2DM_GenericButton source )
    {
        if ( codeEvent == J2DM_MouseEvent.DOWN )
        {
            // A button with a type other than MENU or EXIT falls through the switch with no
            // effect.
            switch ( source.getTypeButton() )
            {
                case J2DM_TypeButtons.MENU:
                {
                    this._gameLoop.changeState( StatePrincipalMenu.class );
                    break;
                }
                
                case J2DM_TypeButtons.EXIT:
                {
                   J2DM_Main.getInstance().exitApplication();
                    break;
                }
            }
        }
    }
    
    public void specialKeyPressed( int keyCode )
    {
        switch (keyCode)
        {
            // Key code 5 is the only one handled here; any other key does nothing.
            case 5:
            {
                this._gameLoop.changeState( StatePrincipalMenu.class );
            }
        }
    }
    
    public void destroy()
    {
        // Parent teardown runs first, then the menu and the text, and the images are unloaded
        // last, once nothing created here still references them.
        super.destroy();
        
        //unload Menu, BACKGROUND
        if (this._menu != null)
        {
            this._menu.destroy();
            this._menu = null;
        }
        
        if (this._textFieldEnableSound != null)
        {
            // Removing the text from the stage before destroying it keeps the stage from holding a
            // destroyed element.
            J2DM_Stage.getInstance().removeElement( this._textFieldEnableSound, J2DM_StageLayerTypes.INTERFACE );
            this._textFieldEnableSound.destroy();
            this._textFieldEnableSound = null;
        }
        
        J2DM_Loader.getInstance().deleteItemContentById( ExternalFiles.BUTTON_MENU );
        J2DM_Loader.getInstance().deleteItemContentById( ExternalFiles.BACKGROUND_MENU );
    }

}
