package tv.evlenex.j2dm.loader;

import tv.evlenex.j2dm.core.ICommonBehavior;
import tv.evlenex.j2dm.core.IWindow;

/**
 * Abstract class to view the progress of the Loader. This class performs a
 * graphical status display, also developers can use the getPercent method
 * to access of the real progress of the Loader.<br>
 * This class represents the framework loading system, with this element,
 * the developers should focus on create graphics and don't care about how the
 * Loader works to get its progress.
 */
public abstract class J2DM_AbstractLoaderProgress implements IWindow, ICommonBehavior {
												
	/**
	 * Internal Constructor that triggers the creation process and not parameters required.
	 */
	public J2DM_AbstractLoaderProgress() {

		this.create();
	}

	/**
	 * Sets the percentage of progress loaded.
	 * @param value Percentage of progress.
	 */
	public void setPercent(int value) {

		_percent = value;
	}

	/**
	 * Returns the percentage of progress loaded.
	 * @return The percentage previously set.
	 */
	public int getPercent() {

		return _percent;
	}

	/**
	 * Show the loader
	 */
	public void show() {
	}

	/**
	 * Hides the loader.
	 */
	public void hide() {
	}

	/**
	 * Constructor method that developers can override to perform custom behavior.
	 */
	protected void create() {
	}

	/**
	 * Destructor method that developers can override to perform custom behavior.
	 */
	public void destroy() {
	}

	/**
	 * Update Method
	 */
	public void update() {
	}

	private int _percent;
}
