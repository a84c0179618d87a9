/*
 * Lazily created single registry of fonts keyed by each font's name. addFont stores a font and
 * replaces any earlier font of the same name. getFont logs an error and returns null when the name
 * was never registered.
 */
package tv.evlenex.j2dm.system.fonts;

import java.util.Hashtable;

import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

public class J2DM_FontsManager {
	private static J2DM_FontsManager _instance;
	/**
	 * Maps font name to J2DM_Font; as a raw Hashtable it needs the cast in getFont.
	 */
	private Hashtable _registeredFonts;

	//----------------------------------------------------

	private J2DM_FontsManager() {
		_registeredFonts = new Hashtable();
	}

	public static J2DM_FontsManager getInstance() {
		if (_instance == null) {
			_instance = new J2DM_FontsManager();
		}
		return _instance;
	}

	//--------------------------------------------------

	// Actions
	public void addFont(J2DM_Font font) {
		if (font == null) {
			J2DM_Console.getInstance().addLog("J2DM_FontsManager::addFont",
					"font is null", J2DM_ConsoleMessageTypes.ERROR);
		} else
			_registeredFonts.put(font.getName(), font);
	}

	public J2DM_Font getFont(String fontName) {
		if( !_registeredFonts.containsKey(fontName) ) {
			J2DM_Console.getInstance().addLog("J2DM_FontsManager::getFont", "Font doesnt exist:"+fontName, J2DM_ConsoleMessageTypes.ERROR);
			return null;
		}
		else
			return (J2DM_Font)_registeredFonts.get(fontName);
	}
}
