/*
 * Checks that Classic starts at level index 0 without a chooser. It then records a level for the
 * third mode and checks that the chooser enables only the levels up to it, refuses a locked level,
 * and plays an unlocked one.
 */
package tv.evlenex.cubeMatch.states;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;
import tv.evlenex.j2dm.persistentData.J2DM_RecordLevel;

/** Classic starts at level 1; the other modes offer the levels unlocked so far. */
public class StateChooseLevelTest {

    @Test
    public void classicStartsAtTheFirstLevelAndTheChooserOffersOnlyUnlockedLevels() {
        Phone.chooseMode(J2DM_TypeButtons.MODO_PLAY_1);
        Phone.waitFor("StatePlayingGame");
        assertEquals(0, SettingsGamePlay.getInstance().getCurrentLevel());

        // Records level 3 for mode index 2, which the third play button selects, as the later
        // check on the current mode shows.
        J2DM_RecordLevel.getInstance().recordLevelByModeGame(2, 3);
        Phone.chooseMode(J2DM_TypeButtons.MODO_PLAY_3);
        J2DM_GenericButton[][] levels = Phone.levelButtons();
        String enabled = "";
        // Button states are read row by row, left to right, into a 40-character string.
        for (int row = 0; row < levels.length; row++) {
            for (int column = 0; column < levels[row].length; column++) {
                enabled += levels[row][column].getEnable() ? "1" : "0";
            }
        }
        // A record of 3 enables indices 0 to 3, which gives four "1"s and thirty-six "0"s.
        assertEquals("1111000000000000000000000000000000000000", enabled);
        // Level index 4 is locked, so the tap leaves the chooser open.
        Phone.tap(levels[0][4]);
        Phone.waitFor("StateChooseLevel");
        Phone.tap(levels[0][3]);
        Phone.waitFor("StatePlayingGame");
        assertEquals(2, SettingsGamePlay.getInstance().getCurrentModeGame());
        assertEquals(3, SettingsGamePlay.getInstance().getCurrentLevel());
    }
}
