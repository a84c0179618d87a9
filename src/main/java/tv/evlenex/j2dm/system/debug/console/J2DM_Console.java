/*
 * Lazily created single console; destroy, update, show and hide do nothing, and addLog writes each
 * entry as one line to standard output.
 */
package tv.evlenex.j2dm.system.debug.console;

import tv.evlenex.j2dm.core.ICommonBehavior;
import tv.evlenex.j2dm.core.IWindow;

public class J2DM_Console implements ICommonBehavior, IWindow {
	private static J2DM_Console _instance;

	private J2DM_Console() {

	}

	public static J2DM_Console getInstance() {
		if (_instance == null) {
			_instance = new J2DM_Console();
		}
		return _instance;
	}

	//-------------------------------------------------------------------

	public void destroy() {

	}

	public void update() {

	}

	public void show() {

	}

	public void hide() {

	}

	// Actions
	public void addLog(String origin, String message, String type) {
		// Prints "--" followed by origin, message and type separated by spaces, e.g.
		// "--J2DM_Font::init image = null Error".
		System.out.print("--" + origin + " " + message + " " + type + "\n");
	}
}
