/*
 * Runs an ad screen as a chain of loads steered by _state. create loads the button image; its
 * completion starts the XML step and a countdown, valid parsed data leads to loading the remote
 * banner image, and that image becomes a J2DM_AdBanner that slides in. When the banner reports it
 * is ready, a support text and a Skip/Go menu appear. If the countdown runs out or a load fails
 * during the loading states, a random in-house banner from J2DM_Evlenex is loaded and shown
 * instead. destroy removes whatever was created and restores the stage background color.
 */
package tv.evlenex.j2dm.ads;

import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.display.ui.IButtonCallBack;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButtonWithText;
import tv.evlenex.j2dm.display.ui.J2DM_SimpleMenu;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;
import tv.evlenex.j2dm.evlenex.J2DM_GameData;
import tv.evlenex.j2dm.evlenex.J2DM_Evlenex;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.loader.items.J2DM_ItemLoaderHttpImage;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;
import tv.evlenex.j2dm.system.input.J2DM_MouseEvent;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class J2DM_StateGenericApiAds extends J2DM_AbstractState implements IButtonCallBack,IAdBanner{
	
	public static final int STATE_NONE				= 0;
	public static final int STATE_LOADING_XML		= 1;
	public static final int STATE_LOADING_IMAGE		= 2;
	public static final int STATE_SHOWING_BANNER	= 3;
	public static final int STATE_BANNER_READY		= 4;
	public static final int STATE_ERROR_PARSING		= 5;
	public static final int STATE_INHOUSE_BANNER	= 6;
	
	/**
	 * Saved in create and restored in destroy.
	 */
	protected int _bgColorBackUp;
	
	/**
	 * Replaced at each loading step, so loadResourcesComplete only checks the ids of the step in
	 * progress.
	 */
	protected int[] _itemsLoader;
	
	protected J2DM_TextField _textFieldLoadingAd;
	
	//Timing variables 
	protected long _timeInit;
	/**
	 * Milliseconds allowed for the XML and image steps together, since the countdown starts only
	 * when the XML step begins.
	 */
	protected int _timeToWait = 15000;
	protected int _timeShow;
	/**
	 * Starts at a value the countdown never yields, so the first tick always writes the text.
	 */
	protected int _lastNumberShown = -100;
	// End timing
	protected int _state;
	// Loading XML
	protected int _idLoaderXML;
	// Loading image
	protected int _idLoaderUrlImage;
	protected String _xmlUrlImage;
	protected String _xmlClick;
	protected String _xmlText;
	protected J2DM_AdBanner _adBanner;
	
	protected J2DM_SimpleMenu _menu;
	protected J2DM_TextField _textField;
	
	protected J2DM_GameData _inHouseGameData;
	
	public J2DM_StateGenericApiAds(){
		//Nothing to do here
	}

	public J2DM_StateGenericApiAds(J2DM_StateParametersGenericAPIAds params){
		super(params);
	}
	
	/**
	 * _params must be a J2DM_StateParametersGenericAPIAds, as every step casts it. The state is
	 * set to STATE_NONE before loading so the button image completion lands in the STATE_NONE
	 * case.
	 */
	public void create(){
		setState(STATE_NONE);
		_bgColorBackUp = J2DM_Stage.getInstance().getBgColor();
		J2DM_Stage.getInstance().setBgColor(((J2DM_StateParametersGenericAPIAds) _params).getBgColor());
		int[] itemsLoaderIds = {((J2DM_StateParametersGenericAPIAds) _params).getIdLoaderButton()};
		_itemsLoader = itemsLoaderIds;
		loadResources(_itemsLoader,false);
	}
	
	/**
	 * The same completion event means a different step depending on _state, and nothing happens
	 * until every id in _itemsLoader is complete.
	 */
	protected void loadResourcesComplete(){
		boolean isComplete = J2DM_Loader.getInstance().checkCompleteStateByVector(_itemsLoader);
		if(isComplete){
			switch(_state){
				case STATE_NONE:
					setState(STATE_LOADING_XML);
					break;
				case STATE_LOADING_XML:
					onLoadingXML();
					break;
				case STATE_LOADING_IMAGE:
					onLoadingImage();
					break;
				case STATE_INHOUSE_BANNER:
					showInHouseBanner();
					break;
			}
		}
	}
	
	private void setState(int state){
		_state = state;
		switch(_state){
			case STATE_LOADING_XML:
				setStateLoadingXml();
				startCountDown();
				break;
			case STATE_LOADING_IMAGE:
				setStateLoadBanner();
				break;
			case STATE_BANNER_READY:
				bannerReady();
				break;
			case STATE_INHOUSE_BANNER:
				loadInHouseBanner();
				break;
		}
	}
	
	/**
	 * Only the two loading states are timed, so the timeout no longer applies once the in-house
	 * load starts or a banner is shown.
	 */
	public void update(){
		switch(_state){
			case STATE_LOADING_XML:
			case STATE_LOADING_IMAGE:
				controlCountDown();
				break;
		}
	}
	
	protected void setStateLoadingXml(){
		
		_textFieldLoadingAd = new J2DM_TextField(	((J2DM_StateParametersGenericAPIAds) 
													_params).getFontName(),
													((J2DM_StateParametersGenericAPIAds) 
													_params).getTextLoadingAd());
		_textFieldLoadingAd.setX(J2DM_Stage.getInstance().getWidth()/2);
		_textFieldLoadingAd.setY((int)((J2DM_Stage.getInstance().getHeight())*0.5f));
		_textFieldLoadingAd.setAnchorY(J2DM_Graphics.VCENTER);
		J2DM_Stage.getInstance().addElement(_textFieldLoadingAd,J2DM_StageLayerTypes.INTERFACE);
	}
	
	/**
	 * On invalid data the state stays STATE_LOADING_XML until the countdown expires or onError
	 * moves on.
	 */
	protected void onLoadingXML(){
		boolean validData = parseXML(J2DM_Loader.getInstance().getTextById(_idLoaderXML));
		if(validData){
			setState(STATE_LOADING_IMAGE);
		}
	}
	
	protected void startCountDown(){
		_timeInit = System.currentTimeMillis();
	}
	
	/**
	 * Rejects all data in this class, so the XML step can only end through the countdown or
	 * onError, both leading to the in-house banner.
	 */
	protected boolean parseXML(String data){
		return false;
	}
	
	// Shows the remaining seconds; falls back to the in-house banner when time runs out
	protected void controlCountDown(){
		// With 3200 ms elapsed of 15000, _timeShow is 15 - 3 = 12 and the text becomes the loading
		// message, "||" and 12; it changes only when the whole second changes.
		long timeNow = System.currentTimeMillis();
		long deltaTime = timeNow - _timeInit;
		if(deltaTime<_timeToWait){
			_timeShow = (_timeToWait/1000) - ((int)(deltaTime/1000));
			if(_lastNumberShown != _timeShow){
				_lastNumberShown = _timeShow;
				_textFieldLoadingAd.setText(((J2DM_StateParametersGenericAPIAds) 
											_params).getTextLoadingAd()+"||"+
											_timeShow);
			}
		} else {
			removeTextFieldLoadingAd();
			setState(STATE_INHOUSE_BANNER);
		}
	}
	
	private void removeTextFieldLoadingAd(){
		if(_textFieldLoadingAd!=null){
			J2DM_Stage.getInstance().removeElement(_textFieldLoadingAd,J2DM_StageLayerTypes.INTERFACE);
			_textFieldLoadingAd.destroy();
			_textFieldLoadingAd = null;
		}
	}
	
	/**
	 * Points _itemsLoader at the chosen game's banner image; its completion in
	 * STATE_INHOUSE_BANNER calls showInHouseBanner.
	 */
	protected void loadInHouseBanner(){
		_inHouseGameData = J2DM_Evlenex.getInstance().getRandomDataBanner();
		int[] itemsLoaderIds = {_inHouseGameData.getIdBannerAdFileImage()};
		_itemsLoader = itemsLoaderIds;
		loadResources(_itemsLoader,false);
	}
	
	/**
	 * The banner links to the game's free version URL, and its ready and clicked reports go
	 * through changeAdBannerState like a remote banner.
	 */
	protected void showInHouseBanner(){
		J2DM_Image imageBanner = J2DM_Loader.getInstance().getImageById(_inHouseGameData.getIdBannerAdFileImage());
		_adBanner = new J2DM_AdBanner(imageBanner,_inHouseGameData.getUrlFreeVersion(),this);
		_adBanner.start();
	}
	
	protected void setStateLoadBanner(){
		_state = STATE_LOADING_IMAGE;
		
		_idLoaderUrlImage = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderHttpImage(_xmlUrlImage));
		_itemsLoader = new int[1];
		_itemsLoader[0] = _idLoaderUrlImage;
		loadResources(_itemsLoader,false);
	}
	
	/**
	 * STATE_SHOWING_BANNER is set after start(), whose STATE_ENTER report changeAdBannerState
	 * ignores.
	 */
	protected void onLoadingImage(){
		removeTextFieldLoadingAd();
		J2DM_Image imageBanner = J2DM_Loader.getInstance().getImageById(_idLoaderUrlImage);
		_adBanner = new J2DM_AdBanner(imageBanner,_xmlClick,this);
		_adBanner.start();
		setState(STATE_SHOWING_BANNER);
	}
	
	/**
	 * Called from the banner's setState: STATE_READY builds the menu through bannerReady and
	 * STATE_CLICKED opens the link.
	 */
	public void changeAdBannerState(int newState){
		switch(newState){
			case J2DM_AdBanner.STATE_READY:
				setState(STATE_BANNER_READY);
				break;
			case J2DM_AdBanner.STATE_CLICKED:
				onGoButton();
				break;
		}
	}
	
	/**
	 * On a 480x320 stage, Skip sits at (120, 288) and Go at (360, 288), both using the button
	 * image loaded in create.
	 */
	protected void bannerReady(){
		_state = STATE_BANNER_READY;
		J2DM_Image imageButton = J2DM_Loader.getInstance().getImageById(((J2DM_StateParametersGenericAPIAds) _params).getIdLoaderButton());
		_textField = new J2DM_TextField(((J2DM_StateParametersGenericAPIAds) _params).getFontName(),((J2DM_StateParametersGenericAPIAds) _params).getTextSupportUs());
		_textField.setX(((J2DM_StateParametersGenericAPIAds) _params).getXTextSupportUs());
		_textField.setAnchorX(J2DM_Graphics.LEFT);
		_textField.setAnchorY(J2DM_Graphics.VCENTER);
		_textField.setY(((J2DM_StateParametersGenericAPIAds) _params).getYTextSupportUs());
		J2DM_Stage.getInstance().addElement(_textField,J2DM_StageLayerTypes.INTERFACE);
		J2DM_GenericButton[][] buttons = new J2DM_GenericButton[1][2];
		buttons[0][0] = new J2DM_GenericButtonWithText(imageButton,J2DM_TypeButtons.SKIP,((J2DM_StateParametersGenericAPIAds) _params).getFontName(),((J2DM_StateParametersGenericAPIAds) _params).getTextButtonSkip(),this);
		buttons[0][0].setX((int)(J2DM_Stage.getInstance().getWidth()*0.25f));
		buttons[0][0].setY((int)(J2DM_Stage.getInstance().getHeight()*0.9f));
		buttons[0][1] = new J2DM_GenericButtonWithText(imageButton,J2DM_TypeButtons.GO,((J2DM_StateParametersGenericAPIAds) _params).getFontName(),((J2DM_StateParametersGenericAPIAds) _params).getTextButtonGo(),this);
		buttons[0][1].setX((int)(J2DM_Stage.getInstance().getWidth()*0.75f));
		buttons[0][1].setY((int)(J2DM_Stage.getInstance().getHeight()*0.9f));
		_menu = new J2DM_SimpleMenu(buttons,null,new J2DM_Point(0,1));
		_menu.show();
	}
	
	public void buttonEvent(int event,J2DM_GenericButton button){
		if(event == J2DM_MouseEvent.DOWN){
			switch(button.getTypeButton()){
				case J2DM_TypeButtons.GO:
					onGoButton();
					break;
				case J2DM_TypeButtons.SKIP:
					onSkipButton();
					break;
			}
		}
	}
	
	protected void onSkipButton(){
		
	}
	
	/**
	 * Both callers, the Go button and a banner click, only exist after _adBanner has been created.
	 */
	protected void onGoButton(){
		_adBanner.openLink();
	}
	
	/**
	 * Only acts during the loading and parsing states; errors while the in-house image loads or
	 * after a banner is shown are ignored.
	 */
	protected void onError(int idError){
		if(	_state == STATE_LOADING_XML ||
			_state == STATE_ERROR_PARSING ||
			_state == STATE_LOADING_IMAGE){
			removeTextFieldLoadingAd();
			setState(STATE_INHOUSE_BANNER);
		}
	}
	
	/**
	 * Each part is null-checked since the state may be destroyed at any step, and the loader
	 * subscription is dropped so later completions cannot reach it.
	 */
	public void destroy(){
		super.destroy();
		J2DM_Loader.getInstance().unsuscribeElement(this);
		if(_textField!=null){
			J2DM_Stage.getInstance().removeElement(_textField,J2DM_StageLayerTypes.INTERFACE);
			_textField.destroy();
			_textField = null;
		}
		removeTextFieldLoadingAd();
		if(_adBanner!=null){
			_adBanner.destroy();
			_adBanner = null;
		}
		if(_menu!=null){
			_menu.destroy();
			_menu = null;
		}
		J2DM_Stage.getInstance().setBgColor(_bgColorBackUp);
	}

}
