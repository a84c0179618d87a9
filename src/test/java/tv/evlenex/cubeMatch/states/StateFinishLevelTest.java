package tv.evlenex.cubeMatch.states;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.j2dm.persistentData.J2DM_RecordLevel;

/** Job 11: a level complete unlocks the next one in RMS; Next goes on, End closes the last level. */
public class StateFinishLevelTest {

    @Test
    public void nextGoesOnAndTheLastLevelEnds() {
        Phone.chooseMode(25);
        Phone.finishLevel();
        assertEquals(1, J2DM_RecordLevel.getInstance().getRecordLevelByModeGame(0));
        Phone.tapButton(8);
        Phone.waitFor("StatePlayingGame");
        assertEquals(1, SettingsGamePlay.getInstance().getCurrentLevel());

        J2DM_RecordLevel.getInstance().recordLevelByModeGame(1, 39);
        Phone.chooseMode(26);
        Phone.tap(Phone.levelButtons()[4][7]);
        Phone.finishLevel();
        assertEquals(40, J2DM_RecordLevel.getInstance().getRecordLevelByModeGame(1));
        Phone.tapButton(5);
        Phone.waitFor("StatePrincipalMenu");
    }
}
