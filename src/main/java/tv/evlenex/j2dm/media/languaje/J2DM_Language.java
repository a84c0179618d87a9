package tv.evlenex.j2dm.media.languaje;

import java.util.Hashtable;

import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

/**
 * <p>
 * Title: J2DM_Language
 * </p>
 * <p>
 * Description: clase para manejar diferentes languajes del juego.
 * </p>
 *
 */
public class J2DM_Language {
	private static J2DM_Language _instance;
	private Hashtable _currentLanguage;

	private J2DM_Language() {
		_currentLanguage = new Hashtable();
	}

	public static J2DM_Language getInstance() {
		if (_instance == null) {
			_instance = new J2DM_Language();
		}
		return _instance;
	}
	
	/**
	 * Obtiene el texto correspondiente a la clave del idioma actual.
	 * @param key clave que queremos obtener
	 * @return el texto localizado
	 */
	public String getTextByKey(int key) {
		if (! _currentLanguage.containsKey(key+"")){
			J2DM_Console.getInstance().addLog("J2DM_Language::getTextByKey","the key does not exist.",J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return ("Error Key: "+key+" does not exist");
		}
		return _currentLanguage.get(key+"").toString();
	}	
	
	/**
	 * Agrega una clave nueva al idioma actual.
	 * @param key
	 * @param text
	 */
	public void addKey(int key, String text) {	
		_currentLanguage.put(key+"", text);
	}
	
	public void addKeyUpperCase(int key, String text) {	
		_currentLanguage.put(key+"", text.toUpperCase());
	}
}
