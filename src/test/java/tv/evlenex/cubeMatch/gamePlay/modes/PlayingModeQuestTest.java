/*
 * Runs the shared play-and-pause scenario on the fifth play button with the LevelsQuest set. A
 * single remaining-cube count is the quota, and a move count of zero is the loss.
 */
package tv.evlenex.cubeMatch.gamePlay.modes;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.cubeMatch.gamePlay.levels.AbstractLevel;
import tv.evlenex.cubeMatch.gamePlay.levels.LevelsQuest;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;

/** Play and pause in Quest: the quota cleared; no move left. */
public class PlayingModeQuestTest extends PlayingModeCase {

    protected int modeButton() {
        return J2DM_TypeButtons.MODO_PLAY_5;
    }

    protected AbstractLevel levels() {
        return new LevelsQuest();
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
        // Zero moves left is the losing condition.
        Phone.setField(mode, "_cantMoves", 0);
    }

    protected boolean clearByPointer() {
        // The group is cleared by tapping the centre of the cursor's cell.
        return true;
    }

    protected int pauseBy() {
        // Pauses with the 'p' key.
        return PAUSE_BY_P;
    }
}
