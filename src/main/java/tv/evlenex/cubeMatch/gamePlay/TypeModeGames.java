/*
 * Numbers the seven game modes from 0 to 6 and gives their count.
 */
package tv.evlenex.cubeMatch.gamePlay;

public class TypeModeGames {
	
	/**
	 * Equals the number of modes, so a loop from 0 up to but not including it visits CLASSIC
	 * through ADD_ROW.
	 */
	public static final int CANT_GAME_MODES = 7;
	
	public static final int CLASSIC 		= 0;
	public static final int PUZZLE 			= 1;
	public static final int ACTION   		= 2;
	public static final int DOUBLE_ACTION   = 3;
	public static final int ARCADE   		= 4;
	public static final int CHAOS   		= 5;
	public static final int ADD_ROW 		= 6;
	
}
