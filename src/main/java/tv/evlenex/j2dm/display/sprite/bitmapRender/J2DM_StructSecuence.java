/*
 * Keeps an ordered list of frame bitmap data, each pairing an image with a rectangle and a point,
 * addressed by the position at which it was appended. Frames go in through addFrame and come back
 * by index through getFrame or as the whole backing Vector. print logs them, and destroy releases
 * them.
 */
package tv.evlenex.j2dm.display.sprite.bitmapRender;

import java.util.Vector;

import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

public class J2DM_StructSecuence
{
    private Vector _frameSecuence;
    
    public J2DM_StructSecuence()
    {
        _frameSecuence = new Vector();
    }
    
    public void addFrame(J2DM_FrameBitmapData frame)
    {
        // A null frame is never stored, only logged, so indices stay contiguous.
        if (frame != null)
        {
            try
            {
                _frameSecuence.addElement(frame);
            }
            catch (Error e)
            {
            	// An Error thrown while appending is logged as a framework error instead of
            	// propagating.
            	J2DM_Console.getInstance().addLog("J2DM_StructSecuence::addFrame", "Vector type Error.", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
            }
        }
            else J2DM_Console.getInstance().addLog("J2DM_StructSecuence::addFrame", "NULL parameter!", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
    }
    
    public J2DM_FrameBitmapData getFrame(int frame)
    {
        // An index at or past the end yields null rather than an exception.
        if (frame < _frameSecuence.size())
            return (J2DM_FrameBitmapData) _frameSecuence.elementAt(frame);
        
        return null;
    }
    
    public Vector getFrameSecuence()
    {
        return _frameSecuence;
    }
    
    /**
     * Clears the references inside every stored frame, then empties and drops the list; every
     * other method here would then fail on the null vector, so the object must not be reused.
     */
    public void destroy(){
    	J2DM_FrameBitmapData tempFrame;
    	for(int i=0;i<_frameSecuence.size();i++){
    		tempFrame=(J2DM_FrameBitmapData)_frameSecuence.elementAt(i);
        	tempFrame.destroy();
    	}
    	_frameSecuence.removeAllElements();
    	_frameSecuence=null;
    }
    
    public void print()
    {
        for (int i = 0; i < _frameSecuence.size(); i++)
        {
            J2DM_FrameBitmapData frameBitmapData = (J2DM_FrameBitmapData) _frameSecuence.elementAt(i);
            
            // getRect and getPoint are dereferenced for each frame, so print expects every stored
            // frame to still hold a rectangle and a point.
            J2DM_Console.getInstance().addLog("J2DM_StructSecuence:print RECT", "x:" + frameBitmapData.getRect()._x + " y:" + frameBitmapData.getRect()._y + " width:" + frameBitmapData.getRect()._width + " height:" + frameBitmapData.getRect()._height, J2DM_ConsoleMessageTypes.LOG);
            J2DM_Console.getInstance().addLog("J2DM_StructSecuence:print POINT", "x:" + frameBitmapData.getPoint()._x + " y:" + frameBitmapData.getPoint()._y, J2DM_ConsoleMessageTypes.LOG);
        }
    }
}
