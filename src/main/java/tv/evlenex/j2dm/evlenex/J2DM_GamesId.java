/*
 * Integer ids for each game, numbered from 0 to 5 with no gaps and one value per game.
 */
package tv.evlenex.j2dm.evlenex;

/**
 * =========== Framework Data ============
 * Id of each game.
 * =================================================
 */
public class J2DM_GamesId {

    public static final int CRYSTAL_BALLS = 0;
    public static final int CRASH_BALLS = 1;
    public static final int CUBE_MATCH = 2;
    public static final int EGYPTIAN_JEWELS = 3;
    public static final int CRYSTAL_BALLS_II = 4;
    public static final int EXPLOSIVE_BOMB = 5;
}
