/*
 * Game-specific loop that passes the canvas, size, frame rate and build identifiers straight to
 * the engine's base loop, then in its create hook colours the stage and enters the first state.
 */
package tv.evlenex.cubeMatch.core;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;
import tv.evlenex.cubeMatch.states.StateInitApplication;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.stage.J2DM_Stage;

public class GameLoop extends J2DM_AbstractGameLoop {
	
	/**
	 * Flags constants.
	 */

	public static final int FRAME_RATE = 24;
	
	public static final boolean FREE_VERSION = true;
	
	public static final boolean BUTTON_BUY = true;
	
	public static final boolean BUTTON_TAPJOY = false;
	
	public GameLoop(Object canvas, 
					int width, 
					int height, 
					int frameRate, 
					boolean useDoubleBuffer, 
					int game, 
					int release, 
					int device) {
		
		super(canvas, width, height, frameRate, useDoubleBuffer, game, release, device);
		
	}
	
	protected void create(){
		
		
		J2DM_Stage.getInstance().setBgColor(ScreenParametersApplication.COLOR_ROJO);
		
		// The stage colour is set before the first state starts, so that state is shown over it.
		changeState(StateInitApplication.class);
	}

}
