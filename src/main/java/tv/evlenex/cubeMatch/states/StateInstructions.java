/*
 * Shows six instruction pages one at a time, redrawing a stage-sized image whenever the page
 * changes. After loading the button, background, popup and dots images, it creates Back, Menu and
 * Next text buttons in one row and passes them to a simple menu, together with a sprite that wraps
 * the page image. showScreen paints the background, popup, dot decorations, page text and an "n/6"
 * title into that image. Button presses move the page index within 0..5 or go to the principal
 * menu, as does special key 5. Destroy releases the menu and the popup and dots images.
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
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_WebTrendsTypeMessages;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.system.input.J2DM_MouseEvent;
import tv.evlenex.j2dm.utils.J2DM_Point;

/**
 * Clase que representa el estado de las Instrucciones del juego.
 */
public class StateInstructions extends J2DM_AbstractState implements IButtonCallBack {
    /**
     * Page count, set to 6 in create; it must match the six texts in showScreen.
     */
    private int _cantScreens;
    /**
     * Zero-based index of the page on screen, kept between 0 and _cantScreens - 1 by buttonEvent.
     */
    private int _indScreen;
    private J2DM_SimpleMenu _menu;
    /**
     * Graphics over the off-screen page image given to the menu's background sprite; showScreen
     * draws every page through it.
     */
    private J2DM_Graphics _graphicsBackground;

    /**
     * Creates the State.
     */
    public StateInstructions() {
    }

    /**
     * Creates the State.
     *
     * @param pParams State Parameters.
     */
    public StateInstructions(final J2DM_AbstractStateParameters pParams) {
        super(pParams);
    }

    /**
     * State Create.
     */
    public void create() {
        _cantScreens = 6;
        // BUTTON_MENU and BACKGROUND_MENU are loaded here but, unlike POP_UP_WINDOW and DOTS, are
        // not deleted in destroy.
        final int[] vItemLoaderIds = {ExternalFiles.BUTTON_MENU, ExternalFiles.BACKGROUND_MENU, ExternalFiles.POP_UP_WINDOW, ExternalFiles.DOTS};
        this.loadResources(vItemLoaderIds, false);
    }

    /**
     * Se ejecuta cuando la carga de recursos termina.
     */
    protected void loadResourcesComplete() {
        J2DM_Image img = J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU);
        // The page image matches the stage size, and its graphics must exist before showScreen
        // runs.
        J2DM_Image vImageBackground = new J2DM_Image(J2DM_Image.getDefaultType(), J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight());
        _graphicsBackground = new J2DM_Graphics(vImageBackground);
        // One row of three buttons, ordered Back, Menu, Next. Each uses this state as its
        // callback, so presses arrive in buttonEvent.
        J2DM_GenericButton[][] buttons = new J2DM_GenericButton[1][3];
        buttons[0][0] = new J2DM_GenericButtonWithText(img, J2DM_TypeButtons.BACK, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.BACK_GRAPHICS), this);
        buttons[0][0].setX(ScreenParametersApplication.INSTRUCTIONS_BTN_X0);
        buttons[0][0].setY(ScreenParametersApplication.INSTRUCTIONS_BTN_Y);
        buttons[0][1] = new J2DM_GenericButtonWithText(img, J2DM_TypeButtons.MENU, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.MENU), this);
        buttons[0][1].setX(ScreenParametersApplication.INSTRUCTIONS_BTN_X1);
        buttons[0][1].setY(ScreenParametersApplication.INSTRUCTIONS_BTN_Y);
        buttons[0][2] = new J2DM_GenericButtonWithText(img, J2DM_TypeButtons.NEXT, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.NEXT_GRAPHICS), this);
        buttons[0][2].setX(ScreenParametersApplication.INSTRUCTIONS_BTN_X2);
        buttons[0][2].setY(ScreenParametersApplication.INSTRUCTIONS_BTN_Y);
        // Dibuja el menu.
        _menu = new J2DM_SimpleMenu(buttons, new J2DM_Sprite(vImageBackground, new J2DM_Point(0f, 0f)), new J2DM_Point(0f, 2f));
        // The menu is shown first, then page 0 is drawn into its background image.
        _menu.show();
        this.showScreen(0);
    }

    /**
     * pNumScreen must be 0..5, since it indexes the six-entry text array below.
     */
    private void showScreen(int pNumScreen) {
        // The analytics label uses the zero-based index, while the title uses pNumScreen + 1. On
        // the first page the label reads "Instruction 0/6" and the title ends in "1/6".
        J2DM_WebtrendsManager.getInstance().sendData(J2DM_WebTrendsTypeMessages.SHOW_SCREEN, "/mainscreen/InstructionsState", "Instruction State", "Instruction " + pNumScreen + "/" + _cantScreens, null);
        _indScreen = pNumScreen;
        J2DM_Image imgPopUp = J2DM_Loader.getInstance().getImageById(ExternalFiles.POP_UP_WINDOW);
        J2DM_Image imgDots = J2DM_Loader.getInstance().getImageById(ExternalFiles.DOTS);
        J2DM_Image imgBackGround = J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_MENU);
        // Draw images.
        _graphicsBackground.drawImage(0, 0, J2DM_Stage.getInstance().getWidth(), J2DM_Stage.getInstance().getHeight(), imgBackGround, J2DM_Graphics.LEFT | J2DM_Graphics.TOP);
        _graphicsBackground.drawImage(ScreenParametersApplication.POP_UP_WINDOWS_X, ScreenParametersApplication.POP_UP_WINDOWS_Y, imgPopUp.getWidth(), imgPopUp.getHeight(), imgPopUp, J2DM_Graphics.HCENTER | J2DM_Graphics.VCENTER);
        // Four dots images sit 6 pixels below the title line: two at the popup's left and right
        // edges and two one dots-width further in. For example, with X 160, popup width 200 and
        // dots width 10, left-anchored copies start at 60 and 70 and right-anchored copies end at
        // 260 and 250.
        _graphicsBackground.drawImage(ScreenParametersApplication.POP_UP_WINDOWS_X - imgPopUp.getWidth() / 2, ScreenParametersApplication.INSTRUCTIONS_TITLE_Y + 6, imgDots.getWidth(), imgDots.getHeight(), imgDots, J2DM_Graphics.LEFT | J2DM_Graphics.VCENTER);
        _graphicsBackground.drawImage(ScreenParametersApplication.POP_UP_WINDOWS_X + imgPopUp.getWidth() / 2, ScreenParametersApplication.INSTRUCTIONS_TITLE_Y + 6, imgDots.getWidth(), imgDots.getHeight(), imgDots, J2DM_Graphics.RIGHT | J2DM_Graphics.VCENTER);
        _graphicsBackground.drawImage(ScreenParametersApplication.POP_UP_WINDOWS_X - imgPopUp.getWidth() / 2 + imgDots.getWidth(), ScreenParametersApplication.INSTRUCTIONS_TITLE_Y + 6, imgDots.getWidth(), imgDots.getHeight(), imgDots, J2DM_Graphics.LEFT | J2DM_Graphics.VCENTER);
        _graphicsBackground.drawImage(ScreenParametersApplication.POP_UP_WINDOWS_X + imgPopUp.getWidth() / 2 - imgDots.getWidth(), ScreenParametersApplication.INSTRUCTIONS_TITLE_Y + 6, imgDots.getWidth(), imgDots.getHeight(), imgDots, J2DM_Graphics.RIGHT | J2DM_Graphics.VCENTER);
        // Draw Texts.
        final String[] textsInstructions = { //
                J2DM_Language.getInstance().getTextByKey(TextKeys.DESC_INSTRUCTION1), //
                        J2DM_Language.getInstance().getTextByKey(TextKeys.DESC_INSTRUCTION2), //
                        J2DM_Language.getInstance().getTextByKey(TextKeys.DESC_INSTRUCTION3), //
                        J2DM_Language.getInstance().getTextByKey(TextKeys.DESC_INSTRUCTION4), //
                        J2DM_Language.getInstance().getTextByKey(TextKeys.DESC_INSTRUCTION5), //
                        J2DM_Language.getInstance().getTextByKey(TextKeys.DESC_INSTRUCTION6) //
        };
        // The body text is picked by _indScreen, which was set from pNumScreen above.
        J2DM_TextField vTextField = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, textsInstructions[_indScreen]);
        vTextField.setX(ScreenParametersApplication.INSTRUCTIONS_TXT0_X);
        vTextField.setY(ScreenParametersApplication.INSTRUCTIONS_TXT0_Y);
        // One text field is drawn twice: first as the page body at the TXT0 position, then
        // retexted and moved to draw the title.
        vTextField.draw(_graphicsBackground);
        vTextField.setText(J2DM_Language.getInstance().getTextByKey(TextKeys.INSTRUCTIONS_T) + " " + (pNumScreen + 1) + "/" + _cantScreens);
        vTextField.setX(ScreenParametersApplication.INSTRUCTIONS_TITLE_X);
        vTextField.setY(ScreenParametersApplication.INSTRUCTIONS_TITLE_Y);
        vTextField.draw(_graphicsBackground);
    }

    /**
     * Cuando se produce un evento con un botón.
     *
     * @param pEvent  Evento del botón.
     * @param pButton Botón que produjo el evento.
     */
    public void buttonEvent(final int pEvent, final J2DM_GenericButton pButton) {
        // Only DOWN events act; every other mouse event is ignored.
        if (pEvent == J2DM_MouseEvent.DOWN) {
            if (pButton.getTypeButton() == J2DM_TypeButtons.MENU) {
                _gameLoop.changeState(StatePrincipalMenu.class);
            } else if (pButton.getTypeButton() == J2DM_TypeButtons.BACK) {
                // Back on the first page and Next on the last do nothing, which keeps the index in
                // range; with 6 pages, Next at index 5 is ignored.
                if (_indScreen > 0) {
                    _indScreen--;
                    this.showScreen(_indScreen);
                }
            } else if (pButton.getTypeButton() == J2DM_TypeButtons.NEXT) {
                if (_indScreen < _cantScreens - 1) {
                    _indScreen++;
                    this.showScreen(_indScreen);
                }
            }
        }
    }

    /**
     * Cuando se produce un evento con una tecla especial.
     *
     * @param pKeyCode Keycode.
     */
    public void specialKeyPressed(final int pKeyCode) {
        // Key code 5 goes to the principal menu just like the Menu button; every other key is
        // ignored.
        switch (pKeyCode) {
            case 5:
                _gameLoop.changeState(StatePrincipalMenu.class);
                break;
        }
    }

    /**
     * Destroy the State.
     */
    public void destroy() {
        super.destroy();
        // The null check lets destroy run even if loading never completed and the menu was never
        // built.
        if (_menu != null) {
            _menu.destroy();
            _menu = null;
        }
        // Only the popup and dots content is released.
        J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.POP_UP_WINDOW);
        J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.DOTS);
    }
}
