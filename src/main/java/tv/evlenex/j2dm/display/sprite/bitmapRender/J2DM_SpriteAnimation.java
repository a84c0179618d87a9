/*
 * Holds a named frame sequence cut from an image by J2DM_SpriteTools. It is given source
 * rectangles plus either one anchor point per frame or a single anchor pair. Constructors reduce
 * their arguments to one of two init paths, which set the name and then build the sequence; frame
 * queries and print delegate to it. A missing sequence, from failed creation or after destroy, is
 * logged and makes queries return null or -1.
 */
package tv.evlenex.j2dm.display.sprite.bitmapRender;

import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.utils.J2DM_Point;
import tv.evlenex.j2dm.utils.J2DM_Rect;
import tv.evlenex.j2dm.utils.J2DM_SpriteTools;

public class J2DM_SpriteAnimation
{
    private J2DM_StructSecuence _secuence;
    private String _name;
    
    public J2DM_SpriteAnimation(String name, J2DM_Image image, J2DM_Rect[] rectArray, J2DM_Point point)
    {
		// With no rectangles nothing is initialized, so name and sequence stay null and later
		// queries log errors.
		if (rectArray == null)
		{
			J2DM_Console.getInstance().addLog("J2DM_SpriteAnimation::J2DM_SpriteAnimation", "null rectArray", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return;
		}
		
		// Every frame gets its own copy of the shared anchor; for three rectangles and point (4,
		// 8) this yields three separate points, all at (4, 8).
		J2DM_Point[] pointArray = new J2DM_Point[rectArray.length];
		for (int i = 0; i < rectArray.length; i++)
			pointArray[i] = new J2DM_Point(point._x, point._y);
		
		init(name, image, rectArray, pointArray);
	}
	
    public J2DM_SpriteAnimation(String name, J2DM_Image image, J2DM_Rect[] rectArray, J2DM_Point[] pointArray)
    {
    	init(name, image, rectArray, pointArray);
    }
    
    public J2DM_SpriteAnimation(String name, J2DM_Image image, J2DM_Rect[] rectArray, int anchorX, int anchorY)
    {
		init(name, image, rectArray, anchorX, anchorY);
	}
	
    public J2DM_SpriteAnimation(String name, J2DM_Image image, int anchorX, int anchorY)
    {
		J2DM_Rect[] rectArray = new J2DM_Rect[1];
		// The whole image becomes a single frame, e.g. a 32x16 image gives the rect (0, 0, 32,
		// 16).
		rectArray[0] = new J2DM_Rect(0, 0, image.getWidth(), image.getHeight());
		
		init(name, image, rectArray, anchorX, anchorY);
	}
	
	public J2DM_SpriteAnimation(String name, J2DM_Image image, J2DM_Point point)
	{
	    J2DM_Rect[] rectArray = new J2DM_Rect[1];
	    rectArray[0] = new J2DM_Rect(0, 0, image.getWidth(), image.getHeight());
	    
	    J2DM_Point[] pointArray = new J2DM_Point[1];
	    // Unlike the rectangle-array constructor, the caller's point object itself goes into the
	    // array rather than a new point with its coordinates.
	    pointArray[0] = point;
	    
	    init(name, image, rectArray, pointArray);
	}
	
	private void init(String name, J2DM_Image image, J2DM_Rect[] rectArray, J2DM_Point[] pointArray)
	{
	    // The name is set before building because the failure log includes it.
	    _name = name;
	    createSecuence(image, rectArray, pointArray);
	}
	
	private void init(String name, J2DM_Image image, J2DM_Rect[] rectArray, int anchorX, int anchorY)
    {
        _name = name;
        createSecuence(image, rectArray, anchorX, anchorY);
    }
    
    public String getName()
    {
        return _name;
    }
    
    public J2DM_StructSecuence getSecuence()
    {
        return _secuence;
    }
    
    public J2DM_FrameBitmapData getFrame(int frame)
    {
    	if (_secuence != null) return _secuence.getFrame(frame);
    		
    	J2DM_Console.getInstance().addLog("J2DM_SpriteAnimation::getFrame", "null _secuence", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
    	return null;
    }
    
    public int getFrameCount()
    { 
        // Frame count is the size of the sequence's frame list; -1 marks a missing sequence,
        // distinct from an empty one returning 0.
        if (_secuence != null) return _secuence.getFrameSecuence().size();
        
        J2DM_Console.getInstance().addLog("J2DM_SpriteAnimation::getFrameCount", "null _secuence", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
        return -1;
    }
    
    public void destroy()
    {
    	if (_secuence != null)
    	{
    		_secuence.destroy();
    		// Clearing the reference makes a second destroy a no-op and turns later frame queries
    		// into logged errors.
    		_secuence=null;
    	}
    }
    
    private void createSecuence(J2DM_Image image, J2DM_Rect[] rectArray, J2DM_Point[] pointArray)
	{
        _secuence = J2DM_SpriteTools.createSecuence(image, rectArray, pointArray);
        if (_secuence == null)
            J2DM_Console.getInstance().addLog("J2DM_SpriteAnimation::createSecuence", "null _secuence name=" + _name, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
	}
    
    private void createSecuence(J2DM_Image image,J2DM_Rect[] rectArray, int anchorX, int anchorY)
    {
        _secuence = J2DM_SpriteTools.createSecuence(image, rectArray, anchorX, anchorY);
        if (_secuence == null)
            J2DM_Console.getInstance().addLog("J2DM_SpriteAnimation::createSecuence", "null _secuence name=" + _name, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
    }
    
    public void print()
    {
        if (_secuence != null)
            _secuence.print();
    }
}
