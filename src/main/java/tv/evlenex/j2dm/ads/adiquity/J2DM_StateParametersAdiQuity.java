/*
 * Holds the settings for an AdiQuity ad state by passing all twelve constructor arguments, in the
 * same order, to the generic API-ads parameter class. It adds no fields or behavior of its own.
 */
package tv.evlenex.j2dm.ads.adiquity;

import tv.evlenex.j2dm.ads.J2DM_StateParametersGenericAPIAds;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;

public class J2DM_StateParametersAdiQuity extends J2DM_StateParametersGenericAPIAds {

    public J2DM_StateParametersAdiQuity(J2DM_AbstractGameLoop gameLoop, String appId, String distChannel,
            int bgColor, int idLoaderButtons, String fontName, String textLoadingAd, String textSupportUs,
            int xTextSupportUs, int yTextSupportUs, String textButtonSkip, String textButtonGo) {
        super(gameLoop, appId, distChannel, bgColor, idLoaderButtons, fontName, textLoadingAd,
                textSupportUs, xTextSupportUs, yTextSupportUs, textButtonSkip, textButtonGo);
    }
}
