/*
 * Runs the shared play-and-pause scenario on the first play button with the LevelsClassic set, and
 * also checks that copying a ball keeps its colour. Classic opens no level chooser, so play starts
 * straight from the mode button. The remaining cubes are the balls still in the field.
 */
package tv.evlenex.cubeMatch.gamePlay.modes;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.cubeMatch.gamePlay.levels.AbstractLevel;
import tv.evlenex.cubeMatch.gamePlay.levels.LevelsClassic;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;

/** Play and pause in Classic: the field cleared; no match and no magic star left; a copied cube keeps its colour. */
public class PlayingModeClassicTest extends PlayingModeCase {

    protected int modeButton() {
        return J2DM_TypeButtons.MODO_PLAY_1;
    }

    protected AbstractLevel levels() {
        return new LevelsClassic();
    }

    protected int cubesLeft(AbstractGamePlayMode mode) {
        // Clearing a group removes its balls from the field list, so this count falls by the
        // group's size.
        return countBalls(mode);
    }

    protected void reachFinish(AbstractGamePlayMode mode) {
        // Finishing means the field is emptied through Phone.clearField.
        Phone.clearField(mode);
    }

    protected void reachLoss(AbstractGamePlayMode mode) {
        // The magic hands are zeroed before the matches are removed, so the player is left nothing
        // to play.
        SettingsGamePlay.getInstance().setMagicHands(0);
        Phone.noMoreMatches(mode);
    }

    @Test
    public void aCopiedCubeKeepsItsColour() {
        Phone.chooseMode(modeButton());
        AbstractGamePlayMode mode = playing();
        // Locks the object that Phone.loop returns, so code locking the same object waits while
        // the ball is recoloured and copied.
        synchronized (Phone.loop()) {
            // Any ball will do, so the first in the field list is used.
            J2DM_Ball ball = (J2DM_Ball) ((Vector) Phone.field(mode, "_ballsInMatrix")).firstElement();
            // Colour indices run from 0 to cantColors - 1 of the first level.
            for (int color = 0; color < levels().getDataLevel(0).cantColors; color++) {
                ball.setColor(color);
                J2DM_Ball copy = ball.duplicate();
                assertEquals(color, copy.getColor());
                // Each copy is destroyed once checked, while the original ball stays in the field.
                copy.destroy();
            }
        }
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
