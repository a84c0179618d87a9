/*
 * Integer codes 0 to 2 for game start, between levels and game finish.
 */
package tv.evlenex.j2dm.ads;

public class J2DM_AdStatus {
	/*
	 * Ad status
	 */
	public final static int START_GAME 	= 0;
	public final static int INTER_LEVEL	= 1;
	public final static int FINISH_GAME	= 2;
}
