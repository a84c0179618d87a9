/*
 * Shared store of sprite animations, grouped first under a key and then under an animation name in
 * a two-level Hashtable. The add overloads build a J2DM_SpriteAnimation from an image, frame
 * rectangles and anchors. Before that, checkAddAnimationToKey creates the store and the key's
 * group on demand and rejects a duplicate name or a null image. Lookups and removal log a console
 * message and return null or false when the store, key or name is missing.
 */
package tv.evlenex.j2dm.media;

import java.util.Hashtable;

import tv.evlenex.j2dm.display.sprite.bitmapRender.J2DM_SpriteAnimation;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.utils.J2DM_Point;
import tv.evlenex.j2dm.utils.J2DM_Rect;
import tv.evlenex.j2dm.utils.J2DM_StringTools;

public class J2DM_AnimationLibrary
{
	/**
	 * Static, and created only by the first add, so lookups and removals made before any add find
	 * it null.
	 */
	private static Hashtable _library;
	private static J2DM_AnimationLibrary _instance;

	private J2DM_AnimationLibrary()
	{

	}

	/**
	 * Lazily creates the single instance; the animation store itself is static and shared by every
	 * caller.
	 */
	public static J2DM_AnimationLibrary getInstance()
	{
		if (_instance==null)
			_instance = new J2DM_AnimationLibrary();
		
		return _instance;
	}
	
	public boolean addAnimationToKey(String key, J2DM_Image image, String animationName, J2DM_Rect[] rectArray, int anchorX, int anchorY)
	{
		// The anchor goes straight to the J2DM_SpriteAnimation constructor, whereas the J2DM_Point
		// overloads supply one anchor point per frame.
		if(checkAddAnimationToKey(key, image, animationName))
		{
			// checkAddAnimationToKey has already made sure this group exists.
			Hashtable tempHash = (Hashtable)_library.get(key);
			tempHash.put(animationName, new J2DM_SpriteAnimation(animationName, image, rectArray, anchorX, anchorY));
			return true;
		}
		return false;
	}
	
	public boolean addAnimationToKey(String key, J2DM_Image image, String animationName, J2DM_Rect[] rectArray, J2DM_Point point)
	{
		if(checkAddAnimationToKey(key, image, animationName))
		{
			// Every frame gets its own J2DM_Point at the same anchor: for example, 4 rectangles
			// give 4 points at point._x, point._y.
			J2DM_Point[] pointArray = new J2DM_Point[rectArray.length];
			for(int i=0;i<rectArray.length;i++)
			{
				pointArray[i] = new J2DM_Point(point._x, point._y); 
			}

			Hashtable tempHash = (Hashtable)_library.get(key);
			tempHash.put(animationName, new J2DM_SpriteAnimation(animationName, image, rectArray, pointArray));
			return true;
		}
		return false;
	}

	public boolean addAnimationToKey(String key, J2DM_Image image, String animationName, J2DM_Rect[] rectArray, J2DM_Point[] pointArray)
	{
		if(checkAddAnimationToKey(key, image, animationName))
		{
			Hashtable tempHash = (Hashtable)_library.get(key);
			tempHash.put(animationName, new J2DM_SpriteAnimation(animationName, image, rectArray, pointArray));
			return true;
		}
		return false;
	}
	
	private boolean checkAddAnimationToKey(String key, J2DM_Image image, String animationName)
	{
		if (_library==null)
			_library = new Hashtable();
		
		// The key's group is created before the later checks, so a rejected add can still leave an
		// empty group under that key.
		if(!_library.containsKey(key))
		{
			_library.put(key, new Hashtable());
		}

        Hashtable tempHash = ((Hashtable)_library.get(key));
		// An existing name is never overwritten; the first animation added under it stays.
		if (tempHash.containsKey(animationName))
        {
            J2DM_Console.getInstance().addLog("J2DM_AnimationLibrary::addAnimationToKey", "The animation already exists, key:"+ key + " animationName:" +animationName, J2DM_ConsoleMessageTypes.WARNING);
            return false;
        }

		if(image == null)
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimationLibrary::addAnimationToKey", "Image is null, key:"+ key + " animationName:" +animationName, J2DM_ConsoleMessageTypes.ERROR);
			return false;
		}
		return true;
	}

	
	public boolean removeAnimationFromKey(String key, String animationName)
	{
		if (_library==null)
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimationLibrary::removeAnimationFromKey", "There are no animations in the library", J2DM_ConsoleMessageTypes.WARNING);
			return false;
		}
		
		if(!_library.containsKey(key))
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimationLibrary::removeAnimationFromKey", "That key doesn't exists, key:"+key, J2DM_ConsoleMessageTypes.WARNING);
			return false;
		}

		// The animation is destroyed before it is removed, and the key's group stays in the store
		// even when this empties it.
		Hashtable tempHash = (Hashtable)_library.get(key);
		
		if(!tempHash.containsKey(animationName))
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimationLibrary::removeAnimationFromKey", "That animation doesn't exists, animationName:"+animationName, J2DM_ConsoleMessageTypes.WARNING);
			return false;
		}

		((J2DM_SpriteAnimation)tempHash.get(animationName)).destroy();
		tempHash.remove(animationName);
		return true;
	}
	
	public J2DM_SpriteAnimation getAnimation(String key, String subkey)
	{
		if (_library==null)
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimationLibrary::getAnimation", "The library is not initialized", J2DM_ConsoleMessageTypes.WARNING);
			return null;
		}

		// The store check comes before argument validation, so bad keys on an empty library are
		// reported only as an uninitialized library.
		if (!J2DM_StringTools.validateString(key) || !J2DM_StringTools.validateString(subkey))
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimationLibrary::getAnimation", "One of the paremeters is null or invalid, key="+key+" subkey="+subkey, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return null;
		}
		
		if (!_library.containsKey(key))
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimationLibrary::getAnimation", "The animation doesn't exists, key="+key+" subkey="+subkey, J2DM_ConsoleMessageTypes.WARNING);
			return null;
		}
		
		if (!((Hashtable)_library.get(key)).containsKey(subkey))
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimationLibrary::getAnimation", "The animation doesn't exists, key="+key+" subkey="+subkey, J2DM_ConsoleMessageTypes.WARNING);
			return null;
		}

		return (J2DM_SpriteAnimation)((Hashtable)_library.get(key)).get(subkey);
	}

	public Hashtable getAnimationBuffer(String key)
	{
		if (_library==null)
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimationLibrary::getAnimationBuffer", "The library is not initialized", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return null;
		}

		if (!J2DM_StringTools.validateString(key))
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimationLibrary::getAnimationBuffer", "Invalid key:"+key, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return null;
		}
		
		if (!_library.containsKey(key))
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimationLibrary::getAnimationBuffer", "The animation doesn't exists, key="+key, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return null;
		}
		
		// Returns the key's live inner table of name to animation, so changes made through it
		// change the library itself.
		return (Hashtable)_library.get(key);
	}
}
