/*
 * Passes straight through: create() decides whether an ad plays before the game and changes state
 * within the same call, either directly to StatePlayingGame or to the ad state of the service that
 * the ad manager names next. An ad is shown only when the manager is enabled and its status is
 * START_GAME, or INTER_LEVEL with canShowInterLevelAd() true; any other status goes to play. Two
 * services get a parameters object built by createApiAdParameters, the others start with none.
 */
package tv.evlenex.cubeMatch.states;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.core.TextKeys;
import tv.evlenex.cubeMatch.loaders.ExternalFiles;
import tv.evlenex.j2dm.ads.J2DM_AdManager;
import tv.evlenex.j2dm.ads.J2DM_AdServerTypes;
import tv.evlenex.j2dm.ads.J2DM_AdStatus;
import tv.evlenex.j2dm.ads.J2DM_StateParametersGenericAPIAds;
import tv.evlenex.j2dm.ads.adiquity.J2DM_StateParametersAdiQuity;
import tv.evlenex.j2dm.ads.inneractive.J2DM_StateParametersInnerActive;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.evlenex.J2DM_Evlenex;
import tv.evlenex.j2dm.evlenex.J2DM_GameData;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.states.J2DM_StateAdsAdIQuity;
import tv.evlenex.j2dm.states.J2DM_StateAdsInnerActive;
import tv.evlenex.j2dm.states.J2DM_StateBlackberryAds;
import tv.evlenex.j2dm.states.J2DM_StateOceanAd;

/**
 * Decide si antes de jugar se muestra un anuncio, y cual.
 * Es el unico camino hacia StatePlayingGame.
 */
public class StateAdChoose extends J2DM_AbstractState {

    public StateAdChoose() {
    }

    public StateAdChoose(J2DM_AbstractStateParameters params) {
        super(params);
    }

    public void create() {
        J2DM_AdManager adManager = J2DM_AdManager.getInstance();
        // Starts false, so a disabled manager or any status other than the two below leads to play
        // without an ad.
        boolean showAd = false;
        if (adManager.getEnable()) {
            if (adManager.getAdStatus() == J2DM_AdStatus.START_GAME) {
                showAd = true;
            } else if (adManager.getAdStatus() == J2DM_AdStatus.INTER_LEVEL) {
                // Between levels the manager itself decides; at game start the ad is always
                // wanted.
                showAd = adManager.canShowInterLevelAd();
            }
        }
        if (!showAd) {
            _gameLoop.changeState(StatePlayingGame.class);
            // The return keeps the switch below from asking for a second state change in the same
            // call.
            return;
        }
        // The next service is read once per create; a value not listed below falls to the default
        // and play starts without an ad.
        switch (adManager.getNextAdService()) {
            case J2DM_AdServerTypes.VSERV:
                _gameLoop.changeState(StateVservFullScreenAd.class);
                break;
            case J2DM_AdServerTypes.TAPJOY:
                _gameLoop.changeState(StateTapJoyFullScreen.class);
                break;
            case J2DM_AdServerTypes.FLURRY:
                _gameLoop.changeState(StateFlurryAdFullScreen.class);
                break;
            case J2DM_AdServerTypes.INNERACTIVE:
                _gameLoop.changeState(J2DM_StateAdsInnerActive.class, createApiAdParameters(false));
                break;
            case J2DM_AdServerTypes.ADIQUITY:
                _gameLoop.changeState(J2DM_StateAdsAdIQuity.class, createApiAdParameters(true));
                break;
            case J2DM_AdServerTypes.BLACKBERRY:
                _gameLoop.changeState(J2DM_StateBlackberryAds.class);
                break;
            case J2DM_AdServerTypes.OCEAN:
                _gameLoop.changeState(J2DM_StateOceanAd.class);
                break;
            default:
                _gameLoop.changeState(StatePlayingGame.class);
                break;
        }
    }

    /**
     * Parameters of the ad servers reached through J2DM_StateGenericApiAds.
     */
    private J2DM_StateParametersGenericAPIAds createApiAdParameters(boolean adiQuity) {
        // Both parameter kinds take identical values: the same app id and distribution channel
        // getters of the game data, the stage background colour, the menu button image id, the
        // game font, the localized loading, sponsored-by, skip and go texts, and the sponsor text
        // position.
        J2DM_GameData gameData = J2DM_Evlenex.getInstance().getMyGameData();
        String appId = gameData.getInnerActiveIdContent();
        String distChannel = gameData.getInnerActiveDistChannel();
        int bgColor = J2DM_Stage.getInstance().getBgColor();
        String font = ScreenParametersApplication.FONT_GAME;
        J2DM_Language texts = J2DM_Language.getInstance();
        int x = ScreenParametersApplication.AD_TEXT_SPONSOR_X;
        int y = ScreenParametersApplication.AD_TEXT_SPONSOR_Y;
        // The flag selects only the parameter class; the argument list is the same in both
        // branches.
        if (adiQuity) {
            return new J2DM_StateParametersAdiQuity(_gameLoop, appId, distChannel, bgColor, ExternalFiles.BUTTON_MENU, font,
                    texts.getTextByKey(TextKeys.TEXTO_LOAD_AD), texts.getTextByKey(TextKeys.GAME_SPONSORED_BY), x, y, texts.getTextByKey(TextKeys.SKIP), texts.getTextByKey(TextKeys.GO));
        }
        return new J2DM_StateParametersInnerActive(_gameLoop, appId, distChannel, bgColor, ExternalFiles.BUTTON_MENU, font,
                texts.getTextByKey(TextKeys.TEXTO_LOAD_AD), texts.getTextByKey(TextKeys.GAME_SPONSORED_BY), x, y, texts.getTextByKey(TextKeys.SKIP), texts.getTextByKey(TextKeys.GO));
    }
}
