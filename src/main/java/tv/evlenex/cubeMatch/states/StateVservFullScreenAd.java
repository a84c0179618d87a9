/*
 * A state extending StateAdFinish whose create step asks the shared platform main instance to show
 * a full-screen ad.
 */
package tv.evlenex.cubeMatch.states;

import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.platform.J2DM_Main;

public class StateVservFullScreenAd extends StateAdFinish
{
	public StateVservFullScreenAd()
	{}
	
	public StateVservFullScreenAd(J2DM_AbstractStateParameters params)
	{
		super(params);
	}
	
	/**
	 * Does not call super.create(), so only the ad request runs here.
	 */
	@Override
	public void create()
	{
		J2DM_Main.getInstance().showVservAd("", "", "");
	}
}
