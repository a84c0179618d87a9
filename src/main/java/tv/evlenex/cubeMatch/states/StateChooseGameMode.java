/*
 * Menu state where the player picks one of seven game modes. create() asks the loader for three
 * images. loadResourcesComplete then draws a full-stage background, lays out text buttons in a
 * two- or three-column grid chosen by a constant, and shows them in a simple menu under a title
 * text field. buttonEvent stores the chosen mode in the shared gameplay settings, sends an
 * analytics message and switches to the next state. destroy tears down the menu and text fields
 * and releases the three images loaded in create.
 */
package tv.evlenex.cubeMatch.states;

import java.util.Hashtable;

import srcRes.ScreenParametersScreen;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.core.TextKeys;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.cubeMatch.gamePlay.TypeModeGames;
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
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_WebTrendsTypeMessages;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;
import tv.evlenex.j2dm.system.input.J2DM_MouseEvent;
import tv.evlenex.j2dm.utils.J2DM_Point;

/**
 * Acts as its own button callback: every mode button is built with this as its listener, so
 * presses come back to buttonEvent here.
 */
public class StateChooseGameMode extends J2DM_AbstractState implements IButtonCallBack
{
    /**
     * Holds the button grid and the composed background sprite. It stays null until
     * loadResourcesComplete runs, which is why destroy checks it before use.
     */
    private J2DM_SimpleMenu     _menu;

    /**
     * Heading text placed on the INTERFACE layer; it is added to the stage directly rather than
     * through the menu, so destroy must remove it from the stage itself.
     */
    private J2DM_TextField      _textFieldTitle;

    private J2DM_TextField      _textFieldAdventure;

    public StateChooseGameMode()
    {

    }

    /**
     * Passes the state parameters straight to the base state; nothing else is set up until create
     * runs.
     */
    public StateChooseGameMode(J2DM_AbstractStateParameters params)
    {
        super(params);
    }

    /**
     * The ids requested here are the same three that destroy releases, and the two button builders
     * and loadResourcesComplete read the images by these ids. Any image added to the screen must
     * be added to both lists.
     */
    public void create()
    {
        final int[] itemsLoaderIds = {
                ExternalFiles.BUTTON_MENU, ExternalFiles.BACKGROUND_MENU, ExternalFiles.DOTS };

        loadResources(itemsLoaderIds, false);
    }

    /**
     * Builds a 3x3 grid where the row index is the visual row and the column index picks an x from
     * xButtons. Only the middle cell of the last row is filled, so [2][0] and [2][2] stay null.
     * For example, with a stage width of 480 and CHS_MGAME_BTN_DELTAX of 100 the columns sit at x
     * 100, 240 and 380. With CHS_MGAME_BTN_Y0 of 200 and CHS_MGAME_BTN_DELTAY of 60 the rows sit
     * at y 200, 260 and 320.
     */
    private J2DM_GenericButton[][] getStructButtonsThreeColumns()
    {
        final J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);
        final String fontName = ScreenParametersApplication.FONT_GAME;
        final J2DM_Language lg = J2DM_Language.getInstance();

        final J2DM_GenericButton[][] buttons = new J2DM_GenericButton[3][3];

        // Outer columns are measured from the stage edges, so they spread apart as the stage gets
        // wider, while the middle column follows the centre.
        final int[] xButtons = new int[]{
                ScreenParametersApplication.CHS_MGAME_BTN_DELTAX,
                J2DM_Stage.getInstance().getWidth() / 2,
                J2DM_Stage.getInstance().getWidth() - ScreenParametersApplication.CHS_MGAME_BTN_DELTAX };

        // Each button's MODO_PLAY_n type is what buttonEvent switches on, so the type paired with
        // each label here decides which mode a press selects.
        buttons[0][0] = new J2DM_GenericButtonWithText(
                imageButton,
                J2DM_TypeButtons.MODO_PLAY_1,
                fontName,
                lg.getTextByKey(TextKeys.MODE_CLASSIC),
                this);
        buttons[0][0].setX(xButtons[0]);
        buttons[0][0].setY(ScreenParametersApplication.CHS_MGAME_BTN_Y0);

        buttons[0][1] = new J2DM_GenericButtonWithText(
                imageButton,
                J2DM_TypeButtons.MODO_PLAY_2,
                fontName,
                lg.getTextByKey(TextKeys.MODE_PUZZLE),
                this);
        buttons[0][1].setX(xButtons[1]);
        buttons[0][1].setY(ScreenParametersApplication.CHS_MGAME_BTN_Y0 + ScreenParametersApplication.CHS_MGAME_BTN_DELTAY * 0);

        buttons[0][2] = new J2DM_GenericButtonWithText(
                imageButton,
                J2DM_TypeButtons.MODO_PLAY_3,
                fontName,
                lg.getTextByKey(TextKeys.MODE_ACTION),
                this);
        buttons[0][2].setX(xButtons[2]);
        buttons[0][2].setY(ScreenParametersApplication.CHS_MGAME_BTN_Y0 + ScreenParametersApplication.CHS_MGAME_BTN_DELTAY * 0);

        buttons[1][0] = new J2DM_GenericButtonWithText(
                imageButton,
                J2DM_TypeButtons.MODO_PLAY_4,
                fontName,
                lg.getTextByKey(TextKeys.MODE_DOUBLE_ACTION),
                this);
        buttons[1][0].setX(xButtons[0]);
        buttons[1][0].setY(ScreenParametersApplication.CHS_MGAME_BTN_Y0 + ScreenParametersApplication.CHS_MGAME_BTN_DELTAY * 1);

        buttons[1][1] = new J2DM_GenericButtonWithText(
                imageButton,
                J2DM_TypeButtons.MODO_PLAY_5,
                fontName,
                lg.getTextByKey(TextKeys.MODE_ARCADE),
                this);
        buttons[1][1].setX(xButtons[1]);
        buttons[1][1].setY(ScreenParametersApplication.CHS_MGAME_BTN_Y0 + ScreenParametersApplication.CHS_MGAME_BTN_DELTAY * 1);

        buttons[1][2] = new J2DM_GenericButtonWithText(
                imageButton,
                J2DM_TypeButtons.MODO_PLAY_6,
                fontName,
                lg.getTextByKey(TextKeys.MODE_CHAOS),
                this);
        buttons[1][2].setX(xButtons[2]);
        buttons[1][2].setY(ScreenParametersApplication.CHS_MGAME_BTN_Y0 + ScreenParametersApplication.CHS_MGAME_BTN_DELTAY * 1);

        // The seventh mode sits alone, centred on the third row.
        buttons[2][1] = new J2DM_GenericButtonWithText(
                imageButton,
                J2DM_TypeButtons.MODO_PLAY_7,
                fontName,
                lg.getTextByKey(TextKeys.MODE_LINE_UP),
                this);
        buttons[2][1].setX(xButtons[1]);
        buttons[2][1].setY(ScreenParametersApplication.CHS_MGAME_BTN_Y0 + ScreenParametersApplication.CHS_MGAME_BTN_DELTAY * 2);

        return buttons;
    }

    /**
     * Builds a 4x2 grid: six modes fill three rows of two, and the seventh sits alone on a fourth
     * row in the [3][0] slot with [3][1] left null. Unlike the three-column layout, the columns
     * here are offset from the stage centre. With a stage width of 480 and CHS_MGAME_BTN_DELTAX of
     * 100, xButtons is 140, 240 and 340. Left buttons use index 0, right buttons use index 2, and
     * the lone last button uses the centre.
     */
    private J2DM_GenericButton[][] getStructButtonsTwoColumns()
    {
        final J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);
        final String fontName = ScreenParametersApplication.FONT_GAME;
        final J2DM_Language lg = J2DM_Language.getInstance();

        final J2DM_GenericButton[][] buttons = new J2DM_GenericButton[4][2];

        final int[] xButtons = new int[]{
                J2DM_Stage.getInstance().getWidth() / 2 - ScreenParametersApplication.CHS_MGAME_BTN_DELTAX,
                J2DM_Stage.getInstance().getWidth() / 2,
                J2DM_Stage.getInstance().getWidth() / 2 + ScreenParametersApplication.CHS_MGAME_BTN_DELTAX };

        buttons[0][0] = new J2DM_GenericButtonWithText(
                imageButton,
                J2DM_TypeButtons.MODO_PLAY_1,
                fontName,
                lg.getTextByKey(TextKeys.MODE_CLASSIC),
                this);
        buttons[0][0].setX(xButtons[0]);
        buttons[0][0].setY(ScreenParametersApplication.CHS_MGAME_BTN_Y0);

        buttons[0][1] = new J2DM_GenericButtonWithText(
                imageButton,
                J2DM_TypeButtons.MODO_PLAY_2,
                fontName,
                lg.getTextByKey(TextKeys.MODE_PUZZLE),
                this);
        buttons[0][1].setX(xButtons[2]);
        buttons[0][1].setY(ScreenParametersApplication.CHS_MGAME_BTN_Y0 + ScreenParametersApplication.CHS_MGAME_BTN_DELTAY * 0);

        buttons[1][0] = new J2DM_GenericButtonWithText(
                imageButton,
                J2DM_TypeButtons.MODO_PLAY_3,
                fontName,
                lg.getTextByKey(TextKeys.MODE_ACTION),
                this);
        buttons[1][0].setX(xButtons[0]);
        buttons[1][0].setY(ScreenParametersApplication.CHS_MGAME_BTN_Y0 + ScreenParametersApplication.CHS_MGAME_BTN_DELTAY * 1);

        buttons[1][1] = new J2DM_GenericButtonWithText(
                imageButton,
                J2DM_TypeButtons.MODO_PLAY_4,
                fontName,
                lg.getTextByKey(TextKeys.MODE_DOUBLE_ACTION),
                this);
        buttons[1][1].setX(xButtons[2]);
        buttons[1][1].setY(ScreenParametersApplication.CHS_MGAME_BTN_Y0 + ScreenParametersApplication.CHS_MGAME_BTN_DELTAY * 1);

        buttons[2][0] = new J2DM_GenericButtonWithText(
                imageButton,
                J2DM_TypeButtons.MODO_PLAY_5,
                fontName,
                lg.getTextByKey(TextKeys.MODE_ARCADE),
                this);
        buttons[2][0].setX(xButtons[0]);
        buttons[2][0].setY(ScreenParametersApplication.CHS_MGAME_BTN_Y0 + ScreenParametersApplication.CHS_MGAME_BTN_DELTAY * 2);

        buttons[2][1] = new J2DM_GenericButtonWithText(
                imageButton,
                J2DM_TypeButtons.MODO_PLAY_6,
                fontName,
                lg.getTextByKey(TextKeys.MODE_CHAOS),
                this);
        buttons[2][1].setX(xButtons[2]);
        buttons[2][1].setY(ScreenParametersApplication.CHS_MGAME_BTN_Y0 + ScreenParametersApplication.CHS_MGAME_BTN_DELTAY * 2);

        // Stored in column 0 of the last row but placed at the centre x, so its grid slot and its
        // screen position differ.
        buttons[3][0] = new J2DM_GenericButtonWithText(
                imageButton,
                J2DM_TypeButtons.MODO_PLAY_7,
                fontName,
                lg.getTextByKey(TextKeys.MODE_LINE_UP),
                this);
        buttons[3][0].setX(xButtons[1]);
        buttons[3][0].setY(ScreenParametersApplication.CHS_MGAME_BTN_Y0 + ScreenParametersApplication.CHS_MGAME_BTN_DELTAY * 3);

        return buttons;
    }

    /**
     * Composes everything that depends on the loaded images. The images are read back from the
     * loader by id, so this must run after the loads requested in create are done.
     */
    protected void loadResourcesComplete()
    {
        final J2DM_Image imageBackGround = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_MENU);
        final J2DM_Image imageDots = J2DM_Loader.getInstance().getImageById(ExternalFiles.DOTS);

        // An offscreen image the size of the stage receives the backdrop and dots, and is later
        // wrapped in a single sprite for the menu.
        final J2DM_Image newImage = new J2DM_Image(J2DM_Image.getDefaultType(), J2DM_Stage.getInstance().getWidth(),
                J2DM_Stage.getInstance().getHeight());
        final J2DM_Graphics newGraphics = new J2DM_Graphics(newImage);
        // The menu backdrop is drawn stretched to the full stage size from the top-left corner,
        // whatever its own dimensions are.
        newGraphics.drawImage(
                0,
                0,
                J2DM_Stage.getInstance().getWidth(),
                J2DM_Stage.getInstance().getHeight(),
                imageBackGround,
                J2DM_Graphics.LEFT | J2DM_Graphics.TOP);

        // The two dot images mirror each other around the horizontal centre of WIDTH_GAME. The
        // left one is anchored by its right edge and the right one by its left edge, so both grow
        // outward from a central gap 2 * CHS_MGAME_DOTS_DELTAX wide. Both are vertically centred 6
        // pixels below the title's y.
        newGraphics.drawImage(
                ScreenParametersScreen.WIDTH_GAME / 2 - ScreenParametersApplication.CHS_MGAME_DOTS_DELTAX,
                ScreenParametersApplication.CHS_MGAME_TITLE_Y + 6, imageDots.getWidth(), imageDots.getHeight(),
                imageDots,
                J2DM_Graphics.RIGHT | J2DM_Graphics.VCENTER);

        newGraphics.drawImage(
                ScreenParametersScreen.WIDTH_GAME / 2 + ScreenParametersApplication.CHS_MGAME_DOTS_DELTAX,
                ScreenParametersApplication.CHS_MGAME_TITLE_Y + 6, imageDots.getWidth(), imageDots.getHeight(),
                imageDots,
                J2DM_Graphics.LEFT | J2DM_Graphics.VCENTER);

        final J2DM_Language lg = J2DM_Language.getInstance();
        final String fontName = ScreenParametersApplication.FONT_GAME;

        J2DM_GenericButton[][] buttons;

        // Values 0 and 1 both give the two-column layout. Value 2, like any other value, falls to
        // the three-column layout.
        switch (ScreenParametersApplication.TYPE_CHOOSE_MODE)
        {
            case 0:
            {
                buttons = getStructButtonsTwoColumns();
                break;
            }
            case 1:
            {
                buttons = getStructButtonsTwoColumns();
                break;
            }
            case 2:
            default:
            {
                buttons = getStructButtonsThreeColumns();
                break;
            }
        }

        // The menu receives the button grid with its null gaps, and a background sprite placed at
        // the stage origin.
        _menu = new J2DM_SimpleMenu(
                buttons,
                new J2DM_Sprite(newImage, new J2DM_Point(0.0F, 0.0F)));
        _menu.show();

        // The title uses the same font as the buttons and its text is looked up by language key.
        // Its position comes from fixed constants, not from the stage width.
        _textFieldTitle = new J2DM_TextField(fontName, lg.getTextByKey(TextKeys.CHOOSE_MODE));
        _textFieldTitle.setX(ScreenParametersApplication.CHS_MGAME_TITLE_X);
        _textFieldTitle.setY(ScreenParametersApplication.CHS_MGAME_TITLE_Y);
        J2DM_Stage.getInstance().addElement(_textFieldTitle, J2DM_StageLayerTypes.INTERFACE);
    }

    /**
     * Reacts only to J2DM_MouseEvent.DOWN; any other event code is ignored. Each mode case stores
     * the mode in the shared settings first, then sends a SHOW_SCREEN message whose modeGame
     * parameter is the mode's position as a string ("0" for MODO_PLAY_1 up to "6" for
     * MODO_PLAY_7), and only then changes state.
     */
    public void buttonEvent(int event, J2DM_GenericButton button)
    {
        if (event == J2DM_MouseEvent.DOWN)
        {
            // A fresh table per press, so no modeGame value carries over from an earlier press.
            final Hashtable parameters = new Hashtable();

            switch (button.getTypeButton())
            {
                case J2DM_TypeButtons.MODO_PLAY_1:
                {
                    SettingsGamePlay.getInstance().setCurrentModeGame(TypeModeGames.CLASSIC);
                    parameters.put("modeGame", "0");
                    J2DM_WebtrendsManager.getInstance().sendData(
                            J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
                            "/mainscreen/StateChooseGameMode",
                            "Choose_Mode",
                            "Choose_Mode",
                            parameters);
                    // Classic is the one mode that goes to StateAdChoose; every other mode goes
                    // straight to StateChooseLevel.
                    _gameLoop.changeState(StateAdChoose.class);
                    break;
                }
                case J2DM_TypeButtons.MODO_PLAY_2:
                {
                    SettingsGamePlay.getInstance().setCurrentModeGame(TypeModeGames.PUZZLE);
                    parameters.put("modeGame", "1");
                    J2DM_WebtrendsManager.getInstance().sendData(
                            J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
                            "/mainscreen/StateChooseGameMode",
                            "Choose_Mode",
                            "Choose_Mode",
                            parameters);
                    _gameLoop.changeState(StateChooseLevel.class);
                    break;
                }
                case J2DM_TypeButtons.MODO_PLAY_3:
                {
                    SettingsGamePlay.getInstance().setCurrentModeGame(TypeModeGames.ACTION);
                    parameters.put("modeGame", "2");
                    J2DM_WebtrendsManager.getInstance().sendData(
                            J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
                            "/mainscreen/StateChooseGameMode",
                            "Choose_Mode",
                            "Choose_Mode",
                            parameters);
                    _gameLoop.changeState(StateChooseLevel.class);
                    break;
                }
                case J2DM_TypeButtons.MODO_PLAY_4:
                {
                    SettingsGamePlay.getInstance().setCurrentModeGame(TypeModeGames.DOUBLE_ACTION);
                    parameters.put("modeGame", "3");
                    J2DM_WebtrendsManager.getInstance().sendData(
                            J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
                            "/mainscreen/StateChooseGameMode",
                            "Choose_Mode",
                            "Choose_Mode",
                            parameters);
                    _gameLoop.changeState(StateChooseLevel.class);
                    break;
                }
                case J2DM_TypeButtons.MODO_PLAY_5:
                {
                    SettingsGamePlay.getInstance().setCurrentModeGame(TypeModeGames.ARCADE);
                    parameters.put("modeGame", "4");
                    J2DM_WebtrendsManager.getInstance().sendData(
                            J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
                            "/mainscreen/StateChooseGameMode",
                            "Choose_Mode",
                            "Choose_Mode",
                            parameters);
                    _gameLoop.changeState(StateChooseLevel.class);
                    break;
                }
                case J2DM_TypeButtons.MODO_PLAY_6:
                {
                    SettingsGamePlay.getInstance().setCurrentModeGame(TypeModeGames.CHAOS);
                    parameters.put("modeGame", "5");
                    J2DM_WebtrendsManager.getInstance().sendData(
                            J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
                            "/mainscreen/StateChooseGameMode",
                            "Choose_Mode",
                            "Choose_Mode",
                            parameters);
                    _gameLoop.changeState(StateChooseLevel.class);
                    break;
                }
                case J2DM_TypeButtons.MODO_PLAY_7:
                {
                    // MODO_PLAY_7 is labelled with the line-up text but sets the ADD_ROW mode.
                    SettingsGamePlay.getInstance().setCurrentModeGame(TypeModeGames.ADD_ROW);
                    parameters.put("modeGame", "6");
                    J2DM_WebtrendsManager.getInstance().sendData(
                            J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
                            "/mainscreen/StateChooseGameMode",
                            "Choose_Mode",
                            "Choose_Mode",
                            parameters);
                    _gameLoop.changeState(StateChooseLevel.class);
                    break;
                }
                // An unknown button type changes nothing and sends no analytics message.
                default:
                {

                }
            }
        }
    }

    /**
     * Only key code 5 is handled; every other code is ignored.
     */
    public void specialKeyPressed(int keyCode)
    {
        switch (keyCode)
        {
            // Back to the main menu
            case 5:
            {
                _gameLoop.changeState(StatePrincipalMenu.class);
                break;
            }
        }
    }

    /**
     * The base state is torn down first, then this screen's own objects. The null checks matter
     * because the state can be destroyed before loadResourcesComplete has built the menu and
     * title, and they also make a second call harmless.
     */
    public void destroy()
    {
        super.destroy();

        if (_menu != null)
        {
            _menu.destroy();
            _menu = null;
        }

        // The title is taken off the stage before it is destroyed, since it was added there
        // directly and the menu does not own it.
        if (_textFieldTitle != null)
        {
            J2DM_Stage.getInstance().removeElement(_textFieldTitle);
            _textFieldTitle.destroy();
            _textFieldTitle = null;
        }

        if (_textFieldAdventure != null)
        {
            J2DM_Stage.getInstance().removeElement(_textFieldAdventure);
            _textFieldAdventure.destroy();
            _textFieldAdventure = null;
        }

        // Releases exactly the ids requested in create. This runs after the menu is destroyed, so
        // no live sprite still draws from these images.
        J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_MENU);
        J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BACKGROUND_MENU);
        J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.DOTS);
    }
}
