/*
 * Callbacks for a full-screen ad request: success carries no data, while failure carries an int
 * error code.
 */
package tv.evlenex.j2dm.currency;

public interface ITapJoyInterstitial {
	
	void getFullScreenAdResponse();
	
	void getFullScreenAdResponseFailed(int error);
	
}
