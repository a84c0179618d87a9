/*
 * Process-wide holder for the IApplication and MIDlet, created lazily on first getInstance; init
 * must run before exitApplication or the ad call, which forward to the stored application, and
 * before getMidletApplication returns anything but null.
 */
package tv.evlenex.j2dm.platform;

import javax.microedition.midlet.MIDlet;

import tv.evlenex.j2dm.core.IApplication;

public class J2DM_Main {
	
	private static J2DM_Main _instance;

	private IApplication _application;
	
	private MIDlet _midletApplication;
	
	//Constructor;
	private J2DM_Main() {
	}
	
	public static J2DM_Main getInstance(){
		if(_instance == null){
			_instance = new J2DM_Main();
		}
		return _instance;
	}
	
	public void init(IApplication application, MIDlet midletApplication) {
		_application = application;
		_midletApplication = midletApplication;
	}
	
	public void exitApplication(){
		_application.exitApplication();
	}
	
	public MIDlet getMidletApplication(){
		return _midletApplication;
	}
	
	public boolean getPauseFromRuntimeStore() {
		// The pause flag is not persisted: reads always give false and writes are dropped.
		return false;
	}

	public void setPauseToRuntimeStore(boolean value) {		
	}
	
	public void showVservAd(String showAt, String appId, String catId){
		_application.showVservAd(showAt, appId, catId);
	}
	
}
