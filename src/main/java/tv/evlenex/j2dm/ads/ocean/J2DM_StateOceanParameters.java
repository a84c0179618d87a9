/*
 * Bundles the settings for an ocean ad state. The base class keeps the game loop, and this class
 * stores an analytics object plus font, text, image and banner values passed once to the
 * constructor. Each value is read back unchanged through a getter, and nothing is set afterwards.
 */
package tv.evlenex.j2dm.ads.ocean;

import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;

public class J2DM_StateOceanParameters extends J2DM_AbstractStateParameters {

    private J2DM_StateOceanAnalytics _stateOceanAnalytics;

    private String    _fontName;
    private String    _textLoadAd;
    private String    _textSkip;
    private int       _loaderButton;
    private int       _loaderImageBackground;
    private int       _zone;
    private int       _site;
    private String    _progressImage;
    private String    _textSponsorBy;

    /**
     * The strings arrive as textLoadAd, textSponsorBy, textSkip, then progressImage, and the two
     * ints zone and site come last. Swapping arguments of the same type still compiles but stores
     * the values in the wrong fields.
     */
    public J2DM_StateOceanParameters(J2DM_AbstractGameLoop gameLoop, int loaderButton,
            int loaderImageBackground,
            J2DM_StateOceanAnalytics stateOceanAnalytics, String fontName, String textLoadAd, String textSponsorBy, String textSkip,
            String progressImage,
            int zone, int site) {
        super(gameLoop);

        this._loaderButton = loaderButton;
        this._loaderImageBackground = loaderImageBackground;
        this._stateOceanAnalytics = stateOceanAnalytics;

        this._fontName = fontName;
        this._textLoadAd = textLoadAd;
        this._textSponsorBy=textSponsorBy;
        this._progressImage=progressImage;
        this._zone = zone;
        this._site = site;
        this._textSkip=textSkip;
    }

    /**
     * Returns the analytics object passed to the constructor, which may be null since the
     * constructor does not check it.
     */
    public J2DM_StateOceanAnalytics getAnalyticsConfig() {
        return _stateOceanAnalytics;
    }
    
    public String getTextSponsorBy() {
        return _textSponsorBy;
    }

    public String getProgressImage() {
        return _progressImage;
    }

    public String getFontName() {
        return _fontName;
    }

    public String getTextLoadAd() {
        return _textLoadAd;
    }

    public String getTextSkip() {
        return _textSkip;
    }

    public int getLoaderButton() {
        return _loaderButton;
    }

    public int getLoaderImageBackground() {
        return _loaderImageBackground;
    }

    /**
     * getBannerZone and getBannerSite return the zone and site constructor arguments exactly as
     * given.
     */
    public int getBannerZone() {
        return _zone;
    }

    public int getBannerSite() {
        return _site;
    }
}
