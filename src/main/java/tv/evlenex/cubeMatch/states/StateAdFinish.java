/*
 * Base of the full-screen ad states shown before play. When the button and background images are
 * loaded, it puts a loading text on the stage's interface layer, builds a one-button menu without
 * showing it, then calls adRequest() and showMenu() in that order. Here adRequest() does nothing
 * and getTextLoadAd() returns an empty string, so the button appears at once; both are protected,
 * so a subclass can replace them and call showMenu() later. The button, of type NEXT_LEVEL, leads
 * to StatePlayingGame.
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
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;
import tv.evlenex.j2dm.system.input.J2DM_MouseEvent;
import tv.evlenex.j2dm.utils.J2DM_Point;

/**
 * Base de los estados de anuncio a pantalla completa antes de jugar:
 * muestra el texto de carga, pide el anuncio y despues el boton que lleva
 * a StatePlayingGame. Si el estado no tiene menu, showMenu() pasa a jugar.
 */
public class StateAdFinish extends J2DM_AbstractState implements IButtonCallBack {

    /**
     * Protected so subclasses can reach it; while it is null, showMenu goes to play instead of
     * showing a button.
     */
    protected J2DM_SimpleMenu _menu;
    /**
     * On the stage only from loadResourcesComplete until hideLoadingAdText removes it.
     */
    private J2DM_TextField _textFieldLoadAd;

    public StateAdFinish() {
    }

    public StateAdFinish(J2DM_AbstractStateParameters params) {
        super(params);
    }

    public void create() {
        int[] itemsLoaderIds = {ExternalFiles.BUTTON_MENU, ExternalFiles.BACKGROUND_MENU};
        this.loadResources(itemsLoaderIds, false);
    }

    protected void loadResourcesComplete() {
        _textFieldLoadAd = new J2DM_TextField(ScreenParametersApplication.FONT_GAME, getTextLoadAd());
        J2DM_Stage.getInstance().addElement(_textFieldLoadAd, J2DM_StageLayerTypes.INTERFACE);
        _textFieldLoadAd.setX(ScreenParametersApplication.AD_FINISH_TXT_X);
        _textFieldLoadAd.setY(ScreenParametersApplication.AD_FINISH_TXT_Y);

        J2DM_GenericButton[][] buttons = new J2DM_GenericButton[1][1];
        buttons[0][0] = new J2DM_GenericButtonWithText(J2DM_Loader.getInstance().getImageById(ExternalFiles.BUTTON_MENU), J2DM_TypeButtons.NEXT_LEVEL,
                ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.PRESS_TO_CONTINUE), this);
        buttons[0][0].setX(ScreenParametersApplication.AD_FINISH_BTN_X);
        buttons[0][0].setY(ScreenParametersApplication.AD_FINISH_BTN_Y);
        // The menu is built here but stays hidden until showMenu calls show.
        _menu = new J2DM_SimpleMenu(buttons, new J2DM_Sprite(J2DM_Loader.getInstance().getImageById(ExternalFiles.BACKGROUND_MENU), new J2DM_Point(0, 0)));

        // The request comes before showMenu; with the empty base request, showMenu runs at once
        // and replaces the loading text with the button.
        adRequest();
        showMenu();
    }

    protected void adRequest() {
    }

    protected String getTextLoadAd() {
        return "";
    }

    /**
     * The ad is over: shows the button to play, or plays at once when there is no menu.
     */
    public void showMenu() {
        // _menu is null before loading finishes or after destroy, so a call then goes straight to
        // play.
        if (_menu == null) {
            _gameLoop.changeState(StatePlayingGame.class);
            return;
        }
        _menu.show();
        // The loading text is removed only once the button is visible.
        hideLoadingAdText();
    }

    protected void hideLoadingAdText() {
        // The null check lets both showMenu and destroy call this; a second call does nothing.
        if (_textFieldLoadAd != null) {
            J2DM_Stage.getInstance().removeElement(_textFieldLoadAd, J2DM_StageLayerTypes.INTERFACE);
            _textFieldLoadAd.destroy();
            _textFieldLoadAd = null;
        }
    }

    public void buttonEvent(int eventType, J2DM_GenericButton button) {
        if (eventType == J2DM_MouseEvent.DOWN && button.getTypeButton() == J2DM_TypeButtons.NEXT_LEVEL) {
            _gameLoop.changeState(StatePlayingGame.class);
        }
    }

    public void destroy() {
        super.destroy();
        hideLoadingAdText();
        if (_menu != null) {
            _menu.destroy();
            _menu = null;
        }
        // Only the background image is freed; the button image stays in the loader.
        J2DM_Loader.getInstance().deleteItemContentById(ExternalFiles.BACKGROUND_MENU);
    }
}
