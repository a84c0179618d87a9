/*
 * Lazily created singleton whose getConnection returns the given URL unchanged, so callers receive
 * the same string they pass in.
 */
package tv.evlenex.j2dm.platform;

import java.io.IOException;

public class J2DM_ConnectionManager {
	private static J2DM_ConnectionManager _instance;
	
	private J2DM_ConnectionManager() {
	}
	
	public static J2DM_ConnectionManager getInstance() {
		if (_instance == null) {
			_instance = new J2DM_ConnectionManager();
		}
		
		return _instance;
	}
	
	
	public String getConnection(String url) throws IOException	{
		return url;
	}
}
