/*
 * Builds the About screen once its images are loaded: the menu background, the pop-up window and
 * three texts (title, body and support mail) are painted into one stage-sized image, which becomes
 * the backdrop of a one-button menu. create() only asks for the images; the menu is built in
 * loadResourcesComplete(), run when that loading ends, so _menu can still be null when the state
 * is destroyed. A pointer press on the Back button, or special key code 5, returns to the main
 * menu. destroy() releases the menu and frees the pop-up image from the loader.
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
import tv.evlenex.j2dm.evlenex.J2DM_Evlenex;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.system.input.J2DM_MouseEvent;
import tv.evlenex.j2dm.utils.J2DM_Point;

/**
 * Clase que representa el estado Acerca de.
 */
public class StateAbout extends J2DM_AbstractState implements IButtonCallBack {
    /**
     * Null until loadResourcesComplete builds it and again after destroy, which is why destroy
     * checks it.
     */
    private J2DM_SimpleMenu _menu;

    /**
     * Creates the State.
     */
    public StateAbout() {
    }

    /**
     * Creates the State.
     *
     * @param pParams State Parameters.
     */
    public StateAbout(final J2DM_AbstractStateParameters pParams) {
        super(pParams);
    }

    /**
     * State Create.
     */
    public void create() {
        // The same three ids are read back with getImageById in loadResourcesComplete, so an image
        // added there must also be listed here.
        final int[] vItemLoaderIds = {ExternalFiles.BUTTON_MENU, ExternalFiles.BACKGROUND_MENU, ExternalFiles.POP_UP_WINDOW};
        this.loadResources(vItemLoaderIds, false);
    }

    /**
     * Se ejecuta cuando la carga de recursos termina.
     */
    protected void loadResourcesComplete() {
        J2DM_Image img = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);
        J2DM_Image imgPopUp = J2DM_Loader.getInstance().getImageById(ExternalFiles.POP_UP_WINDOW);
        J2DM_Image imgBackGround = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_MENU);
        // Off-screen canvas the size of the stage: everything on this screen that does not change
        // is drawn into it once, and the menu then shows it as a single sprite.
        J2DM_Image vImageBackground = new J2DM_Image(J2DM_Image.getDefaultType(), J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight());
        J2DM_Graphics vGraphics = new J2DM_Graphics(vImageBackground);
        // Draw images.
        vGraphics.drawImage(0, 0, J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight(), imgBackGround, J2DM_Graphics.LEFT | J2DM_Graphics.TOP);
        // The background is anchored top-left at 0,0 and stretched to the stage size, while the
        // pop-up keeps its own size and is centred on POP_UP_WINDOWS_X/Y by the HCENTER and
        // VCENTER anchors.
        vGraphics.drawImage(ScreenParametersApplication.POP_UP_WINDOWS_X, ScreenParametersApplication.POP_UP_WINDOWS_Y, imgPopUp.getWidth(), imgPopUp.getHeight(), imgPopUp, J2DM_Graphics.HCENTER | J2DM_Graphics.VCENTER);
        // Draw Texts.
        J2DM_TextField vTextField = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.ABOUT));
        // One text field is reused for all three texts: each setText, setX and setY is followed by
        // draw, which stamps the text into the image, so the position must be set before each
        // draw.
        vTextField.setX(ScreenParametersApplication.ABOUT_TITLE_X);
        vTextField.setY(ScreenParametersApplication.ABOUT_TITLE_Y);
        vTextField.draw(vGraphics);
        vTextField.setText(J2DM_Language.getInstance().getTextByKey(TextKeys.ABOUT_SCREEN));
        vTextField.setX(ScreenParametersApplication.ABOUT_TXT_X);
        vTextField.setY(ScreenParametersApplication.ABOUT_TXT_Y);
        vTextField.draw(vGraphics);
        vTextField.setText(J2DM_Evlenex.getInstance().getMailSupportEvlenex().toUpperCase());
        vTextField.setX(ScreenParametersApplication.ABOUT_MAIL_X);
        vTextField.setY(ScreenParametersApplication.ABOUT_MAIL_Y);
        vTextField.draw(vGraphics);
        // The field is never added to the stage; its texts already live in the image, so it is
        // destroyed here.
        vTextField.destroy();
        // A 1x1 grid holds the only button; its type MENU is what buttonEvent checks.
        J2DM_GenericButton[][] buttons = new J2DM_GenericButton[1][1];
        buttons[0][0] = new J2DM_GenericButtonWithText(img, J2DM_TypeButtons.MENU, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.BACK), this);
        buttons[0][0].setX(ScreenParametersApplication.ABOUT_BTN_X);
        buttons[0][0].setY(ScreenParametersApplication.ABOUT_BTN_Y);
        // The sprite at 0,0 holds the pre-drawn image, so the menu shows it behind the button.
        _menu = new J2DM_SimpleMenu(buttons, new J2DM_Sprite(vImageBackground, new J2DM_Point(0f, 0f)));
        _menu.show();
    }

    /**
     * Cuando se produce un evento con un botón.
     *
     * @param pEvent  Evento del botón.
     * @param pButton Botón que produjo el evento.
     */
    public void buttonEvent(final int pEvent, final J2DM_GenericButton pButton) {
        // Only a pointer DOWN on a MENU-type button leaves; other events and button types are
        // ignored.
        if (pEvent == J2DM_MouseEvent.DOWN && pButton.getTypeButton() == J2DM_TypeButtons.MENU) {
            _gameLoop.changeState(StatePrincipalMenu.class);
        }
    }

    /**
     * Cuando se produce un evento con una tecla especial.
     *
     * @param pKeyCode Keycode.
     */
    public void specialKeyPressed(final int pKeyCode) {
        // Key code 5 leaves the same way as the Back button.
        if (pKeyCode == 5) {
            _gameLoop.changeState(StatePrincipalMenu.class);
        }
    }

    /**
     * Destroy the State.
     */
    public void destroy() {
        super.destroy();
        // Guarded because the menu exists only if loading finished before the state was destroyed.
        if (_menu != null) {
            _menu.destroy();
            _menu = null;
        }
        // Only the pop-up image is freed here; the button and background images stay in the
        // loader.
        J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.POP_UP_WINDOW);
    }
}
