/*
 * One callback that receives a refreshed points balance as an int.
 */
package tv.evlenex.j2dm.currency;

public interface ITapJoyRefreshPoints {
	
	void refreshPoints(int points);
	
}
