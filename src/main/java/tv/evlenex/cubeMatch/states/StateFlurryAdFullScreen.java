/*
 * Variant of StateAdFinish. It overrides adRequest to show a full-screen interstitial through the
 * WebtrendsManager, using the ad-space id from the game data, and overrides getTextLoadAd to
 * supply the localized TEXTO_LOAD_AD text.
 */
package tv.evlenex.cubeMatch.states;

import tv.evlenex.cubeMatch.core.TextKeys;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.evlenex.J2DM_Evlenex;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;

public class StateFlurryAdFullScreen extends StateAdFinish
{
    public StateFlurryAdFullScreen()
    {
    }

    public StateFlurryAdFullScreen( J2DM_AbstractStateParameters stateParam )
    {
        super( stateParam );
    }

    protected void adRequest()
    {
        J2DM_WebtrendsManager.getInstance().showInterstitial(
                J2DM_Evlenex.getInstance().getMyGameData().getFlurryAdSpace() );
    }

    protected String getTextLoadAd()
    {
        return J2DM_Language.getInstance().getTextByKey( TextKeys.TEXTO_LOAD_AD );
    }
}
