/*
 * Defines four play-state codes numbered 0 to 3.
 */
package tv.evlenex.cubeMatch.gamePlay;

public class StatesPlaying {
	
	public static final int NORMAL = 0;
	public static final int GAME_OVER = 1;
	public static final int FINISH_LEVEL = 2;
	public static final int PAUSE = 3;
	
}
