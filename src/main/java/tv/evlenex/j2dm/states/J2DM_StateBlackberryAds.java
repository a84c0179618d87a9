/*
 * A state subclass whose skip and go handlers do nothing, adding no behaviour beyond forwarding
 * optional parameters to the base state.
 */
package tv.evlenex.j2dm.states;

import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;

public class J2DM_StateBlackberryAds extends J2DM_AbstractState
{
    public J2DM_StateBlackberryAds ( )
    {
    }

    /**
     * Hands the given parameters to the base state constructor unchanged.
     */
    public J2DM_StateBlackberryAds ( J2DM_AbstractStateParameters params )
    {
        super( params );
    }

    protected void onSkipButton( )
    {

    }

    protected void onGoButton( )
    {

    }
}
