package tv.evlenex.j2dm.display;

/**
 * Interface of end animation for animated sprites
 * The class must implement the method to capture the end animation
 * 
 *
 */
public interface IEndAnimationCallback
{
	/**
	 * Callback to the end animation
	 */
	void endAnimationCallBack ();
}
