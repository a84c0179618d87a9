/*
 * Callbacks into the host application: exiting, and requesting an ad display.
 */
package tv.evlenex.j2dm.core;

public interface IApplication {
	void exitApplication();
	void showVservAd(String showAt, String appId, String catId);
}
