/*
 * Finishes level index 0 in Classic and checks that the next level is recorded and played. It then
 * records level 39 for the second mode, finishes that level, and checks that the record reaches 40
 * and Menu leaves.
 */
package tv.evlenex.cubeMatch.states;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;
import tv.evlenex.j2dm.persistentData.J2DM_RecordLevel;

/** A level complete unlocks the next one in RMS; Next goes on, End closes the last level. */
public class StateFinishLevelTest {

    @Test
    public void nextGoesOnAndTheLastLevelEnds() {
        Phone.chooseMode(J2DM_TypeButtons.MODO_PLAY_1);
        Phone.finishLevel();
        // Finishing level 0 records 1 for mode 0.
        assertEquals(1, J2DM_RecordLevel.getInstance().getRecordLevelByModeGame(0));
        Phone.tapButton(J2DM_TypeButtons.NEXT_LEVEL);
        Phone.waitFor("StatePlayingGame");
        assertEquals(1, SettingsGamePlay.getInstance().getCurrentLevel());

        // Recording 39 for mode 1 unlocks its last level.
        J2DM_RecordLevel.getInstance().recordLevelByModeGame(1, 39);
        Phone.chooseMode(J2DM_TypeButtons.MODO_PLAY_2);
        // The button at row 4, column 7 is level index 39, which the record of 40 after finishing
        // confirms.
        Phone.tap(Phone.levelButtons()[4][7]);
        Phone.finishLevel();
        assertEquals(40, J2DM_RecordLevel.getInstance().getRecordLevelByModeGame(1));
        // The last level offers Menu back to the main menu.
        Phone.tapButton(J2DM_TypeButtons.MENU);
        Phone.waitFor("StatePrincipalMenu");
    }
}
