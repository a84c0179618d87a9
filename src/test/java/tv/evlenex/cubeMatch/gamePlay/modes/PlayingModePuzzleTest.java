/*
 * Runs the shared play-and-pause scenario on the second play button with the LevelsPuzzle set. The
 * finish needs both a zero quota and no match left. No match left while the quota is still above
 * zero is the loss.
 */
package tv.evlenex.cubeMatch.gamePlay.modes;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.cubeMatch.gamePlay.levels.AbstractLevel;
import tv.evlenex.cubeMatch.gamePlay.levels.LevelsPuzzle;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;

/** Play and pause in Puzzle: the quota cleared and no match left; no match left before the quota. */
public class PlayingModePuzzleTest extends PlayingModeCase {

    protected int modeButton() {
        return J2DM_TypeButtons.MODO_PLAY_2;
    }

    protected AbstractLevel levels() {
        return new LevelsPuzzle();
    }

    protected int cubesLeft(AbstractGamePlayMode mode) {
        // The count is read from the mode's boxed Integer field.
        return ((Integer) Phone.field(mode, "_cubesLeft")).intValue();
    }

    protected void reachFinish(AbstractGamePlayMode mode) {
        // Both steps are needed here, since the quota alone does not end a Puzzle level.
        Phone.setField(mode, "_cubesLeft", 0);
        Phone.noMoreMatches(mode);
    }

    protected void reachLoss(AbstractGamePlayMode mode) {
        // The quota is left as it is, so running out of matches happens before it is met.
        Phone.noMoreMatches(mode);
    }

    protected boolean clearByPointer() {
        // The group is cleared with FIRE at the cursor.
        return false;
    }

    protected int pauseBy() {
        // Pauses with the 'p' key.
        return PAUSE_BY_P;
    }
}
