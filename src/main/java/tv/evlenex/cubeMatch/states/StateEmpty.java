/*
 * A state with no content of its own; only the no-argument constructor changes the shared stage's
 * background color, while the parameterized constructor just hands its parameters to the base
 * state.
 */
package tv.evlenex.cubeMatch.states;

import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.stage.J2DM_Stage;

/**
 * <code>StateEmpty</code> is a state without content.
 * 
 */
public class StateEmpty extends J2DM_AbstractState
{
    //----------------------------------------------------------------------------
    //  Constructor
    //----------------------------------------------------------------------------
    public StateEmpty()
    {
        super();
        // Runs after the base constructor, on the single shared stage instance.
        J2DM_Stage.getInstance().setBgColor(255);
    }

    public StateEmpty(J2DM_AbstractStateParameters parameters)
    {
        // The background is not changed here, so it stays as it was.
        super(parameters);
    }
}
