/*
 * Declares a pair of calls that switch an object's paused state on and off.
 */
package tv.evlenex.j2dm.core;

public interface IPaused {
	void pauseOn();
	void pauseOff();
}
