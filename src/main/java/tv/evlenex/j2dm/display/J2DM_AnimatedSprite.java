package tv.evlenex.j2dm.display;

import java.util.Hashtable;

import tv.evlenex.j2dm.display.sprite.bitmapRender.J2DM_SpriteAnimation;
import tv.evlenex.j2dm.media.J2DM_AnimationLibrary;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.utils.J2DM_StringTools;

/**
 * Class extended of J2DM_AbstractSprite
 * 
 *
 */
public class J2DM_AnimatedSprite extends J2DM_AbstractSprite
{
	
	/**
	 * Buffer that contains the animations for this game object
	 */
	protected Hashtable _buffer;
	
	/**
	 * Animation loop of current animation?
	 */
	protected boolean _loop;
	
	/**
	 * Callback interface to capture the end animation
	 */
	protected IEndAnimationCallback _endAnimationCallBack;
	
	/**
	 * Is playing the animation?
	 */
	protected boolean _isPlaying;
	
	/**
	 * Frame step of the current animation
	 * Step to play a frame to the next one
	 * 1 = forward normal (normal by default)
	 * -1 = backward (reverse mode)
	 */
	protected int _frameStep;
	
	/**
	 * Constructor of class J2DM_AnimatedSprite
	 * 
	 * @param endAnimationCallback Callback of the end animation
	 * @param name Name of the animated sprite
	 */
	public J2DM_AnimatedSprite(IEndAnimationCallback endAnimationCallback, String name)
	{
		super(name);
		init(endAnimationCallback);
	}
	
	/**
	 * Constructor of class J2DM_AnimatedSprite
	 * 
	 * @param endAnimationCallback Callback of the end animation
	 */
	public J2DM_AnimatedSprite(IEndAnimationCallback endAnimationCallback)
	{		
		// This constructor has no name argument, so it goes through the no-argument superclass
		// constructor. Both constructors must call init, or _buffer stays null and _frameStep
		// stays 0.
		init(endAnimationCallback);
	}	
	
	private void init (IEndAnimationCallback endAnimationCallback)
	{
		_endAnimationCallBack = endAnimationCallback;
		_buffer = new Hashtable();
		// A step of 1 plays forward from the start. A step of 0 would keep the frame from ever
		// advancing.
		_frameStep = 1;
	}
	
	/**
	 * Add an animation to the internal buffer
	 * 
	 * @param animationName Name of the animation
	 * @param animation Animation to add
	 * 
	 * @return True if success and false if no
	 */
	public boolean addAnimation(String animationName, J2DM_SpriteAnimation animation)
	{		
		if (animation == null)
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimatedSprite::addAnimation", "The animation is null, animationName:" + animationName, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}
		
		// Names are validated before any use as a key, since Hashtable rejects null keys.
		if (J2DM_StringTools.validateString(animationName) == false)
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimatedSprite::addAnimation", "Invalid Animation Name, animationName:" + animationName, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}
		
		if (_buffer.containsKey(animationName))
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimatedSprite::addAnimation", "The animation already exists, animationName:" + animationName, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}
		
		_buffer.put(animationName, animation);
		
		return true;
	}
	
	/**
	 * Add an animation from the library to the internal buffer
	 * 
	 * @param animationName Name of the animation
	 * @param key Key of the animation in the library
	 * @param subkey Subkey of the animation in the library
	 * 
	 * @return True if success and false if no
	 */
	public boolean addAnimationFromLibrary(String animationName, String key, String subkey)
	{
		J2DM_SpriteAnimation auxAnimation;
		
		// These checks match those in addAnimation, so once the library lookup succeeds, the add
		// below cannot be refused.
		if (J2DM_StringTools.validateString(animationName) == false || J2DM_StringTools.validateString(key) == false || J2DM_StringTools.validateString(subkey) == false || _buffer.containsKey(animationName))
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimatedSprite::addAnimationFromLibrary",
					"One of the parameters is null or animationName already exist, animationName:" + animationName + " key=" + key + " subkey=" + subkey, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}
		
		auxAnimation = J2DM_AnimationLibrary.getInstance().getAnimation(key, subkey);
		if (auxAnimation == null)
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimatedSprite::addAnimationFromLibrary",
					"Doesn't exists the animation key in the library, animationName:" + animationName + " key=" + key + " subkey=" + subkey, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}
		
		addAnimation(animationName, auxAnimation);
		
		return true;
	}

	/**
	 * Get an animation with the animation key name
	 * 
	 * @param animationName Animation name to get
	 * @return Animation with animationName
	 */
	public J2DM_SpriteAnimation getAnimation(String animationName)
	{
		if (J2DM_StringTools.validateString(animationName) == false)
			return null;
		
		J2DM_SpriteAnimation animation;
		
		if (_buffer.containsKey(animationName) == true)
		{
			animation = (J2DM_SpriteAnimation)_buffer.get(animationName);
			return animation;
		}
		else
			return null;
	}
	
	/**
	 * Replace an animation to the internal buffer
	 * 
	 * @param animationName Name of the animation
	 * @param newAnimation New animation
	 * 
	 * @return True if success and false if no
	 */
	public boolean replaceAnimation(String animationName, J2DM_SpriteAnimation newAnimation)
	{		
		// Replacing needs an existing name. A sprite already playing this name keeps its old
		// animation object until playAnimation is called again.
		if (J2DM_StringTools.validateString(animationName) == false || newAnimation == null || _buffer.containsKey(animationName) == false)
			return false;
		
		_buffer.remove(animationName);
		_buffer.put(animationName, newAnimation);
		
		return true;
	}
	
	/**
	 * Replace an animation from the library to the internal buffer
	 * 
	 * @param animationName Name of the animation (are replaced directly to the key name of current animations by this name!!)
	 * @param key Key of the animation in the library
	 * @param subkey Subkey of the animation in the library
	 * 
	 * @return True if success and false if no
	 */
	public boolean replaceAnimationFromLibrary(String animationName, String key, String subkey)
	{
		J2DM_SpriteAnimation auxAnimation;
		
		if (J2DM_StringTools.validateString(animationName) == false || J2DM_StringTools.validateString(key) == false || J2DM_StringTools.validateString(subkey) == false ||
				_buffer.containsKey(animationName) == false)
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimatedSprite::replaceAnimationFromLibrary", "One of the parameters is null, animationName:" + animationName + " key=" + key + " subkey=" + subkey, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}
		
		auxAnimation = J2DM_AnimationLibrary.getInstance().getAnimation(key, subkey);
		if (auxAnimation == null)
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimatedSprite::replaceAnimationFromLibrary", "Doesn't exists the animation key in the library, animationName:" + animationName + " key=" + key + " subkey=" + subkey, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}
		
		// The name was already checked to exist and the lookup to be non-null, so this replacement
		// succeeds.
		replaceAnimation(animationName, auxAnimation);
		
		return true;
	}
	
	/**
	 * Delete an animation from the buffer (the animation can't be playing)
	 * 
	 * @param animationName Animation name to delete
	 * @return True if success and false if no
	 */
	public boolean deleteAnimation(String animationName)
	{
		if (J2DM_StringTools.validateString(animationName) == false || _buffer.containsKey(animationName) == false)
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimatedSprite::deleteAnimation", "The animation doesn't exists or is null, animationName:" + animationName, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}
		
		if (_currentAnimation != null)
		{
			// The comparison uses the current animation object's own name, not the buffer key it
			// was stored under.
			if (animationName.equals(_currentAnimation.getName()))
			{
				J2DM_Console.getInstance().addLog("J2DM_AnimatedSprite::deleteAnimation", "The animation is playing, animationName:" + animationName, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
				return false;
			}
			
			_buffer.remove(animationName);
			
			return true;
		}
		
		_buffer.remove(animationName);
		
		return true;
	}
	
	/**
	 * Get total number of frames of an animation
	 * 
	 * @param animationName Animation name to get the total frames
	 * 
	 * @return Total of frames of an animation name
	 */
	public int getTotalFramesByAnimation (String animationName)
	{
		if (J2DM_StringTools.validateString(animationName) == false || _buffer.containsKey(animationName) == false)
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimatedSprite::getTotalFramesByAnimation", "The animation doesn't exists or is null, animationName:" + animationName, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return 0;
		}
		
		J2DM_SpriteAnimation auxAnimation = (J2DM_SpriteAnimation)_buffer.get(animationName);
		
		return auxAnimation.getFrameCount();
	}
	
	/**
	 * Get total number of frames of the current animation
	 * 
	 * @return Total of frames of the current animation
	 */
	public int getTotalFramesOfCurrentAnimation ()
	{
		if (_currentAnimation == null)
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimatedSprite::getTotalFramesOfCurrentAnimation", "There isn't a current animation playing", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return 0;
		}
		
		return _currentAnimation.getFrameCount();
	}
	
	/**
	 * Get the index value of the current frame of an animation
	 * 
	 * @return Index value of the current frame
	 */
	public int getCurrentFrame ()
	{
		return _currentFrame;
	}
	
	/**
	 * Get the name of the current animation
	 * 
	 * @return Name of the current animation
	 */
	public String getCurrentAnimationName ()
	{
		if (_currentAnimation == null)
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimatedSprite::getCurrentAnimationName", "There isn't a current animation playing", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return null;
		}
		
		return _currentAnimation.getName();
	}
	
	/**
	 * Play an animation of the buffer
	 * 
	 * @param animationName Name of the animation to play
	 * 
	 * @return True if success and false if no
	 */
	public boolean playAnimation (String animationName)
	{
		return playAnimation (animationName, true);
	}
	
	/**
	 * Play an animation of the buffer
	 * 
	 * @param animationName Name of the animation to play
	 * @param loop Play in loop mode?
	 * 
	 * @return True if success and false if no
	 */
	public boolean playAnimation (String animationName, boolean loop)
	{
		if (J2DM_StringTools.validateString(animationName) == false)
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimatedSprite::playAnimation", "The parameter is null or empty, animationName:" + animationName, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}
		if (_buffer.containsKey(animationName) == false)
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimatedSprite::playAnimation", "The animation doesn't exists, animationName:" + animationName, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}
		// The direction set by playForward, playBackward or playReverse is kept across animations.
		// Playback always restarts at frame 0, even when the step is -1.
		_loop = loop;
		_currentAnimation = (J2DM_SpriteAnimation)_buffer.get(animationName);
		_currentFrame = 0;
		_isPlaying = true;
		
		return true;
	}
	
	/**
	 * Go to a specific frame and stop there
	 * 
	 * @param frame Frame to go
	 * @return True if success and false if no
	 */
	public boolean gotoAndStop (int frame)
	{
		if (_currentAnimation == null)
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimatedSprite::gotoAndStop", "The current animation is null", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}
		
		// Valid frames are 0 to getFrameCount() - 1. Anything outside that range leaves the frame
		// and play state unchanged.
		if (frame >= 0 && frame < _currentAnimation.getFrameCount())
		{
			_currentFrame = frame;
			_isPlaying = false;
			return true;
		}
		else
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimatedSprite::gotoAndStop", "Invalid frame, frame:" + frame, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}
	}
	
	/**
	 * Go to a specific frame and play there
	 * 
	 * @param frame Frame to go
	 * @return True if success and false if no
	 */
	public boolean gotoAndPlay (int frame)
	{
		if (_currentAnimation == null)
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimatedSprite::gotoAndPlay", "The current animation is null", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}
		
		if (frame >= 0 && frame < _currentAnimation.getFrameCount())
		{
			_currentFrame = frame;
			_isPlaying = true;
			return true;
		}
		else
		{
			J2DM_Console.getInstance().addLog("J2DM_AnimatedSprite::gotoAndStop", "Invalid frame, frame" + frame, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}
	}
	
	/**
	 * Stop animation of the sprite
	 * 
	 */
	public void stop ()
	{
		_isPlaying = false;
	}
	
	public void destroy ()
	{
		super.destroy();
		
		// super.destroy has already nulled _currentAnimation. Stopping here keeps update from
		// advancing frames afterwards.
		stop();
		
		if (_buffer != null)
		{
			_buffer.clear();
			_buffer = null;
		}	
	}
	
	/**
	 * Must call to update the animated sprite (animations character)
	 * The method must be called every frame
	 * 
	 */
	public void update ()
	{
		super.update();
		
		// A stopped sprite still gets the container update but never advances frames or fires the
		// end callback.
		if (!_isPlaying)
			return;
		
		updateCurrentFrame ();
		
		// The _isPlaying check is repeated because updateCurrentFrame may have just stopped
		// playback. That step does not fire the callback again. For 4 frames going forward from 0,
		// the callback fires on the update that reaches frame 3, and with looping it fires again
		// on each pass.
		if (_isPlaying && (((_frameStep > 0) && (_currentFrame == _currentAnimation.getFrameCount() - 1)) ||
				((_frameStep < 0) && (_currentFrame == 0))))/* end animation */
			if (_endAnimationCallBack != null)
				_endAnimationCallBack.endAnimationCallBack ();
	}
	
	/**
	 * Update current frame for a character of animations
	 * 
	 */
	protected void updateCurrentFrame ()
	{
		
		// One step per update call, so the animation speed is tied to how often update is called.
		_currentFrame += _frameStep;
		
		if (_frameStep > 0)
		{
			// Going forward past the last frame either wraps to 0 when looping, or stops and stays
			// on the last frame.
			if (_currentFrame >= _currentAnimation.getFrameCount())
				if (_loop == false)
				{
					_isPlaying = false;
					_currentFrame = _currentAnimation.getFrameCount() - 1;
				}
				else
					_currentFrame = 0;	
		}
		else
		{
			// Going backward past frame 0 either wraps to the last frame when looping, or stops on
			// frame 0.
			if (_currentFrame < 0)
			{
				if (_loop == false)
				{
					_isPlaying = false;
					_currentFrame = 0;
				}
				else
					_currentFrame = _currentAnimation.getFrameCount() - 1;	
			}
		}
		
	}
	
	/**
	 * This clamps a frame index into the current animation's range. With 5 frames, 7 becomes 4 and
	 * -2 becomes 0. With no current animation it returns 0.
	 */
	protected int normalizeFrame (int frame)
	{
		if (_currentAnimation == null)
			return 0;
		
		if (frame >= _currentAnimation.getFrameCount())
			frame = _currentAnimation.getFrameCount() - 1;
		
		if (frame < 0)
			frame = 0;
		
		return frame;
	}
	
	/**
	 * Play in reverse
	 * 
	 */
	public void playReverse ()
	{
		// This flips the current direction without moving the current frame, so calling it twice
		// restores the original direction.
		_frameStep *= -1;
	}
	
	/**
	 * Force play backward
	 * 
	 */
	public void playBackward ()
	{
		_frameStep = -1;
	}
	
	/**
	 * Force play forward
	 * 
	 */
	public void playForward ()
	{
		_frameStep = 1;
	}
	
	public void draw (J2DM_Graphics g)
	{
		super.draw(g);
		
	}
}
