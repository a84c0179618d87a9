/*
 * Boots the application and then hands control to the logo screen. Each update waits until the
 * stage is ready, then initialises platform parameters, registers external resources and requests
 * the two font images and the two ball sprite sheets. When loading completes, it builds the game
 * and number fonts and cuts the ball and explosion images into animations. It also sets the
 * game-mode and high-score tables, then configures ads, touch, orientation messages, GC use and
 * the pause icon for the current platform and device before switching to StateShowLogo. Font and
 * animation creation read the images loaded here by id, so they must run after loading and before
 * any later state uses them.
 */
package tv.evlenex.cubeMatch.states;

import java.util.Hashtable;

import srcRes.ScreenParametersScreen;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.core.TextKeys;
import tv.evlenex.cubeMatch.gamePlay.TypeAnimations;
import tv.evlenex.cubeMatch.gamePlay.TypeModeGames;
import tv.evlenex.cubeMatch.loaders.ExternalFiles;
import tv.evlenex.cubeMatch.platform.PlatformParameters;
import tv.evlenex.cubeMatch.platform.TextManager;
import tv.evlenex.j2dm.ads.J2DM_AdManager;
import tv.evlenex.j2dm.ads.J2DM_AdServerTypes;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithText;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.evlenex.J2DM_Devices;
import tv.evlenex.j2dm.evlenex.J2DM_Platform;
import tv.evlenex.j2dm.gameplay.J2DM_GamePlayParameters;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.media.J2DM_AnimationLibrary;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.persistentData.J2DM_HighScoreTable;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_WebTrendsTypeMessages;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_ScreenOrientation;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.system.debug.meter.J2DM_Meter;
import tv.evlenex.j2dm.system.fonts.J2DM_Font;
import tv.evlenex.j2dm.system.fonts.J2DM_FontsManager;
import tv.evlenex.j2dm.utils.J2DM_Point;
import tv.evlenex.j2dm.utils.J2DM_Rect;
import tv.evlenex.j2dm.utils.J2DM_SpriteTools;

/**
 * Clase que representa el estado de inicialización e inicio de la carga de RESOURCES.
 */
public class StateInitApplication extends J2DM_AbstractState {
    /**
     * Create the State.
     */
    public StateInitApplication() {
    }

    /**
     * Create the State.
     *
     * @param pParams State Parameters.
     */
    public StateInitApplication(final J2DM_AbstractStateParameters pParams) {
        super(pParams);
    }

    /**
     * State create.
     */
    public void create() {
        // Reports the init screen view as soon as the state is created, before any resource work
        // starts.
        J2DM_WebtrendsManager.getInstance().sendData(J2DM_WebTrendsTypeMessages.SHOW_SCREEN, "/mainscreen/GameLoop", "InitApplication", "Init_Application", null);
    }

    public void update() {
        // The base update runs on every call, whether or not the stage is ready.
        super.update();
        J2DM_Stage infoStage = J2DM_Stage.getInstance();
        // Nothing is initialised until the stage reports ready; until then each call does only the
        // base update.
        if (infoStage.isReady()) {
            PlatformParameters.init();
            // Resources are registered before the load request, because the ids below are
            // ExternalFiles entries.
            ExternalFiles.createResources();
            // Only these four items are requested: the two font images and the two ball sheets
            // that createFontsAndTexts and createAnimations fetch back by the same ids.
            int[] vItemLoaderIds = {ExternalFiles.FONT, ExternalFiles.NUMBER_FONT, ExternalFiles.BALLS, ExternalFiles.EXPLODE_BALLS};
            this.loadResources(vItemLoaderIds, false);
        }
    }

    /**
     * Se ejecuta cuando la carga de recursos termina.
     */
    protected void loadResourcesComplete() {
        Hashtable parameters = new Hashtable();
        parameters.put("width", "320");
        parameters.put("height", "240");
        // Logs the fixed 320x240 resolution label as a screen view.
        J2DM_WebtrendsManager.getInstance().sendData(J2DM_WebTrendsTypeMessages.SHOW_SCREEN, "/mainscreen/GameLoop", "InitApplication", "Game_Resolution - Width:320 Height:240", null);
        // Fonts must exist before the orientation message calls below, which receive FONT_GAME.
        this.createFontsAndTexts();
        this.createAnimations();
        J2DM_GamePlayParameters.getInstance().setCantGameModes(TypeModeGames.CANT_GAME_MODES);
        // The high-score table is initialised with CANT_SCORES and the same mode count passed to
        // the gameplay parameters above.
        J2DM_HighScoreTable.getInstance().init(ScreenParametersScreen.CANT_SCORES, TypeModeGames.CANT_GAME_MODES);
        J2DM_GenericButtonWithText.setDefaultYTextField(ScreenParametersScreen.DEFAULT_Y_TEXTFIELD_BUTTONS);
        // The platform is read once and reused by every platform check below.
        int vCurrentPlatform = J2DM_AbstractGameLoop.getCurrentPlatform();
        /*
         * AD MANAGER
         */
        J2DM_AdManager.getInstance().setEnable(true);
        // Ads are enabled with frequency 3 on every platform; only the server list differs.
        // Android gets two servers, Nokia one, and BlackBerry a one-element array plus the
        // services loaded from AD_SERVERS, while other platforms keep the manager's current list.
        J2DM_AdManager.getInstance().setAdFrequent(3);
        if (vCurrentPlatform == J2DM_Platform.ANDROID) {
            int[] servers = {J2DM_AdServerTypes.TAPJOY, J2DM_AdServerTypes.FLURRY};
            J2DM_AdManager.getInstance().setAdServers(servers);
        } else if (vCurrentPlatform == J2DM_Platform.NOKIA) {
            int[] servers = {J2DM_AdServerTypes.VSERV};
            J2DM_AdManager.getInstance().setAdServers(servers);
        } else if (vCurrentPlatform == J2DM_Platform.BLACKBERRY) {
            J2DM_AdManager.getInstance().setAdServers(new int[1]);
            J2DM_AdManager.getInstance().loadExternalAdServices(ExternalFiles.AD_SERVERS);
        }
        // These three device ids force touch support on; other devices keep the stage's own
        // setting.
        if (J2DM_AbstractGameLoop.getCurrentDevice() == J2DM_Devices.NOKIA_640x360 || J2DM_AbstractGameLoop.getCurrentDevice() == J2DM_Devices.NOKIA_400x240 || J2DM_AbstractGameLoop.getCurrentDevice() == J2DM_Devices.NOKIA_240x320_ASHA) {
            J2DM_Stage.getInstance().setSupportTouch(true);
        }
        // The menu's touch mode copies the stage after the override above, so this line must stay
        // after it.
        J2DM_SimpleMenu.setTouchDevice(J2DM_Stage.getInstance().supportTouch());
        if (vCurrentPlatform == J2DM_Platform.NOKIA) {
            // On Nokia, 320x240 and 640x360 get the ROTATED_SCREEN message and 240x320 gets
            // ROTATED_SCREEN_2. Any other Nokia device gets none; for example, NOKIA_400x240
            // passes this check but fails the inner one.
            if (J2DM_AbstractGameLoop.getCurrentDevice() != J2DM_Devices.NOKIA_320x240 && J2DM_AbstractGameLoop.getCurrentDevice() != J2DM_Devices.NOKIA_640x360) {
                if (J2DM_AbstractGameLoop.getCurrentDevice() == J2DM_Devices.NOKIA_240x320) {
                    J2DM_Stage.getInstance().setFlagMsgOrientation(true, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.ROTATED_SCREEN_2));
                }
            } else {
                J2DM_Stage.getInstance().setFlagMsgOrientation(true, ScreenParametersApplication.FONT_GAME, J2DM_Language.getInstance().getTextByKey(TextKeys.ROTATED_SCREEN));
            }
        }
        if (vCurrentPlatform == J2DM_Platform.NOKIA || vCurrentPlatform == J2DM_Platform.ANDROID) {
            // Only Nokia and Android turn on the base state's GC flag.
            J2DM_AbstractState.setUseGC(true);
        }
        if (vCurrentPlatform == J2DM_Platform.NOKIA && J2DM_AbstractGameLoop.getCurrentDevice() == J2DM_Devices.NOKIA_400x240) {
            // The Nokia 400x240 device is forced into landscape.
            J2DM_Stage.getInstance().setOrientationScreen(J2DM_ScreenOrientation.LANDSCAPE);
        }
        if (vCurrentPlatform == J2DM_Platform.NOKIA && (J2DM_AbstractGameLoop.getCurrentDevice() == J2DM_Devices.NOKIA_240x320_501 || J2DM_AbstractGameLoop.getCurrentDevice() == J2DM_Devices.NOKIA_240x320_ASHA)) {
            // Sets the shared static ICON_PAUSE flag for the two 240x320 Nokia variants; other
            // devices leave it unchanged.
            ScreenParametersApplication.ICON_PAUSE = true;
        }
        // The state change comes last, so the logo state starts with fonts, animations and
        // platform settings already in place.
        _gameLoop.changeState(StateShowLogo.class);
    }

    /**
     * Builds a debug meter that draws with the number font, so it works only after
     * createFontsAndTexts. It is placed centred horizontally, 10 pixels from the top.
     */
    protected void createMeter() {
        J2DM_Meter meter = new J2DM_Meter(ScreenParametersApplication.NUMBER_FONT_GAME);
        meter.show();
        meter.setX(ScreenParametersScreen.WIDTH_GAME / 2);
        meter.setY(10);
    }

    // //========================================================================
    // Fonts And Texts.
    // //========================================================================
    private void createFontsAndTexts() {
        // Texts are created first. Each font pairs the image loaded under its id with its glyph
        // string, glyph data, size and interline from ScreenParametersScreen, and is registered as
        // FONT_GAME or NUMBER_FONT_GAME.
        TextManager.createTexts();
        /* Game Font */
        J2DM_Image img = J2DM_Loader.getInstance().getImageById(ExternalFiles.FONT);
        final J2DM_Font font = new J2DM_Font(ScreenParametersApplication.FONT_GAME, ScreenParametersScreen.ABC, img, ScreenParametersScreen.DATA_FONT, ScreenParametersScreen.SIZE_FONT, ScreenParametersScreen.SIZE_INTERLINE);
        J2DM_FontsManager.getInstance().addFont(font);
        /* Game Number Font */
        img = J2DM_Loader.getInstance().getImageById(ExternalFiles.NUMBER_FONT);
        final J2DM_Font fontNumber = new J2DM_Font(ScreenParametersApplication.NUMBER_FONT_GAME, ScreenParametersScreen.ABC_NUMBERS, img, ScreenParametersScreen.DATA_FONT_NUMBERS, ScreenParametersScreen.SIZE_NUMBER_FONT, ScreenParametersScreen.SIZE_INTERLINE);
        J2DM_FontsManager.getInstance().addFont(fontNumber);
    }

    // //========================================================================
    // Animations.
    // //========================================================================
    private void createAnimations() {
        J2DM_Image imgExplodeBalls = J2DM_Loader.getInstance().getImageById(ExternalFiles.EXPLODE_BALLS);
        J2DM_Image imgBalls = J2DM_Loader.getInstance().getImageById(ExternalFiles.BALLS);
        // Balls.
        J2DM_AnimationLibrary animsLib = J2DM_AnimationLibrary.getInstance();
        // Every ball animation shares the registration point (8, 8).
        J2DM_Point regPoint = new J2DM_Point(8f, 8f);
        J2DM_Rect vFrameRects[];
        // Each colour gets a one-frame animation cut from a horizontal strip. Colour i takes the
        // WIDTH_BALLS by HEIGHT_BALLS rect starting at x = i * WIDTH_BALLS, so with a width of 16,
        // colour 2 starts at x = 32.
        for (int i = 0; i < TypeAnimations.ColorsAnimations.length; i++) {
            vFrameRects = new J2DM_Rect[1];
            vFrameRects[0] = new J2DM_Rect(i * ScreenParametersScreen.WIDTH_BALLS, 0, ScreenParametersScreen.WIDTH_BALLS, ScreenParametersScreen.HEIGHT_BALLS);
            animsLib.addAnimationToKey(TypeAnimations.PACKAGE_BALLS, imgBalls, TypeAnimations.ColorsAnimations[i], vFrameRects, regPoint);
        }
        // Explode.
        J2DM_Rect vRectExplode[] = J2DM_SpriteTools.getRectVectorFromImageSize(imgExplodeBalls.getWidth(), imgExplodeBalls.getHeight(), 11, 1, 0, 10);
        // The explosion image is split into frame rects once, with arguments 11, 1, 0 and 10. That
        // same array is shared by every explosion colour key, anchored at the horizontal and
        // vertical centre.
        for (int i = 0; i < TypeAnimations.ColorsAnimationsExplodeBalls.length; i++) {
            animsLib.addAnimationToKey(TypeAnimations.PACKAGE_EXLPODE_BALLS, imgExplodeBalls, TypeAnimations.ColorsAnimationsExplodeBalls[i], vRectExplode, J2DM_Graphics.HCENTER, J2DM_Graphics.VCENTER);
        }
    }

    public void destroy() {
        // Only base cleanup runs; the fonts and animations registered here are not removed.
        super.destroy();
    }
}
