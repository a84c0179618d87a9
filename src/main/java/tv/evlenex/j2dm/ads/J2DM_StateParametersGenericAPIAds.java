/*
 * Bundles the settings an ad state needs: app and distribution channel identifiers, background
 * colour, loader button id, font, and the texts and position of the screen's messages and buttons.
 * The constructor stores every value once and passes the game loop to the parent parameters class;
 * afterwards the values are only read back through getters.
 */
package tv.evlenex.j2dm.ads;

import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;

public class J2DM_StateParametersGenericAPIAds extends J2DM_AbstractStateParameters{
	
	private String _appId;
	private String _distChannel;
	private int _bgColor;
	private int _idLoaderButton;
	private String _fontName;
	private String _textSupportUs;
	private int _xTextSupportUs;
	private int _yTextSupportUs;
	private String _textLoadingAd;
	private String _textButtonSkip;
	private String _textButtonGo;

	/**
	 * The loading-ad text comes before the support-us text here, unlike the field order, so
	 * callers must pass the two strings in this order.
	 */
	public J2DM_StateParametersGenericAPIAds(	J2DM_AbstractGameLoop gameLoop,
												String appId,
												String distChannel,
												int bgColor,
												int idLoaderButtons,
												String fontName,
												String textLoadingAd,
												String textSupportUs,
												int xTextSupportUs,
												int yTextSupportUs,
												String textButtonSkip,
												String textButtonGo){
		super(gameLoop);
		_appId = appId;
		_distChannel = distChannel;
		_bgColor = bgColor;
		// The plural parameter idLoaderButtons fills the singular field returned by
		// getIdLoaderButton.
		_idLoaderButton = idLoaderButtons;
		_fontName = fontName;
		_textLoadingAd = textLoadingAd;
		_textSupportUs = textSupportUs;
		_xTextSupportUs = xTextSupportUs;
		_yTextSupportUs = yTextSupportUs;
		_textButtonSkip = textButtonSkip;
		_textButtonGo = textButtonGo;
	}
	
	public int getBgColor(){
		return _bgColor;
	}
	
	public int getIdLoaderButton(){
		return _idLoaderButton;
	}
	
	public String getAppId(){
		return _appId;
	}
	
	public String getDistChannel(){
		return _distChannel;
	}
	
	public String getFontName(){
		return _fontName;
	}
	
	public String getTextButtonSkip(){
		return _textButtonSkip;
	}
	
	public String getTextButtonGo(){
		return _textButtonGo;
	}
	
	public String getTextLoadingAd(){
		return _textLoadingAd;
	}
	
	public String getTextSupportUs(){
		return _textSupportUs;
	}
	
	public int getXTextSupportUs(){
		return _xTextSupportUs;
	}
	
	public int getYTextSupportUs(){
		return _yTextSupportUs;
	}
	
}
