/*
 * Full-screen interstitial state built on StateAdFinish. adRequest asks J2DM_TapJoyManager for an
 * interstitial, choosing the currency key from the record level stored for STATUS_MODE2. Both
 * ITapJoyInterstitial callbacks show the inherited menu and hide the loading text, whether the ad
 * arrived or failed.
 */
package tv.evlenex.cubeMatch.states;

import tv.evlenex.cubeMatch.core.TextKeys;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.currency.ITapJoyInterstitial;
import tv.evlenex.j2dm.currency.J2DM_TapJoyManager;
import tv.evlenex.j2dm.media.languaje.J2DM_Language;
import tv.evlenex.j2dm.persistentData.J2DM_RecordLevel;

public class StateTapJoyFullScreen extends StateAdFinish implements ITapJoyInterstitial {
	
	public StateTapJoyFullScreen() {
		super();
	}

	public StateTapJoyFullScreen(J2DM_AbstractStateParameters abstractStateParameters) {
		super(abstractStateParameters);
	}	

	protected void adRequest(){
		
		// A stored level of exactly 0 selects the first currency key; any other value, negatives
		// included, selects the second.
		int statePlayClassic = J2DM_RecordLevel.getInstance().getRecordLevelByModeGame(J2DM_TapJoyManager.STATUS_MODE2);
		
		if(statePlayClassic == 0)
			J2DM_TapJoyManager.getInstance().showInterstitialMultipleCurrency("TAPJOY_CURRENCY_ID_1", this);
		else
			J2DM_TapJoyManager.getInstance().showInterstitialMultipleCurrency("TAPJOY_CURRENCY_ID_2", this);
		
	}
	
	protected String getTextLoadAd(){
		return J2DM_Language.getInstance().getTextByKey(TextKeys.TEXTO_LOAD_AD);
	}
	
	public void showMenu() {
	}
	
	public void getFullScreenAdResponse(){
		_menu.show();
		hideLoadingAdText();
	}
	
	public void getFullScreenAdResponseFailed(int error){
		// The error code is ignored, so a failed ad ends the same way as a delivered one.
		_menu.show();
		hideLoadingAdText();
	}
	
}
