/*
 * Asks the player whether to play with sound, then moves on to the principal menu. create either
 * turns sound off and leaves at once on the NOKIA_128x160 device, or requests four images. Once
 * they are loaded, loadResourcesComplete draws one full-screen background, builds a two-button
 * No/Yes menu over it and adds a prompt text field. The state is its own button callback: a press
 * reports the choice to the Webtrends manager, sets the sound manager's enable flag and changes
 * state. destroy takes down whatever was built and releases the four loaded images.
 */
package tv.evlenex.cubeMatch.states;

import java.util.Hashtable;

import srcRes.ScreenParametersScreen;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.core.CommonDrawingFunctions;
import tv.evlenex.cubeMatch.core.TextKeys;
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
import tv.evlenex.j2dm.evlenex.J2DM_Devices;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.J2DM_SoundManager;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_WebTrendsTypeMessages;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;
import tv.evlenex.j2dm.system.input.J2DM_MouseEvent;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class StateAskSound extends J2DM_AbstractState
        implements IButtonCallBack {

    /**
     * Menu holding the No/Yes buttons; it stays null on the device that skips the question and is
     * reset to null in destroy.
     */
    protected J2DM_SimpleMenu _menu;
    /**
     * Prompt text on the stage's INTERFACE layer; destroy must remove it from that same layer
     * before destroying it.
     */
    protected J2DM_TextField _textFieldEnableSound;

    public StateAskSound(J2DM_AbstractStateParameters params) {
        super(params);
    }

    /**
     * Builds the state without parameters, relying on the superclass no-argument constructor.
     */
    public StateAskSound() {

    }

    public void create() {
        // On this device no resources are requested, so the menu and text field are never built
        // and destroy's null checks are what keep it from failing.
        if (J2DM_AbstractGameLoop.getCurrentDevice() == J2DM_Devices.NOKIA_128x160) {
            // On this device sound is disabled without asking
            J2DM_SoundManager.getInstance().setEnable(false);
            _gameLoop.changeState(StatePrincipalMenu.class);
        } else {
            // These four ids are exactly the ones destroy releases, so a resource added here also
            // needs a matching delete there.
            int[] itemsLoaderIds = new int[4];
            itemsLoaderIds[0] = ExternalFiles.BUTTON_MENU;
            itemsLoaderIds[1] = ExternalFiles.BACKGROUND_MENU;
            itemsLoaderIds[2] = ExternalFiles.MENU_LINES;
            itemsLoaderIds[3] = ExternalFiles.DOTS;
            // The screen is built later, in the overridden loadResourcesComplete, once these items
            // are loaded.
            this.loadResources(itemsLoaderIds, false);
        }
    }

    protected void loadResourcesComplete() {
        J2DM_GenericButton[][] buttons;
        J2DM_GenericButtonWithText buttonWithText;
        J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);
        J2DM_Image imageBackGround = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_MENU);
        J2DM_Image imageDots = J2DM_Loader.getInstance().getImageById(ExternalFiles.DOTS);

        // COMIENZO DE CREACION DE LA IMAGEN DEL FONDO DEL MENU //
        // Creamos la imagen que compondra todos los elementos del menu y que se usara para crear el Sprite //
        J2DM_Image newImage = new J2DM_Image(J2DM_Image.getDefaultType(), J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight());
        J2DM_Graphics newGraphics = new J2DM_Graphics(newImage);
        // The background is stretched to the full stage size, and the menu lines are painted over
        // it by the shared drawing helper.
        newGraphics.drawImage(0, 0, J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight(), imageBackGround, J2DM_Graphics.LEFT | J2DM_Graphics.TOP);
        CommonDrawingFunctions.printLinesDown(newGraphics);

        // Dibujamos los puntos indicadores //
        newGraphics.drawImage((ScreenParametersScreen.WIDTH_GAME / 2 - ScreenParametersApplication.ENABLE_SOUND_DOTS_DELTAX), ScreenParametersApplication.ENABLE_SOUND_Y_TEXTFIELD + 6, imageDots.getWidth(), imageDots.getHeight(), imageDots, J2DM_Graphics.LEFT | J2DM_Graphics.VCENTER);
        newGraphics.drawImage((ScreenParametersScreen.WIDTH_GAME / 2 + ScreenParametersApplication.ENABLE_SOUND_DOTS_DELTAX), ScreenParametersApplication.ENABLE_SOUND_Y_TEXTFIELD + 6, imageDots.getWidth(), imageDots.getHeight(), imageDots, J2DM_Graphics.RIGHT | J2DM_Graphics.VCENTER);

        // Both branches place the buttons at the same coordinates; only the grid handed to the
        // menu changes, two rows of one button when the type is 2, otherwise one row of two.
        if (ScreenParametersApplication.TYPE_MENU_ASK_SOUND == 2) {
            buttons = new J2DM_GenericButton[2][1];
            // The button type, not its label, is what buttonEvent switches on, so SOUND_OFF must
            // stay paired with the NO text.
            buttonWithText = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.SOUND_OFF, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.NO), this);
            buttonWithText.setX(ScreenParametersApplication.ENABLE_SOUND_X1);
            buttonWithText.setY(ScreenParametersApplication.ENABLE_SOUND_Y1);
            buttons[0][0] = buttonWithText;

            buttonWithText = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.SOUND_ON, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.YES), this);
            buttonWithText.setX(ScreenParametersApplication.ENABLE_SOUND_X2);
            buttonWithText.setY(ScreenParametersApplication.ENABLE_SOUND_Y2);
            buttons[1][0] = buttonWithText;
        } else {
            buttons = new J2DM_GenericButton[1][2];
            buttonWithText = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.SOUND_OFF, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.NO), this);
            buttonWithText.setX(ScreenParametersApplication.ENABLE_SOUND_X1);
            buttonWithText.setY(ScreenParametersApplication.ENABLE_SOUND_Y1);
            buttons[0][0] = buttonWithText;

            buttonWithText = new J2DM_GenericButtonWithText(imageButton, J2DM_TypeButtons.SOUND_ON, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.YES), this);
            buttonWithText.setX(ScreenParametersApplication.ENABLE_SOUND_X2);
            buttonWithText.setY(ScreenParametersApplication.ENABLE_SOUND_Y2);
            buttons[0][1] = buttonWithText;
        }

        // The composed background becomes the menu's sprite at the origin, so it covers the whole
        // stage behind the buttons.
        _menu = new J2DM_SimpleMenu(buttons,
                new J2DM_Sprite(newImage,
                        new J2DM_Point(0.0F, 0.0F)));
        _menu.show();

        // Add the options text
        _textFieldEnableSound = new J2DM_TextField(ScreenParametersApplication.FONT_GAME,
                J2DM_Language.getInstance().getTextByKey(TextKeys.ENABLE_SOUND));
        // The field is added to the stage first and positioned afterwards.
        J2DM_Stage.getInstance().addElement(_textFieldEnableSound, J2DM_StageLayerTypes.INTERFACE);
        _textFieldEnableSound.setX(ScreenParametersApplication.ENABLE_SOUND_X_TEXTFIELD);
        _textFieldEnableSound.setY(ScreenParametersApplication.ENABLE_SOUND_Y_TEXTFIELD);
    }

    public void buttonEvent(int eventType, J2DM_GenericButton button) {
        // Only the press-down event acts; any other event type is ignored and the state stays on
        // screen.
        if (eventType == J2DM_MouseEvent.DOWN) {
            switch (button.getTypeButton()) {
                case J2DM_TypeButtons.SOUND_OFF:
                    Hashtable stateWebtrends = new Hashtable();
                    stateWebtrends.put("state", "Off");
                    // Both choices report to the same page path and differ only in the label and
                    // the "state" value, Off or On.
                    J2DM_WebtrendsManager.getInstance().sendData(J2DM_WebTrendsTypeMessages.PUSH_BUTTON, "/mainscreen/AskSoundState", "Button: Ask Sound=OFF", "Sound_Button", stateWebtrends);
                    J2DM_SoundManager.getInstance().setEnable(false);
                    break;
                case J2DM_TypeButtons.SOUND_ON:
                    stateWebtrends = new Hashtable();
                    stateWebtrends.put("state", "On");
                    J2DM_WebtrendsManager.getInstance().sendData(J2DM_WebTrendsTypeMessages.PUSH_BUTTON, "/mainscreen/AskSoundState", "Button: Ask Sound=ON", "Sound_Button", stateWebtrends);
                    J2DM_SoundManager.getInstance().setEnable(true);
                    break;
            }
            // The change happens for any button on press-down; a type matched by neither case
            // leaves the sound setting untouched.
            _gameLoop.changeState(StatePrincipalMenu.class);
        }
    }

    public void destroy() {
        // The superclass teardown runs first, before the menu and text field are released.
        super.destroy();
        if (_menu != null) {
            _menu.destroy();
            _menu = null;
        }
        if (_textFieldEnableSound != null) {
            J2DM_Stage.getInstance().removeElement(_textFieldEnableSound, J2DM_StageLayerTypes.INTERFACE);
            _textFieldEnableSound.destroy();
            _textFieldEnableSound = null;
        }
        // The images are released by id even when create skipped loading them on the small device.
        J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BUTTON_MENU);
        J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BACKGROUND_MENU);
        J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.MENU_LINES);
        J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.DOTS);
    }
}
