/*
 * Lets callers push a new integer state to an ad banner.
 */
package tv.evlenex.j2dm.ads;

public interface IAdBanner {
	
	public void changeAdBannerState(int newState);
	
}
