/*
 * Shows an ad image as a centered sprite that slides in from the left edge of the stage to its
 * middle and then waits there for a click. The constructor hooks the sprite into the game loop and
 * stage mouse input, and start() puts it on the interface layer and begins the slide. Each state
 * change is first reported to the IAdBanner callback, so the owning screen can react when the
 * banner settles or is clicked.
 */
package tv.evlenex.j2dm.ads;

import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_Utilities;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;

public class J2DM_AdBanner extends J2DM_Sprite {
	
	public static final int STATE_NONE = 0;
	public static final int STATE_ENTER = 1;
	public static final int STATE_READY = 2;
	public static final int STATE_LEAVE = 3;
	public static final int STATE_CLICKED = 4;
	
	private String _clickUrl;
	
	private int _state;
	
	private float _actualX;
	/**
	 * Share of the remaining distance covered per update, 0.2 by default; at 0 the banner never
	 * moves and stays entering.
	 */
	private float _enterFactor;
	
	private IAdBanner _callbackChangeState;
	
	public J2DM_AdBanner(J2DM_Image image,String clickUrl,IAdBanner callback){
		super(image,J2DM_Graphics.HCENTER,J2DM_Graphics.VCENTER);
		J2DM_AbstractGameLoop.suscribeElement(this);
		J2DM_Stage.getInstance().suscribeMouseElement(this);
		
		_clickUrl = clickUrl;
		_state = STATE_NONE;
		
		_enterFactor = 0.2f;
		
		_callbackChangeState = callback;
	}
	
	public float getEnterFactor(){
		return _enterFactor;
	}
	
	public void setEnterFactor(float value){
		_enterFactor = value;
	}
	
	public int getState(){
		return _state;
	}
	
	public void hide(){
		J2DM_Stage.getInstance().removeElement(this, J2DM_StageLayerTypes.INTERFACE);
	}
	
	public void start(){
		J2DM_Stage.getInstance().addElement(this, J2DM_StageLayerTypes.INTERFACE);
		setState(STATE_ENTER);
	}
	
	/**
	 * The callback runs before _state is updated, so a listener calling getState() still sees the
	 * previous state.
	 */
	protected void setState(int state){
		
		if(_callbackChangeState!=null) _callbackChangeState.changeAdBannerState(state);
		
		_state = state;
		switch(_state){
			case STATE_ENTER:
				setStateEnter();
				break;
			case STATE_READY:
				setStateReady();
				break;
		}
	}
	
	public void update(){
		super.update();
		
		switch(_state){
			case STATE_ENTER:
				updateEnter();
				break;
		}
		
	}
	
	protected void setStateEnter(){
		_state = STATE_ENTER;
		// With a center anchor, an X of -width/2 puts the right edge at x=0, just off screen.
		setX(-getWidth()/2);
		setY(J2DM_Stage.getInstance().getHeight()/2);
		_actualX = getX();
	}
	
	// Eases the banner towards the horizontal center of the stage
	protected void updateEnter(){
		// With a 480 wide stage and a 200 wide image, X starts at -100 and the first step gives
		// -100 + 340*0.2 = -32.
		_actualX += (J2DM_Stage.getInstance().getWidth()/2 - _actualX) * _enterFactor;
		setX((int) _actualX);
		if(Math.abs((J2DM_Stage.getInstance().getWidth()/2 - _actualX)) < 0.5f){
			setState(STATE_READY);
		}
	}
	
	protected void setStateReady(){
		setX(J2DM_Stage.getInstance().getWidth()/2);
		_state = STATE_READY;
	}
	
	public void destroy(){
		super.destroy();
		J2DM_Stage.getInstance().unsuscribeMouseElement(this);
		J2DM_AbstractGameLoop.unsuscribeElement(this);
		hide();
	}
	
	/**
	 * Sets the state without going through setState, so the callback is not told and no further
	 * notification follows.
	 */
	public void openLink(){
		J2DM_Utilities.openBrowser(_clickUrl);
		_state = STATE_CLICKED;
	}
	
	/**
	 * Goes through setState so the owner is notified; J2DM_StateGenericApiAds answers
	 * STATE_CLICKED by calling openLink.
	 */
	public void onMouseDown(int x,int y){
		setState(STATE_CLICKED);
	}
	
	
}
