/*
 * Accepts an IPaused at construction without storing it; destroy and callIncoming perform no work.
 */
package tv.evlenex.j2dm.platform;

import tv.evlenex.j2dm.core.IPaused;

public class J2DM_CaptureIncomingsCalls {
	public J2DM_CaptureIncomingsCalls(IPaused paused){
	}
	
	public void destroy() {		
	}
	
	public void callIncoming(int callID) {
	}
}
