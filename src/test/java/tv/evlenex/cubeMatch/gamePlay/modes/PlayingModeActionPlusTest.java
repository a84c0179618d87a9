/*
 * Runs the shared play-and-pause scenario on the fourth play button with the LevelsActionPlus set.
 * Progress is kept as one remaining count per colour, and the losing condition is the time limit.
 */
package tv.evlenex.cubeMatch.gamePlay.modes;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.cubeMatch.gamePlay.levels.AbstractLevel;
import tv.evlenex.cubeMatch.gamePlay.levels.LevelsActionPlus;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;

/** Play and pause in Action Plus: every colour's quota cleared; the time over. */
public class PlayingModeActionPlusTest extends PlayingModeCase {

    protected int modeButton() {
        return J2DM_TypeButtons.MODO_PLAY_4;
    }

    protected AbstractLevel levels() {
        return new LevelsActionPlus();
    }

    /**
     * The remaining cubes are the sum of the per-colour counts, so clearing a group lowers the
     * total by the group's size.
     */
    protected int cubesLeft(AbstractGamePlayMode mode) {
        return sum((int[]) Phone.field(mode, "_vectorCubesLeftPerColor"));
    }

    /**
     * Every colour's count is zeroed, since the finish needs each quota cleared, not just one.
     */
    protected void reachFinish(AbstractGamePlayMode mode) {
        java.util.Arrays.fill((int[]) Phone.field(mode, "_vectorCubesLeftPerColor"), 0);
    }

    /**
     * A time limit of zero is the losing condition here.
     */
    protected void reachLoss(AbstractGamePlayMode mode) {
        Phone.setField(mode, "_timeLimit", 0);
    }

    /**
     * The group is cleared with FIRE at the cursor rather than with a tap.
     */
    protected boolean clearByPointer() {
        return false;
    }

    /**
     * Pauses with the soft key, which the base class sends as key code -6.
     */
    protected int pauseBy() {
        return PAUSE_BY_SOFT_KEY;
    }
}
