package tv.evlenex.j2dm.display;

import tv.evlenex.j2dm.core.ICommonBehavior;
import tv.evlenex.j2dm.core.IDrawable;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.utils.J2DM_Rect;

/**
 * Base class of display objects
 * 
 *
 */
public class J2DM_Display implements ICommonBehavior, IDrawable
{
	
	/**
	 * Name of the display object
	 */
	protected String _name;
	
	/**
	 * X position of the display
	 */
	protected int _x;
	
	/**
	 * Y position of the display
	 */
	protected int _y;
	
	/**
	 * Is visible the display?
	 */
	protected boolean _visible;
	
	/**
	 * Alpha channel of the display (by default is 100)
	 */
	protected int _alpha;
	
	/**
	 * X global position of the display
	 */
	protected int _xGlobal;
	
	/**
	 * Y global position of the display
	 */
	protected int _yGlobal;
	
	/**
	 * Flag with contains if they are inside a uiContainer
	 */
	protected boolean _hasParent;
	
	/**
	 * If the display is enable or disabled
	 */
	protected boolean _enabled;
	
	/**
	 * Alpha channel of the display when disabled (by default is 50)
	 */
	protected int _alphaDisable;
	
	/**
	 * Free state flag of the object (true by default)
	 */
	protected boolean _isFree;
	
	/**
	 * Value contains the horizontal flip:
	 * 1 = no flip
	 * -1 = mirrored
	 */
	protected int _flipH;
	
	/**
	 * Value contains the vertical flip:
	 * 1 = no flip
	 * -1 = mirrored
	 */
	protected int _flipV;
	
	/**
	 * Global display mask for this object
	 */
	protected J2DM_Rect _maskGlobal;
	
	/**
	 * Local display mask for this object
	 */
	protected J2DM_Rect _maskLocal;
	
	/**
	 * Constructor of class J2DM_Display
	 * 
	 * @param name Name of the display
	 */
	public J2DM_Display(String name)
	{		
		init(name);		
	}	
	
	/**
	 * Constructor of class J2DM_Display
	 * 
	 */
	public J2DM_Display()
	{		
		init("");		
	}	
	protected void init (String name)
	{		
		setName (name);
		_x = 0;
		_y = 0;
		_visible = true;
		_alpha = 100;
		_xGlobal = 0;
		_yGlobal = 0;
		_hasParent = false;
		_alphaDisable = 50;
		_enabled = true;
		_isFree = true;
		_flipH = 1;
		_flipV = 1;
		_maskGlobal = null;
		_maskLocal = null;
		suscribeUpdate ();
	}
	
	/**
	 * Destroys the display object deleting some buffers
	 * 
	 */
	public void destroy()
	{
		unsuscribeUpdate ();
		_maskGlobal = null;
		_maskLocal = null;
	}
	
	/**
	 * Update function for the next step
	 * 
	 */
	public void update()
	{
		
	}
	
	/**
	 * Add the display to the update queue
	 * 
	 */
	public void suscribeUpdate ()
	{
		J2DM_AbstractGameLoop.suscribeElement (this); 
	}
	
	/**
	 * Delete the display to the update queue
	 * 
	 */
	public void unsuscribeUpdate ()
	{		
		J2DM_AbstractGameLoop.unsuscribeElement (this);
	}
	
	/**
	 * Set a display mask for this object
	 * 
	 * @param rect Rectangular mask area
	 */
	public void setMask(J2DM_Rect rect)
	{
		_maskLocal = rect;
	}
	
	/**
	 * Get mask of the display object
	 * 
	 * @return Mask of the display object area
	 */
	public J2DM_Rect getMask()
	{
		return _maskLocal;
	}
	
	/**
	 * Set a mask for this object globally
	 * 
	 * @param rect Rectangular mask area
	 */
	public void setMaskGlobal(J2DM_Rect rect)
	{
		_maskGlobal = rect;
	}
	
	/**
	 * Get global mask of the display object
	 * 
	 * @return Global mask of the display object area
	 */
	public J2DM_Rect getMaskGlobal()
	{
		return _maskGlobal;
	}
	
	/**
	 * Set free state of the object
	 * 
	 * @param value Value of isFree flag to set
	 */
	public void setFreeState (boolean value)
	{
		_isFree = value;
	}
	
	/**
	 * Get the free state of the object
	 * 
	 * @return True if the object is free and false if no
	 */
	public boolean getFreeState ()
	{
		return _isFree;
	}
	
	/**
	 * Get name of the component
	 * 
	 * @return Name of the component
	 */
	public String getName ()
	{
		return _name;
	}
	
	/**
	 * Set name of the component
	 * 
	 * @param name Name of the component
	 */
	public void setName(String name)
	{
		_name = name;
	}
	
	/**
	 * Get x coordinate of the display from local to global value
	 * 
	 * @return X coordinate of the display from local to global
	 */
	public int getXFromLocalToGlobal ()
	{
		return _x + _xGlobal;
	}
	
	/**
	 * Get x coordinate of the display locally
	 * 
	 * @return X coordinate of the display locally
	 */
	public int getX()
	{
		return _x;
	}
	
	/**
	 * Set x coordinate of the display locally
	 * 
	 * @param x X coordinate of the display locally
	 */
	public void setX(int x)
	{
		_x = x;
	}
	
	/**
	 * Set x coordinate of the display globally
	 * 
	 * @param x X coordinate of the display globally
	 */
	public void setXFromGlobalToLocal(int x)
	{
		_x = x - _xGlobal;
	}
	
	/**
	 * Get y coordinate of the display
	 * 
	 * @return Y coordinate of the display
	 */
	public int getY()
	{
		return _y;
	}
	
	/**
	 * Get y coordinate of the display from local to global value
	 * 
	 * @return Y coordinate of the display from local to global
	 */
	public int getYFromLocalToGlobal ()
	{
		return _y + _yGlobal;
	}
	
	/**
	 * Set y value of the display
	 * 
	 * @param y Value of the y display
	 */
	public void setY(int y)
	{
		_y = y;
	}
	
	/**
	 * Set y coordinate of the display globally
	 * 
	 * @param y Y coordinate of the display globally
	 */
	public void setYFromGlobalToLocal(int y)
	{
		_y = y - _yGlobal;
	}
	
	/**
	 * Get global X position of the display
	 * 
	 * @return Global X position of the display
	 */
	public int getXGlobal()
	{
		return _xGlobal;
	}
	
	/**
	 * Set global x coordinate of the display
	 * 
	 * @param xGlobal Global x coordinate of the display
	 */
	public void setXGlobal(int xGlobal)
	{
		_xGlobal = xGlobal;
	}
	
	/**
	 * Get global y coordinate of the display
	 * 
	 * @return Global y coordinate of the display
	 */
	public int getYGlobal()
	{
		return _yGlobal;
	}
	
	/**
	 * Set global y coordinate of the display
	 * 
	 * @param yGlobal Global y coordinate of the display
	 */
	public void setYGlobal(int yGlobal)
	{
		_yGlobal = yGlobal;
	}
	
	/**
	 * Get alpha of the display
	 * 
	 * @return Value of the alpha of the display
	 */
	public int getAlpha ()
	{
		return _alpha;
	}
	
	/**
	 * Set alpha of the display
	 * 
	 * @param value Value of the alpha to set
	 */
	public void setAlpha (int value)
	{
		_alpha = value;
	}
	
	/**
	 * Has a parent this object?
	 * 	
	 * @return True if this object has a parent and false if no
	 */
	public boolean getHasParent ()
	{
		return _hasParent;
	}
	
	/**
	 * Set it like has parent a display object
	 * 
	 * @param value Value of the hasParent flag
	 */
	public void setHasParent (boolean value)
	{
		_hasParent = value;
	}
	
	/**
	 * Is visible the display object?
	 * 	
	 * @return True if the display object is visible and false if no
	 */
	public boolean getVisible ()
	{
		return _visible;
	}
	
	/**
	 * Set if it is visible or not
	 * 
	 * @param value Value of the visibility
	 */
	public void setVisible (boolean value)
	{
		_visible = value;
	}
	
	/**
	 * Get enable state of the display object
	 * 
	 * @return True for enabled or false for disabled
	 */
	public boolean getEnable ()
	{
		return _enabled;
	}
	
	/**
	 * Set the enable parameter
	 * 
	 * @param value Value of enable flag
	 */
	public void setEnable (boolean value)
	{
		_enabled = value;
	}
	
	/**
	 * Get alpha of the display when is disabled
	 * 
	 * @return Alpha value of the display when is disabled
	 */
	public int getAlphaDisable ()
	{
		return _alphaDisable;
	}
	
	/**
	 * Set alpha of the display when the display is disabled
	 * 	
	 * @param value Alpha value of the display when it is disabled
	 */
	public void setAlphaDisable (int value)
	{
		_alphaDisable = value;
	}

	/**
	 * Get flip horizontal transform
	 * 
	 * @return Flip horizontal transform: 1 = no flip, -1 = mirrored
	 */
	public int getFlipH() {
		return _flipH;
	}

	/**
	 * Set flipH value
	 * 
	 * @param value Value of the flip, 1 (no flip) or -1 (mirrored)
	 */
	public void setFlipH (int value) {
		if (value == 1 || value == -1)
			_flipH = value;
	}

	/**
	 * Get vertical flip transform
	 * 
	 * @return Flip vertical transform: 1 = no flip, -1 = mirrored
	 */
	public int getFlipV() {
		return _flipV;
	}

	/**
	 * Set flipV value
	 * 
	 * @param value Value of the flip, 1 (no flip) or -1 (mirrored)
	 */
	public void setFlipV (int value) {
		if (value == 1 || value == -1)
			_flipV = value;
	}

	/**
	 * User implementation (this method must be used if the class extends this class)
	 * 
	 * @param g Graphics object
	 */
	public void draw(J2DM_Graphics g) {}
}
