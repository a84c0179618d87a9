package tv.evlenex.cubeMatch.states;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.persistentData.J2DM_RecordLevel;
import tv.evlenex.j2dm.utils.J2DM_Rect;

/** Job 11: a level complete unlocks the next one in RMS; Next goes on, End closes the last level. */
public class StateFinishLevelTest {

    @Test
    public void nextGoesOnAndTheLastLevelEnds() {
        Phone.toMainMenu();
        Phone.tapButton(1);
        Phone.waitFor("StateChooseGameMode");
        Phone.tapButton(25);
        Phone.finishLevel();
        assertEquals(1, J2DM_RecordLevel.getInstance().getRecordLevelByModeGame(0));
        Phone.tapButton(8);
        Phone.waitFor("StatePlayingGame");
        assertEquals(1, SettingsGamePlay.getInstance().getCurrentLevel());

        J2DM_RecordLevel.getInstance().recordLevelByModeGame(1, 39);
        Phone.toMainMenu();
        Phone.tapButton(1);
        Phone.waitFor("StateChooseGameMode");
        Phone.tapButton(26);
        J2DM_GenericButton[][] levels = (J2DM_GenericButton[][]) Phone.field(Phone.field(Phone.waitFor("StateChooseLevel"), "_menu"), "_buttons");
        J2DM_Rect last = levels[4][7].getBounds();
        Phone.tap(last._x + last._width / 2, last._y + last._height / 2);
        Phone.finishLevel();
        assertEquals(40, J2DM_RecordLevel.getInstance().getRecordLevelByModeGame(1));
        Phone.tapButton(5);
        Phone.waitFor("StatePrincipalMenu");
    }
}
