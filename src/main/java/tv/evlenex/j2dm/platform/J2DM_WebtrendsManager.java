/*
 * Lazily created singleton that reports analytics events: sendData writes all fields to the debug
 * console, then forwards only the action name and parameter table to FlurryAgent.
 */
package tv.evlenex.j2dm.platform;

import com.flurry.javame.FlurryAgent;

import java.util.Hashtable;

import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

public class J2DM_WebtrendsManager {
	private static J2DM_WebtrendsManager _instance;

	private J2DM_WebtrendsManager() {
	}

	public static J2DM_WebtrendsManager getInstance() {
		if (_instance == null) {
			_instance = new J2DM_WebtrendsManager();
		}

		return _instance;
	}

	public void showInterstitial(String placement) {
	}

	public void sendData(int type, String location, String screen, String action, Hashtable parameters) {
	    
	    J2DM_Console.getInstance().addLog("",
	            "--WEB TRENDS, type="
	                    + type + " location="
	                    + location + " screen="
	                    + screen + " action="
	                    + action, J2DM_ConsoleMessageTypes.LOG);
		// The type, location and screen values appear only in the log line; the event recorded
		// remotely is keyed by action alone.
		FlurryAgent.onEvent(action, parameters);
	}

	public void terminate() {
	}
}
