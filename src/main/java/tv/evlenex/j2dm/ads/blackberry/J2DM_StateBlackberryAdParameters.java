/*
 * Carries the settings for a Blackberry ad state. The game loop goes to the base class, and seven
 * values (font name, load and skip texts, loader button and background ids, app id, placeholder
 * image id) are stored once in the constructor. They are read back through getters, and no setters
 * exist.
 */
package tv.evlenex.j2dm.ads.blackberry;

import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;

public class J2DM_StateBlackberryAdParameters extends J2DM_AbstractStateParameters {

    private String    _fontName;
    private String    _textLoadAd;
    private String    _textSkip;
    private int       _loaderButton;
    private int       _loaderImageBackground;
    private int       _idApp;
    private int       _placeHolderImageId;

    /**
     * The argument order differs from the field order: textSkip comes before textLoadAd, so
     * callers passing the two strings must keep that order. Values are stored as given, with no
     * null or range checks.
     */
    public J2DM_StateBlackberryAdParameters(J2DM_AbstractGameLoop gameLoop, int loaderButton,
            int loaderImageBackground,
            String fontName, String textSkip, String textLoadAd, int idApp, int placeHolderImageId) {
        super(gameLoop);

        this._loaderButton = loaderButton;
        this._loaderImageBackground = loaderImageBackground;
        this._fontName = fontName;
        this._idApp = idApp;
        this._textSkip = textSkip;
        this._textLoadAd = textLoadAd;
        this._placeHolderImageId = placeHolderImageId;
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

    public int getIdApp() {
        return _idApp;
    }

    public int getPlaceHolderImageId() {
        return _placeHolderImageId;
    }
}
