package tv.evlenex.cubeMatch.gamePlay.modes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.cubeMatch.gamePlay.levels.AbstractLevel;
import tv.evlenex.cubeMatch.gamePlay.levels.DataLevel;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_AbstractMatrixData;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;

/**
 * Play and pause of one game mode, played from the main menu as a player
 * plays it: the level is built from its level set, a group is cleared at the
 * cursor's first cell, play pauses and resumes, the finish condition leads to
 * the level complete screen and, on the next level, the losing condition
 * leads to the name entry.
 */
public abstract class PlayingModeCase {

    /**
     * How pause() stops play: the soft key with code -6, the letter p, or the on-screen pause
     * button.
     */
    public static final int PAUSE_BY_SOFT_KEY = 0;
    public static final int PAUSE_BY_P = 1;
    public static final int PAUSE_BY_ICON = 2;

    /** The button of the mode in StateChooseGameMode. */
    protected abstract int modeButton();

    /**
     * Level 0 of this set gives the expected size, fill, match length and starting cursor.
     */
    protected abstract AbstractLevel levels();

    /** The cubes still to clear before the level is complete. */
    protected abstract int cubesLeft(AbstractGamePlayMode mode);

    /** Brings the level to its finish condition, as play would. */
    protected abstract void reachFinish(AbstractGamePlayMode mode);

    /** Brings the level to its losing condition, as play would. */
    protected abstract void reachLoss(AbstractGamePlayMode mode);

    /**
     * When true, the centre of the cursor cell is tapped; when false, FIRE acts at the cursor.
     */
    protected abstract boolean clearByPointer();

    protected abstract int pauseBy();

    @Test
    public void playsALevelToItsEndThenLosesTheNext() {
        Phone.chooseMode(modeButton());
        // Classic goes straight into play, while the other modes first show the level chooser,
        // where [0][0] is the first level.
        if (modeButton() != J2DM_TypeButtons.MODO_PLAY_1) {
            Phone.tap(Phone.levelButtons()[0][0]);
        }
        AbstractGamePlayMode mode = playing();
        DataLevel data = levels().getDataLevel(0);
        assertEquals(data.maxy, mode.getMatrix().length);
        assertEquals(data.maxx, mode.getMatrix()[0].length);
        // Each of the cantFill rows holds maxx - 2 balls; for example, maxx 10 and cantFill 4 give
        // 32.
        assertEquals(data.cantFill * (data.maxx - 2), countBalls(mode));

        int group = Phone.makeGroupAt(mode, data.initGridX, data.initGridY);
        // The score is read before the clear so that the wait below can tell when it has changed.
        final int score = ((Integer) Phone.field(mode, "_score")).intValue();
        int left = cubesLeft(mode);
        if (clearByPointer()) {
            // Cells are 16 pixels, and +8 aims at the centre; for example, initGridX 3 gives
            // getX() + 56.
            Phone.tap(mode.getX() + 16 * data.initGridX + 8, mode.getY() + 16 * data.initGridY + 8);
        } else {
            Phone.gameKey(Canvas.FIRE);
        }
        final AbstractGamePlayMode played = mode;
        // The clear happens on the game loop, so the test polls until the score moves.
        Phone.eventually("the group is cleared", () -> ((Integer) Phone.field(played, "_score")).intValue() != score);
        // For example, a point value of 10, a group of 4 and cantMatch 3 add (10 + 4 - 3) * 4 =
        // 44.
        assertEquals(score + (AbstractGamePlayMode.POINT_PER_CRAHING_BALL + group - data.cantMatch) * group,
                ((Integer) Phone.field(mode, "_score")).intValue());
        assertEquals(left - group, cubesLeft(mode));

        pause();
        assertTrue(((Boolean) Phone.field(mode, "_pause")).booleanValue());
        assertNotNull(Phone.field(mode, "_menuPause"));
        Phone.tapButton(J2DM_TypeButtons.RESUME);
        assertFalse(((Boolean) Phone.field(mode, "_pause")).booleanValue());
        // The pause flag drops at once, but the pause menu is released only later.
        Phone.eventually("the pause menu closes", () -> Phone.field(played, "_menuPause") == null);

        // The condition is forced through whenSettled, and the game is left to notice it and
        // change state.
        Phone.whenSettled(mode, () -> reachFinish(played));
        Phone.waitFor("StateFinishLevel");
        Phone.tapButton(J2DM_TypeButtons.NEXT_LEVEL);
        mode = playing();
        // Levels count from 0, so 1 is the second level.
        assertEquals(1, SettingsGamePlay.getInstance().getCurrentLevel());
        final AbstractGamePlayMode next = mode;
        Phone.whenSettled(mode, () -> reachLoss(next));
        Phone.waitFor("StateEnterScore");
    }

    private void pause() {
        switch (pauseBy()) {
            case PAUSE_BY_SOFT_KEY:
                Phone.key(-6);
                break;
            case PAUSE_BY_P:
                Phone.key('p');
                break;
            default:
                Phone.tapButton(J2DM_TypeButtons.PAUSE);
                break;
        }
    }

    /**
     * This is called again after Next Level, so the test works on the mode the state holds at that
     * point.
     */
    protected static AbstractGamePlayMode playing() {
        return (AbstractGamePlayMode) Phone.field(Phone.waitFor("StatePlayingGame"), "_playingMode");
    }

    protected static int countBalls(AbstractGamePlayMode mode) {
        return ((Vector) Phone.field(mode, "_ballsInMatrix")).size();
    }

    /** Fills the first column up to the top row, as falling or rising cubes do. */
    protected static void fillFirstColumn(AbstractGamePlayMode mode) {
        J2DM_AbstractMatrixData[][] matrix = mode.getMatrix();
        // Only rows 1 to length-2 of column 1 are touched.
        for (int y = matrix.length - 2; y >= 1; y--) {
            if (!(matrix[y][1] instanceof J2DM_Ball)) {
                mode.createNewBall(y, 1);
            }
        }
    }

    protected static int sum(int[] values) {
        int total = 0;
        for (int i = 0; i < values.length; i++) {
            total += values[i];
        }
        return total;
    }
}
