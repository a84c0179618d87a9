package tv.evlenex.j2dm.currency;

import java.util.Vector;

/**
 * TapJoy manager (stub implementation)
 * 
 */
public class J2DM_TapJoyManager {
	
	public static int STATUS_MODE1 = 1000;
	public static int STATUS_MODE2 = 1001;
	public static int STATUS_MODE3 = 1002;
	public static int STATUS_MODE4 = 1003;
	public static int STATUS_MODE5 = 1004;
	public static int STATUS_MODE6 = 1005;
	public static int STATUS_MODE7 = 1006;
	public static int STATUS_MODE8 = 1007;
	public static int STATUS_MODE9 = 1008;
	public static int STATUS_MODE10 = 1009;
	
	private int _tapPoints;
	
	private Vector _suscribeRefreshPoints;
	
	private static J2DM_TapJoyManager _instance;
	
	private int _trygetTapPoints;
	
	private ITapJoySpendTapPoints _callbackSpendTapPoints;
	
	private ITapJoyInterstitial _callbackInterstitial;
	
	/**
	 * Constructor of TapJoy Manager class
	 * 
	 */
	private J2DM_TapJoyManager ()
	{
	}
	
	/**
	 * Connect the API with TapJoy
	 * 
	 * @param appId AppID of TapJoy
	 * @param secretId SecretID of TapJoy
	 * 
	 */
	public void connect (String appId, String secretId)
	{
		
	}
	
	/**
	 * Singleton of TapJoyManager
	 * 
	 * @return TapJoyManager instance
	 */
	public static J2DM_TapJoyManager getInstance ()
	{
		if (_instance == null)
			_instance = new J2DM_TapJoyManager ();
		
		return _instance;
	}
	
	/**
	 * Allow tracking
	 * 
	 */
	public void pauseOn()
	{
		
	}
	
	/**
	 * Disallow tracking
	 * 
	 */
	public void pauseOff()
	{

	}
	
	/**
	 * Refresh to know tap points
	 * 
	 */
	public void refreshTapPoints ()
	{
		
	}
	
	/**
	 * Get current tap points
	 * 
	 * @return Current tap points
	 */
	public int getTapPoints ()
	{
		return _tapPoints;
	}
	
	/**
	 * Spend tap points
	 * 
	 * @param value Spend points
	 * @param callBack Callback to spend tap points result
	 */
	public void spendTapPoints (int value, ITapJoySpendTapPoints callBack)
	{
		
	}
	
	/**
	 * Load offerwall ad
	 * 
	 */
	public void showOffers ()
	{
		
	}
	
	/**
	 * Load interstitial ad
	 * 
	 * @param callbackInterstitial Callback to interstitial result
	 */
	public void showInterstitial (ITapJoyInterstitial callbackInterstitial)
	{
		
	}
	
	/**
	 * Load interstitial ad of a multiple mode
	 * 
	 * @param idMultipleCurrency ID of the interstitial mode
	 * @param callbackInterstitial Callback to interstitial result
	 */
	public void showInterstitialMultipleCurrency (String idMultipleCurrency, ITapJoyInterstitial callbackInterstitial)
	{
		
	}
	
	/**
	 * Add a refresh points element suscription
	 * 
	 * @param element Element to add
	 * @return True if success and false if no
	 */
	public boolean suscribeRefreshPointsElement (ITapJoyRefreshPoints element)
	{
		return true;
	}
	
	/**
	 * Delete a refresh points element suscription
	 * 
	 * @param element Element to delete
	 * @return True if success and false if no
	 */
	public boolean unsuscribeRefreshPointsElement (ITapJoyRefreshPoints element)
	{
		return false;
	}
	
	/**
	 * Notify refresh points to suscribe elements 
	 * 
	 */
	public void notifyRefreshPointsElements ()
	{
		
	}
	
	/**
	 * Destroys TapJoy instance
	 * 
	 */
	public void destroy ()
	{
		
	}
	
}
