/*
 * Runs the shared play-and-pause scenario on the sixth play button with the LevelChaos set. The
 * per-colour counts are the quota, and filling the first column up to the top row is the loss.
 */
package tv.evlenex.cubeMatch.gamePlay.modes;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.cubeMatch.gamePlay.levels.AbstractLevel;
import tv.evlenex.cubeMatch.gamePlay.levels.LevelChaos;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;

/** Play and pause in Chaos: every colour's quota cleared; a cube in the top row. */
public class PlayingModeChaosTest extends PlayingModeCase {

    protected int modeButton() {
        return J2DM_TypeButtons.MODO_PLAY_6;
    }

    protected AbstractLevel levels() {
        return new LevelChaos();
    }

    protected int cubesLeft(AbstractGamePlayMode mode) {
        // The remaining cubes are the sum of the per-colour counts.
        return sum((int[]) Phone.field(mode, "_vectorCubesLeftPerColor"));
    }

    protected void reachFinish(AbstractGamePlayMode mode) {
        // Every colour must reach zero for the level to finish.
        java.util.Arrays.fill((int[]) Phone.field(mode, "_vectorCubesLeftPerColor"), 0);
    }

    protected void reachLoss(AbstractGamePlayMode mode) {
        // The shared helper creates a ball in each empty cell of column 1, from the row above the
        // bottom border up to row 1.
        fillFirstColumn(mode);
    }

    protected boolean clearByPointer() {
        // The group is cleared with FIRE at the cursor.
        return false;
    }

    protected int pauseBy() {
        // Pauses through the on-screen pause button.
        return PAUSE_BY_ICON;
    }
}
