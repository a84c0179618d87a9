/*
 * Declares show and hide calls for objects that can be made visible or hidden.
 */
package tv.evlenex.j2dm.core;

public interface IWindow {
	void show();
	void hide();
	
}
