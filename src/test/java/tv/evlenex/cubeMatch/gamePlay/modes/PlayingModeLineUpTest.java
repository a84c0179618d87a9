/*
 * Runs the shared play-and-pause scenario on the seventh play button with the LevelAddRow set. A
 * single remaining-cube count is the quota, and a cube reaching the top row of the first column is
 * the loss.
 */
package tv.evlenex.cubeMatch.gamePlay.modes;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.cubeMatch.gamePlay.levels.AbstractLevel;
import tv.evlenex.cubeMatch.gamePlay.levels.LevelAddRow;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;

/** Play and pause in Line Up: the quota cleared; a cube in the top row. */
public class PlayingModeLineUpTest extends PlayingModeCase {

    protected int modeButton() {
        return J2DM_TypeButtons.MODO_PLAY_7;
    }

    protected AbstractLevel levels() {
        return new LevelAddRow();
    }

    protected int cubesLeft(AbstractGamePlayMode mode) {
        // The count is read from the mode's boxed Integer field.
        return ((Integer) Phone.field(mode, "_cubesLeft")).intValue();
    }

    protected void reachFinish(AbstractGamePlayMode mode) {
        // A quota of zero is the finish condition.
        Phone.setField(mode, "_cubesLeft", 0);
    }

    protected void reachLoss(AbstractGamePlayMode mode) {
        // Filling column 1 from the bottom up to row 1 puts a cube in the losing row.
        fillFirstColumn(mode);
    }

    protected boolean clearByPointer() {
        // The group is cleared by tapping the centre of the cursor's cell.
        return true;
    }

    protected int pauseBy() {
        // Pauses with the soft key, key code -6.
        return PAUSE_BY_SOFT_KEY;
    }
}
