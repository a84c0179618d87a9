package tv.evlenex.j2dm.core;

public class J2DM_DefaultState extends J2DM_AbstractState{
	
	/** Constructor with the parameters of the State */
	public J2DM_DefaultState(J2DM_AbstractStateParameters params) {
		super(params);
	}
}
