package tv.evlenex.j2dm.platform;

/**
 * Traduce los codigos de tecla del dispositivo a caracteres y al reves.
 * Las teclas de caracter llegan con su propio codigo; las demas (flechas,
 * seleccion, teclas de menu) llegan con codigos negativos o de control y
 * se devuelven como '|', que se envia a specialKeyPressed.
 */
public class J2DM_KeyCodes {

	private static J2DM_KeyCodes _instance;

	private J2DM_KeyCodes() {
	}

	public static J2DM_KeyCodes getInstance() {
		if (_instance == null) {
			_instance = new J2DM_KeyCodes();
		}
		return _instance;
	}

	public char getCharFromKeyCode(int keyCode) {
		// Negative codes, controls below 32 and 127 all become '|', the marker for special keys.
		if (keyCode < 32 || keyCode == 127) {
			return '|';
		}
		return (char) keyCode;
	}

	public int getKeyCodeFromChar(char c) {
		// The reverse of the above: control characters give -1. '|' itself maps to its own code,
		// not to a special key.
		if (c < 32 || c == 127) {
			return -1;
		}
		return c;
	}

}
