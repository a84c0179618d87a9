/*
 * Builds the level-selection screen. create asks the state to load the button, background and dots
 * images. loadResourcesComplete then paints a full-stage backdrop, lays out a grid of numbered
 * level buttons and adds a title text field to the stage. Buttons beyond the highest level
 * recorded for the current game mode are disabled. Pressing an enabled button stores its
 * zero-based index as the current level in SettingsGamePlay, sends an analytics screen event and
 * moves to StateAdChoose, while one special key code returns to StateChooseGameMode. destroy tears
 * down the menu and title and releases the three loaded images.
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
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.display.ui.IButtonCallBack;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithTextAndAlpha;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.persistentData.J2DM_RecordLevel;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_WebTrendsTypeMessages;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;
import tv.evlenex.j2dm.system.input.J2DM_MouseEvent;
import tv.evlenex.j2dm.utils.J2DM_Point;

/**
 * <code>StateChooseLevel</code> allow to choose a level.
 * 
 */
public class StateChooseLevel extends J2DM_AbstractState implements IButtonCallBack
{
    //----------------------------------------------------------------------------
    //  private members
    //----------------------------------------------------------------------------
    private J2DM_SimpleMenu        _menu;
    /**
     * Title text field on the stage's INTERFACE layer, kept so that destroy can take it off that
     * layer before destroying it.
     */
    private J2DM_TextField         _textFieldChooseLevel;

    //----------------------------------------------------------------------------
    //  Constructor
    //----------------------------------------------------------------------------
    public StateChooseLevel()
    {
        super();
    }

    public StateChooseLevel(J2DM_AbstractStateParameters parameters)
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
        // The same three ids are read in loadResourcesComplete and released in destroy, so a
        // change to this list has to be made in all three places.
        int[] itemsLoaderIds = new int[]{ExternalFiles.BUTTON_SEL_LEVEL, ExternalFiles.BACKGROUND_MENU, ExternalFiles.DOTS};
        // Loading runs through the base state, and the UI is built only in the
        // loadResourcesComplete callback, so no image is touched here.
        loadResources(itemsLoaderIds, false);
    }

    /**
     * This method is called when the <code>J2DM_Loader</code> finish the loading.
     */
    protected void loadResourcesComplete()
    {
        J2DM_Image imageButton                  = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_SEL_LEVEL);
        J2DM_Image imageBackGround              = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_MENU);
        J2DM_Image imageDots                    = J2DM_Loader.getInstance().getImageById(ExternalFiles.DOTS);
        
        // create background
        J2DM_Image newImage = new J2DM_Image(J2DM_Image.getDefaultType(), J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight());
        // Offscreen image the size of the stage: the background is stretched onto it, the dots are
        // drawn over it, and it then becomes the menu's backdrop sprite.
        J2DM_Graphics newGraphics = new J2DM_Graphics(newImage);
        newGraphics.drawImage(0, 0, J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight(), imageBackGround, J2DM_Graphics.LEFT | J2DM_Graphics.TOP);
        
        // draw dots
        newGraphics.drawImage(ScreenParametersScreen.WIDTH_GAME / 2 - ScreenParametersApplication.CHS_LEVEL_DOTS_DELTAX, ScreenParametersApplication.CHS_LEVEL_TITLE_Y + 6 , imageDots.getWidth(), imageDots.getHeight(), imageDots, J2DM_Graphics.RIGHT | J2DM_Graphics.VCENTER);
        // Mirror of the preceding draw: the two dots images sit at the same offset on either side
        // of the game's horizontal centre, one right-anchored and one left-anchored, 6 pixels
        // below the title's Y.
        newGraphics.drawImage(ScreenParametersScreen.WIDTH_GAME / 2 + ScreenParametersApplication.CHS_LEVEL_DOTS_DELTAX, ScreenParametersApplication.CHS_LEVEL_TITLE_Y + 6 , imageDots.getWidth(), imageDots.getHeight(), imageDots, J2DM_Graphics.LEFT | J2DM_Graphics.VCENTER);
        
        
        String fontName     = ScreenParametersApplication.FONT_GAME;
        int modeGame        = SettingsGamePlay.getInstance().getCurrentModeGame();
        // Highest unlocked level for this mode, compared below against the zero-based button
        // index.
        int levelUnblock    = J2DM_RecordLevel.getInstance().getRecordLevelByModeGame(modeGame);
        
        int maxx    = ScreenParametersApplication.CHS_LEVEL_MAXX;
        int maxy    = ScreenParametersApplication.CHS_LEVEL_MAXY;
        
        int maxWidth    = J2DM_Stage.getInstance().getWidth();
        int maxHeight   = ScreenParametersApplication.CHS_LEVEL_AREA_Y;
        
        // Half the button image's width is used as the width of one grid cell in the spacing
        // formulas below.
        int withButton  = imageButton.getWidth() / 2;
        int heightButton = imageButton.getHeight();
        
        // The width left after maxx buttons is split into maxx + 1 equal gaps. Example with stage
        // width 360, withButton 60 and maxx 4: deltaX = (360 - 240) / 5 = 24.
        int deltaX      = (maxWidth - withButton * maxx) / (maxx + 1);
        // First button centre: half of the width left after the buttons and inner gaps, plus half
        // a button. Same example: (360 - 240 - 72) / 2 + 30 = 54, giving centres 54, 138, 222 and
        // 306, with 24-pixel margins on both sides.
        int initX       = (maxWidth - withButton * maxx - deltaX * (maxx - 1)) / 2 + withButton / 2;
        
        // The vertical gap is worked out from the CHS_LEVEL_AREA_Y height rather than the stage
        // height, and rows start at a fixed Y instead of being centred.
        int deltaY      = (maxHeight - heightButton * maxy) / (maxy + 1);
        int initY       = ScreenParametersApplication.CHS_LEVEL_Y_START_BTN;
        
        
        J2DM_GenericButton[][] buttons  = new J2DM_GenericButton[maxy][maxx];
        
        
        // Running button index, counted row by row; it supplies both the visible label (index + 1)
        // and the button name (index) that buttonEvent parses back into the level.
        int cantButtons = 0;
        for(int j = 0; j < maxy; j++)
        {
            for(int i = 0; i < maxx; i++)
            {
                int x = initX + i * deltaX + withButton * i;
                int y = initY + j * deltaY + heightButton * j;
                
                J2DM_GenericButtonWithTextAndAlpha button = new J2DM_GenericButtonWithTextAndAlpha(imageButton, J2DM_TypeButtons.LEVEL_SELECTED, fontName, (cantButtons + 1) + "", this, cantButtons + "");
                button.setX(x);
                button.setY(y);
                button.setLockImage(true);
                button.setAlphaDisable(30);
                
                //-- Disable levels not yet unlocked
                if (cantButtons > levelUnblock)
                {
                    // Indices 0 through levelUnblock stay enabled. With levelUnblock 2, the
                    // buttons labelled 1 to 3 work and those from label 4 onward are disabled.
                    button.setEnable(false);
                }
                
                buttons[j][i] = button;
                
                cantButtons++;
            }
        }
       
        // The menu takes the row-major button grid and the backdrop sprite, and it is shown before
        // the title is added on top.
        _menu = new J2DM_SimpleMenu(buttons, new J2DM_Sprite(newImage, new J2DM_Point(0,0)));

        
        _menu.show();
        
        //create text field title
        _textFieldChooseLevel = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.CHOOSE_LEVEL));
        _textFieldChooseLevel.setX(ScreenParametersApplication.CHS_LEVEL_TITLE_X);
        _textFieldChooseLevel.setY(ScreenParametersApplication.CHS_LEVEL_TITLE_Y);
        J2DM_Stage.getInstance().addElement(_textFieldChooseLevel, J2DM_StageLayerTypes.INTERFACE);
	}

	/**
     * 
     * This method is called from buttons
     */
    public void buttonEvent(int eventType, J2DM_GenericButton gb)
    {
        // Only the press (DOWN) event acts; every other mouse event type is ignored.
        if (eventType == J2DM_MouseEvent.DOWN)
        {
            switch (gb.getTypeButton())
            {
                //---------------------------------------
                case J2DM_TypeButtons.LEVEL_SELECTED:
                    // The button name holds the zero-based index, so the button labelled 1 sets
                    // level 0.
                    SettingsGamePlay.getInstance().setCurrentLevel(Integer.parseInt(gb.getName()));
                    
                    // send webtrend
                    Hashtable hashParameters = new Hashtable();
                    hashParameters.put("level", SettingsGamePlay.getInstance().getCurrentLevel() + "");
                    J2DM_WebtrendsManager.getInstance().sendData(J2DM_WebTrendsTypeMessages.SHOW_SCREEN,"/mainscreen/StateChooseLevel", "Choose_Level", "Choose_Level", hashParameters);
                    
                    // The state changes only after the level is stored, so the following states
                    // read the chosen level.
                    _gameLoop.changeState(StateAdChoose.class);
                    
                    break;
                    
                default:
                    break;
            }
        }
    }

    public void specialKeyPressed(int keyCode)
    {
        switch(keyCode)
        {
            // This is the only key code handled here; any other key does nothing.
            case 5:
                _gameLoop.changeState(StateChooseGameMode.class);
                break;
        }
    }
    
    /**
     * This method is called from State, when is destroying.
     */
    public void destroy()
    {
        // The base teardown runs first, and then this state's own display objects and images are
        // released.
        super.destroy();
       
        if (_menu != null)
        {
            _menu.destroy();
            _menu = null;
        }
        
        //destroy text field title
        if (_textFieldChooseLevel != null)
        {
            // Taken off the INTERFACE layer it was added to before its own destroy runs.
            J2DM_Stage.getInstance().removeElement(_textFieldChooseLevel, J2DM_StageLayerTypes.INTERFACE);
            _textFieldChooseLevel.destroy();
            _textFieldChooseLevel = null;
        }
        
        // Releases the loader content for the three ids requested in create.
        J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BACKGROUND_MENU);
        J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_SEL_LEVEL);
        J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.DOTS);
    }
}
