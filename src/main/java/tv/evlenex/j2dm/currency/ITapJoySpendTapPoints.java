/*
 * Callbacks for a points spend: success gives a currency name and point total, and failure gives
 * an error string.
 */
package tv.evlenex.j2dm.currency;

public interface ITapJoySpendTapPoints {
	
	void spendTapPointsResponse(String currencyName, int pointTotal);
	
	void spendTapPointsResponseFailed(String error);
	
}
