/*
 * Runs the shared play-and-pause scenario on the third play button with the LevelsAction set. A
 * single remaining-cube count is the quota, and a time limit of zero is the loss.
 */
package tv.evlenex.cubeMatch.gamePlay.modes;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.cubeMatch.gamePlay.levels.AbstractLevel;
import tv.evlenex.cubeMatch.gamePlay.levels.LevelsAction;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;

/** Play and pause in Action: the quota cleared; the time over. */
public class PlayingModeActionTest extends PlayingModeCase {

    protected int modeButton() {
        return J2DM_TypeButtons.MODO_PLAY_3;
    }

    protected AbstractLevel levels() {
        return new LevelsAction();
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
        // Running the time out is the losing condition.
        Phone.setField(mode, "_timeLimit", 0);
    }

    protected boolean clearByPointer() {
        // The group is cleared by tapping the centre of the cursor's cell.
        return true;
    }

    protected int pauseBy() {
        // Pauses through the on-screen pause button.
        return PAUSE_BY_ICON;
    }
}
