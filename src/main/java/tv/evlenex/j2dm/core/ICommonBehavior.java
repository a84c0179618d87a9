/*
 * Declares an update step and a destroy step that implementing objects must provide.
 */
package tv.evlenex.j2dm.core;

public interface ICommonBehavior {
	void update();
	void destroy();
}
