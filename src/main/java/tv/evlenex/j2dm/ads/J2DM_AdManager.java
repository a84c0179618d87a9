/*
 * Keeps the ad settings in one lazily created shared instance: whether ads are on, how often an ad
 * appears between levels, the ad server ids to rotate through and two user agent flags. The
 * defaults are a single INNERACTIVE server and a frequency of 2. loadExternalAdServices can
 * replace them from a loaded text resource once that resource reports complete.
 */
package tv.evlenex.j2dm.ads;

import tv.evlenex.j2dm.loader.ILoader;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.loader.items.J2DM_ItemLoader;
import tv.evlenex.j2dm.utils.J2DM_StringTools;

public class J2DM_AdManager implements ILoader{
	
	private static J2DM_AdManager _instance;
	
	private boolean _enable;
	private int _adStatus;
	private int _adFrequent;
	private int _countAds;
	
	private int[] _adServers;
	private int _indAdServers;
	
	private boolean _userAgent;
	private boolean _retryWithUserAgentTrue;
	
	private int[] _itemsLoader;
	
	private J2DM_AdManager(){
		setEnable(false);
		setAdStatus(J2DM_AdStatus.START_GAME);
		setAdFrequent(2);
		resetCountAds();
		_adServers = new int[1];
		_adServers[0] = J2DM_AdServerTypes.INNERACTIVE;
		_indAdServers = 0;
		
		_userAgent = false;
		_retryWithUserAgentTrue = false;
	}
	
	public static J2DM_AdManager getInstance(){
		if(_instance==null){
			_instance = new J2DM_AdManager();
		}
		return _instance;
	}
	
	public void setUserAgent(boolean value){
		_userAgent = value;
	}
	
	public boolean getUserAgent(){
		return _userAgent;
	}
	
	public void setRetryUserAgent(boolean value){
		_retryWithUserAgentTrue = value;
	}
	
	public boolean getRetryUserAgent(){
		return _retryWithUserAgentTrue;
	}
	
	public void setEnable(boolean enable){
		_enable = enable;
	}
	
	public boolean getEnable(){
		return _enable;
	}
	
	public void setAdStatus(int value){
		_adStatus = value;
	}
	
	public int getAdStatus(){
		return _adStatus;
	}
	
	public void setAdFrequent(int value){
		_adFrequent = value;
	}
	
	public int getAdFrequent(){
		return _adFrequent;
	}
	
	public int[] getAdServers(){
		return _adServers;
	}
	
	public void setAdServers(int[] servers){
		_adServers = servers;
	}
	
	public void setCountAds(int value){
		_countAds = value;
	}
	
	public int getCountAds(){
		return _countAds;
	}
	
	public void resetCountAds(){
		_countAds = 0;
	}
	
	/**
	 * Counts every call and shows an ad when the count before the call is a multiple of
	 * _adFrequent: with frequency 2, calls return true, false, true, false. A frequency of 0 or
	 * less never shows one.
	 */
	public boolean canShowInterLevelAd(){
		if(_adFrequent > 0 && _countAds % _adFrequent == 0){
			_countAds++;
			return true;
		}
		_countAds++;
		return false;
	}
	
	/**
	 * Rotates round-robin: with servers [5,7], successive calls return 5, 7, 5.
	 */
	public synchronized int getNextAdService(){
		int actualAdService = _adServers[_indAdServers];
		_indAdServers++;
		if(_indAdServers >= _adServers.length) _indAdServers = 0;
		return actualAdService;
	}
	
	/**
	 * Subscribes to the loader first, so onItemLoaderFinish is called when this single item
	 * finishes.
	 */
	public void loadExternalAdServices(int itemLoaderIds){
		_itemsLoader = new int[1]; 
		_itemsLoader[0] = itemLoaderIds;
		J2DM_Loader.getInstance().suscribeElement(this);
		J2DM_Loader.getInstance().loadResources(_itemsLoader);
	}
	
	// Expected content: "servers;userAgent;frequency;retryUserAgent", servers separated by ","
	public synchronized void onItemLoaderFinish(J2DM_ItemLoader item){
		// Checks every id in _itemsLoader and unsubscribes only once all of them are done.
		boolean isComplete = J2DM_Loader.getInstance().checkCompleteStateByVector(_itemsLoader);
		
		if(isComplete){
			J2DM_Loader.getInstance().unsuscribeElement(this);
			String content = item.getContent().toString();
			if(content!=""){
				String[] result = J2DM_StringTools.split(content, ";");
				if(result!=null){
					// Content with fewer than four fields leaves every setting unchanged. For
					// "1,2;1;3;0" the servers become [1,2], user agent true, frequency 3 and retry
					// false; only "1" counts as true.
					if(result.length>=4){
						String[] adServers = J2DM_StringTools.split(result[0],",");
						_adServers = new int[adServers.length];
						for(int i=0;i<adServers.length;i++){
							// A non-numeric entry throws NumberFormatException after _adServers
							// has already been replaced.
							_adServers[i] = Integer.parseInt(adServers[i]);
						}
						if(result[1].equals("1")){
							_userAgent = true;
						}else{
							_userAgent = false;
						}
						setAdFrequent(Integer.parseInt(result[2]));
						if(result[3].equals("1")){
							_retryWithUserAgentTrue = true;
						}else{
							_retryWithUserAgentTrue = false;
						}
					}
				}
			}
		}
	}
}
