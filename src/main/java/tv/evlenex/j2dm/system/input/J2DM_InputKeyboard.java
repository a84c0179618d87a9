/*
 * Lazily created single table recording which key codes from 0 to 255 are held down. keyPressed
 * sets a code's flag and keyReleased clears it, and both ignore codes outside that range. The
 * query methods only read the flags.
 */
package tv.evlenex.j2dm.system.input;

import java.util.Vector;

public class J2DM_InputKeyboard {
	private static J2DM_InputKeyboard _instance;
	private boolean[] _keys;
	
	private J2DM_InputKeyboard() {
		// key codes 0..255
		_keys = new boolean[256];
	}
	
	public static J2DM_InputKeyboard getInstance() {
		if(_instance==null)
			_instance = new J2DM_InputKeyboard();
		
		return _instance;
	}
	
	//--------------------------------------------
	
	// Actions
	public void keyPressed(int keyCode) {
		if(keyCode<0 || keyCode>255)
			return;
		else
			_keys[keyCode] = true;
	}
	
	public void keyReleased(int keyCode) {
		if(keyCode<0 || keyCode>255)
			return;
		else
			_keys[keyCode] = false;
	}
		
	public boolean isKeyPressed(int keyCode) {
		if(keyCode<0 || keyCode>255)
			return false;
		else
			return _keys[keyCode];
	}
	
	/**
	 * Every code must be in range and held; an empty array returns true.
	 */
	public boolean isComboPressed(int keyCodes[]) {
		for(int i=0;i<keyCodes.length;i++) {
			if(keyCodes[i]<0 || keyCodes[i]>255)
				return false;
			if(_keys[keyCodes[i]] == false)
				return false;
		}
		
		return true;
	}
	
	/**
	 * Lists the held codes as Integer objects in ascending order.
	 */
	public Vector getKeyCodesPressed() {
		Vector keyCodesPressed = new Vector();
		for(int i=0;i<_keys.length;i++) {
			if(_keys[i])
				keyCodesPressed.addElement(new Integer(i));
		}
		
		return keyCodesPressed;
	}
}
