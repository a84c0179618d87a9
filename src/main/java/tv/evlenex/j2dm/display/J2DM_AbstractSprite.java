package tv.evlenex.j2dm.display;

import tv.evlenex.j2dm.display.sprite.bitmapRender.J2DM_FrameBitmapData;
import tv.evlenex.j2dm.display.sprite.bitmapRender.J2DM_SpriteAnimation;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.system.input.IMouseCapture;
import tv.evlenex.j2dm.utils.J2DM_Rect;

/**
 * Super Abstract class of all sprites
 * This class is not instantiated
 * 
 *
 */
public abstract class J2DM_AbstractSprite extends J2DM_DisplayContainer implements IMouseCapture
{
	
	/**
	 * Flag to determine if the sprite is pressed
	 */
	protected boolean _pressed = false;
	
	/**
	 * Current animation for this sprite
	 */
	protected J2DM_SpriteAnimation _currentAnimation;	
	
	/**
	 * Current frame
	 */
	protected int _currentFrame;
	
	/**
	 * Scratch values for one draw call only. Every draw overwrites all of them before reading, so
	 * no value carries over between frames.
	 */
	private J2DM_FrameBitmapData _tempFrame;
	private int _tempActualX;
	private int _tempActualY;
	private int _tempRegPointX;
	private int _tempRegPointY;
	private int _tempWidth;
	private int _tempHeight;
	
	/**
	 * Constructor of class J2DM_AbstractSprite
	 * 
	 * @param name Name of the abstract sprite
	 */
	public J2DM_AbstractSprite(String name)
	{
		super(name);
	}	
	
	/**
	 * Constructor of class J2DM_AbstractSprite
	 * 
	 */
	public J2DM_AbstractSprite()
	{
		super();
	}	
	
	public void destroy ()
	{
		// The container is destroyed first, and then the animation reference is dropped so draw,
		// getWidth and getBounds fall back to their no-animation results.
		super.destroy();
		_currentAnimation = null;
	}
	
	/**
	 * Draw the sprite in canvas
	 * 
	 * @param g Graphics object
	 */
	public void draw (J2DM_Graphics g)
	{		
		if (_currentAnimation != null)
		{
			_tempFrame = _currentAnimation.getFrame (_currentFrame);
			if (_tempFrame != null)
			{
				if (_enabled)
					g.setGlobalAlpha(_alpha);
				else
					g.setGlobalAlpha(_alphaDisable);
				
				// The frame's point is subtracted as a registration offset. With _x 50, _xGlobal
				// 100 and a point x of 16, the frame is drawn at x 134.
				_tempActualX = _x + _xGlobal - (int)_tempFrame.getPoint()._x;
				_tempActualY = _y + _yGlobal - (int)_tempFrame.getPoint()._y;
				_tempRegPointX = _tempFrame.getRect()._x;
				_tempRegPointY = _tempFrame.getRect()._y;
				_tempWidth = _tempFrame.getRect()._width;
				_tempHeight = _tempFrame.getRect()._height;
				// Clipping only narrows the destination rectangle and moves the source offset by
				// the same amount. With no mask set, the full frame rectangle is drawn.
				if (_maskLocal != null || _maskGlobal != null)
				{
					J2DM_Rect currentMask;
					// A local mask takes precedence over the global one. The two are never
					// intersected.
					if (_maskLocal != null)
						currentMask = _maskLocal;
					else
						currentMask = _maskGlobal;
					if (_tempActualX < currentMask._x) /* left */
					{
						// Whatever is cut on the left also shifts the source start. With the frame
						// at x 10 and the mask at x 30, the source moves 20 pixels right, the
						// width drops by 20 and drawing starts at 30.
						_tempRegPointX += currentMask._x - _tempActualX;
						_tempWidth -= currentMask._x - _tempActualX;
						_tempActualX = currentMask._x;
					}
					// This runs after the left cut, so it uses the already-shifted x. With x 30,
					// width 150 and a mask right edge of 130, the width becomes 100.
					if (_tempActualX + _tempWidth > currentMask._x + currentMask._width) /* right */
						_tempWidth -= _tempActualX + _tempWidth - (currentMask._x + currentMask._width);
					if (_tempActualY < currentMask._y) /* top */
					{
						_tempRegPointY += currentMask._y - _tempActualY;
						_tempHeight -= currentMask._y - _tempActualY;
						_tempActualY = currentMask._y;
					}
					if (_tempActualY + _tempHeight > currentMask._y + currentMask._height) /* bottom */
						_tempHeight -= _tempActualY + _tempHeight - (currentMask._y + currentMask._height);
					// A frame lying wholly outside the mask ends with a negative size. It is
					// clamped to 0 so drawImage gets an empty area.
					if (_tempWidth < 0)
						_tempWidth = 0;
					if (_tempHeight < 0)
						_tempHeight = 0;
				}
				
				g.drawImage(
									_tempActualX,
									_tempActualY,
									_tempWidth,
									_tempHeight,
									_tempFrame.getImage(),
									_tempRegPointX,
									_tempRegPointY);
				// Alpha is reset only on the path that set it.
				g.resetAlpha();
			}
		}
		
		// The sprite's own frame is drawn before the container's drawing, so that drawing appears
		// on top.
		super.draw (g);
	}
	
	/**
	 * Width of the current animation
	 * 
	 * @return Width of the current animation, if doesn't exists current animation return 0
	 */
	public int getWidth ()
	{
		// This is the unclipped frame size: masks are ignored here.
		if (_currentAnimation != null)
			return _currentAnimation.getFrame (_currentFrame).getRect()._width;
		else
			return 0;
	}
	
	/**
	 * Height of the current animation
	 * 
	 * @return Height of the current animation, if doesn't exists current animation return 0
	 */
	public int getHeight ()
	{
		if (_currentAnimation != null)
			return _currentAnimation.getFrame (_currentFrame).getRect()._height;
		else
			return 0;
	}
	
	/**
	 * Get bounds of the current animation
	 * 
	 * @return Bounds of the current animation, if doesn't exists current animation return null
	 */
	public J2DM_Rect getBounds ()
	{
		if (_currentAnimation != null)
		{
			J2DM_Rect rect = new J2DM_Rect();
			// The origin here matches the one draw uses, but getBounds applies no mask clipping.
			rect.setX( (int)( _x + _xGlobal - _currentAnimation.getFrame (_currentFrame).getPoint()._x ) );
			rect.setY( (int)( _y + _yGlobal - _currentAnimation.getFrame (_currentFrame).getPoint()._y ) );
			rect.setWidth(_currentAnimation.getFrame (_currentFrame).getRect()._width);
			rect.setHeight(_currentAnimation.getFrame (_currentFrame).getRect()._height);
			return rect;
		}
		else
			return null;
	}
	
	/**
	 * Callback to the mouse pressing event (the sprite must have focus)
	 * 
	 * @param x X coordinate that got the event
	 * @param y Y coordinate that got the event
	 */
	public void onMouseDown (int x, int y)
	{
		
	}
	
	/**
	 * Callback to the mouse release event (the sprite must have focus)
	 * 
	 * @param x X coordinate that got the event
	 * @param y Y coordinate that got the event
	 */
	public void onMouseUp (int x, int y)
	{

	}
	
	/**
	 * Callback to the mouse move event (the sprite must have focus)
	 * 
	 * @param x X coordinate that got the event
	 * @param y Y coordinate that got the event
	 */
	public void onMouseMove (int x, int y)
	{

	}
	
	/**
	 * Callback to the mouse event pressing in the stage
	 * 
	 * @param x X coordinate that got the event
	 * @param y Y coordinate that got the event
	 */
	public void onMouseDownStage (int x, int y)
	{

	}
	
	/**
	 * Callback to the mouse event released in the stage
	 * 
	 * @param x X coordinate that got the event
	 * @param y Y coordinate that got the event
	 */
	public void onMouseUpStage (int x, int y)
	{

	}
	
	/**
	 * Is pressed the sprite?
	 * 
	 * @return True if the sprite is pressed and false if no
	 */
	public boolean isPressed ()
	{
		return _pressed;
	}
	
}
