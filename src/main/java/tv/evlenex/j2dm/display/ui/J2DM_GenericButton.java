/*
 * Builds a two-state button by splitting the image into a top and a bottom half, which become the
 * two frames of one animation. Frame 0 is the normal look and frame 1 the hover or pressed look.
 * init stores the image, builds the animation, shows frame 0 and subscribes the button to stage
 * mouse events. Hover, leave, press and release each move to a frame and report a mouse event type
 * to the callback when one is set.
 */
package tv.evlenex.j2dm.display.ui;

import tv.evlenex.j2dm.display.J2DM_AnimatedSprite;
import tv.evlenex.j2dm.display.sprite.bitmapRender.J2DM_SpriteAnimation;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.system.input.J2DM_MouseEvent;
import tv.evlenex.j2dm.utils.J2DM_Point;
import tv.evlenex.j2dm.utils.J2DM_Rect;

public class J2DM_GenericButton extends J2DM_AnimatedSprite {
	public static final int ROLLOUT_STATE				= 0;
	public static final int ROLLOVER_STATE				= 1;
	
	protected static final String ANIMATION_NAME 		= "buttonAnim";

	protected J2DM_SpriteAnimation 	_animation;
	protected J2DM_Image 			_image;
	protected int 					_typeButton;
	protected int 					_state;
	protected IButtonCallBack 		_buttonCallback;
	protected J2DM_Rect[] 			_rectArray;

	public J2DM_GenericButton( J2DM_Image image, int typeButton, IButtonCallBack buttonCallback, String name ) {
		super( null, name );
		init( image, typeButton, buttonCallback );
	}
	
	public J2DM_GenericButton( J2DM_Image image, int typeButton, IButtonCallBack buttonCallback ) {
		super( null );
		init( image, typeButton, buttonCallback );
	}
	
	protected void init( J2DM_Image image, int typeButton, IButtonCallBack buttonCallback ) {
		this._image			= image;
		this._typeButton	= typeButton;
		_buttonCallback		= buttonCallback;
		
		createZoneImages();
		// This already reports OUT to the callback during construction.
		setRollOut();

		J2DM_Stage.getInstance().suscribeMouseElement( this );
	}
	
	protected void createZoneImages() {
			_rectArray = new J2DM_Rect[2];
			// For a 100x60 image the frames are (0,0,100,30) and (0,30,100,30), and the
			// registration point is (50,15), the centre of one frame. With an odd height such as
			// 61, integer division leaves the last row unused.
			_rectArray[0] = new J2DM_Rect( 0, 0,						this._image.getWidth() , this._image.getHeight() / 2);
			_rectArray[1] = new J2DM_Rect( 0, this._image.getHeight()/2,this._image.getWidth() , this._image.getHeight() / 2);

			setZonesImages( 
						_rectArray, 
						new J2DM_Point( this._image.getWidth() / 2, this._image.getHeight() / 4 ));

			// This runs after setZonesImages, because the animation must already be registered
			// under ANIMATION_NAME.
			playAnimation( ANIMATION_NAME, false );		
	}
	
	public void setNewRegpoints( J2DM_Point point ) {
		setZonesImages( _rectArray, point );
	}

	public void setZonesImages( J2DM_Rect[] rectArray, J2DM_Point point ) {
		if ( ( rectArray == null ) || ( point == null ) || ( rectArray.length < 2 ) ) {
			J2DM_Console.getInstance().addLog( "J2DM_GenericButton::setZonesImages", "Invalid Parameters, rectArray=" + rectArray + " point=" + point, J2DM_ConsoleMessageTypes.ERROR );
			return;
		}

		this._animation = new J2DM_SpriteAnimation( ANIMATION_NAME, this._image, rectArray, point );
			
		// On the first call, from init, the name is not yet in _buffer, so the animation is added.
		// Later calls, such as setNewRegpoints, replace it, restart it and park it on the normal
		// frame.
		if ( this._buffer.containsKey( ANIMATION_NAME ) )	{
			replaceAnimation( ANIMATION_NAME, this._animation );
			playAnimation( ANIMATION_NAME,false );
			gotoAndStop(ROLLOUT_STATE);
		} else {
			addAnimation( ANIMATION_NAME, this._animation );
		}
	}

	/**
	* Replaces the button animation with one using a registration point per frame.
	*/
	public void setZonesImages( J2DM_Rect[] rectArray, J2DM_Point[] point ) {
		// Both arrays must have the same length, one registration point per frame.
		if ( ( rectArray == null ) || ( point == null ) || ( rectArray.length < 2 ) || ( rectArray.length != point.length ) ) {
			J2DM_Console.getInstance().addLog( "J2DM_GenericButton::setZonesImages", "Invalid Parameters, rectArray=" + rectArray + " point=" + point, J2DM_ConsoleMessageTypes.ERROR );
			return;
		}
		
		this._animation = new J2DM_SpriteAnimation( ANIMATION_NAME, this._image, rectArray, point );
		// This always replaces and never adds, so it relies on init having already registered the
		// animation.
		replaceAnimation( ANIMATION_NAME, this._animation );
		playAnimation( ANIMATION_NAME,false );
		gotoAndStop( ROLLOUT_STATE );
	}

	public void setRollOver() {
		// _state records only hover or normal; pressing changes the frame but not _state.
		_state = ROLLOVER_STATE;
		gotoAndStop( ROLLOVER_STATE );
		if (_buttonCallback != null) {
			_buttonCallback.buttonEvent( J2DM_MouseEvent.OVER, this );
		}
	}
	
	public void setRollOut() {
		_state = ROLLOUT_STATE;
		gotoAndStop( ROLLOUT_STATE );
		if (_buttonCallback != null) {
			_buttonCallback.buttonEvent( J2DM_MouseEvent.OUT, this );
		}
	}
	
	public void setPressed() {
		// This goes through onMouseDown so that subclass overrides, such as the timer button's
		// ready check, also apply to presses made in code.
		onMouseDown( 0, 0 );
	}
	
	public int getState() {
		return _state;
	}
	
	public int getTypeButton() {
		return this._typeButton;
	}
	
	public void destroy() {
		super.destroy();
		
		// Unsubscribing stops the stage from delivering further mouse calls to this released
		// button.
		J2DM_Stage.getInstance().unsuscribeMouseElement( this );
		
		this._image 	 = null;
		this._rectArray  = null;
		_buttonCallback  = null;
		
		if ( _animation != null ) {
			_animation.destroy();
			_animation = null;
		}
	}

	/**
	 * Coordinates are not used; the press always shows frame 1 and sets _pressed.
	 */
	public void onMouseDown( int x, int y ) {	
		gotoAndStop( ROLLOVER_STATE );
		_pressed = true;
		
		if (_buttonCallback != null) {
			_buttonCallback.buttonEvent( J2DM_MouseEvent.DOWN, this );
		}
		
	}
	
	public void onMouseUp( int x, int y ) {
		gotoAndStop( ROLLOUT_STATE );
		_pressed = false;
		
		if (_buttonCallback != null) {
			_buttonCallback.buttonEvent( J2DM_MouseEvent.UP, this );
		}
	}
}
