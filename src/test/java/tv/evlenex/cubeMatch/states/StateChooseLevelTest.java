package tv.evlenex.cubeMatch.states;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.persistentData.J2DM_RecordLevel;
import tv.evlenex.j2dm.utils.J2DM_Rect;

/** Job 7: Classic starts at level 1; the other modes offer the levels unlocked so far. */
public class StateChooseLevelTest {

    @Test
    public void classicStartsAtTheFirstLevelAndTheChooserOffersOnlyUnlockedLevels() {
        Phone.toMainMenu();
        Phone.tapButton(1);
        Phone.waitFor("StateChooseGameMode");
        Phone.tapButton(25);
        Phone.waitFor("StatePlayingGame");
        assertEquals(0, SettingsGamePlay.getInstance().getCurrentLevel());

        J2DM_RecordLevel.getInstance().recordLevelByModeGame(2, 3);
        Phone.toMainMenu();
        Phone.tapButton(1);
        Phone.waitFor("StateChooseGameMode");
        Phone.tapButton(27);
        J2DM_GenericButton[][] levels = (J2DM_GenericButton[][]) Phone.field(Phone.field(Phone.waitFor("StateChooseLevel"), "_menu"), "_buttons");
        String enabled = "";
        for (int row = 0; row < levels.length; row++) {
            for (int column = 0; column < levels[row].length; column++) {
                enabled += levels[row][column].getEnable() ? "1" : "0";
            }
        }
        assertEquals("1111000000000000000000000000000000000000", enabled);
        J2DM_Rect locked = levels[0][4].getBounds();
        Phone.tap(locked._x + locked._width / 2, locked._y + locked._height / 2);
        Phone.waitFor("StateChooseLevel");
        J2DM_Rect fourth = levels[0][3].getBounds();
        Phone.tap(fourth._x + fourth._width / 2, fourth._y + fourth._height / 2);
        Phone.waitFor("StatePlayingGame");
        assertEquals(2, SettingsGamePlay.getInstance().getCurrentModeGame());
        assertEquals(3, SettingsGamePlay.getInstance().getCurrentLevel());
    }
}
