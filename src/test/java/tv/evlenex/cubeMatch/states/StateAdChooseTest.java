/*
 * Checks that starting play creates an ad and then returns to the game canvas. Also checks that
 * ads between levels follow the ad manager's frequency, and that a frequency of zero shows none.
 * Each pass clears the application's ad displayable first, so a non-null value afterwards means an
 * ad was made during that pass.
 */
package tv.evlenex.cubeMatch.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.cubeMatch.platform.InitApplication;
import tv.evlenex.j2dm.ads.J2DM_AdManager;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;

/** Play goes through StateAdChoose, which shows the Vserv ad on this release. */
public class StateAdChooseTest {

    @Test
    public void playThenClassicShowsTheVservAdThenPlays() {
        Phone.toMainMenu();
        InitApplication application = Phone.start();
        // The field is cleared so that only an ad made on the way into play can set it.
        application.vservDisplayable = null;
        Phone.chooseMode(J2DM_TypeButtons.MODO_PLAY_1);
        Phone.waitFor("StatePlayingGame");
        assertNotNull(application.vservDisplayable);
        // After the ad, the game canvas is the current displayable again.
        assertEquals(Phone.canvas(), Phone.start().getDisplay().getCurrent());
    }

    @Test
    public void theAdBetweenLevelsFollowsTheFrequency() {
        Phone.toMainMenu();
        InitApplication application = Phone.start();
        Phone.chooseMode(J2DM_TypeButtons.MODO_PLAY_1);
        Phone.waitFor("StatePlayingGame");
        // The rest of the trace assumes a frequency of 3.
        assertEquals(3, J2DM_AdManager.getInstance().getAdFrequent());
        String ads = "";
        // Levels 1 to 4 are entered in turn, recording "ad" or "-" for each. The expected "ad--ad"
        // means ads appear on entering levels 1 and 4, with none on levels 2 and 3.
        for (int level = 1; level <= 4; level++) {
            application.vservDisplayable = null;
            Phone.finishLevel();
            Phone.tapButton(J2DM_TypeButtons.NEXT_LEVEL);
            Phone.waitFor("StatePlayingGame");
            assertEquals(level, SettingsGamePlay.getInstance().getCurrentLevel());
            ads += application.vservDisplayable == null ? "-" : "ad";
        }
        assertEquals("ad--ad", ads);

        // a downloaded configuration may set the frequency to zero: no ad between levels, play goes on
        J2DM_AdManager.getInstance().setAdFrequent(0);
        application.vservDisplayable = null;
        Phone.finishLevel();
        Phone.tapButton(J2DM_TypeButtons.NEXT_LEVEL);
        Phone.waitFor("StatePlayingGame");
        assertEquals(5, SettingsGamePlay.getInstance().getCurrentLevel());
        assertNull(application.vservDisplayable);
        // The frequency is put back to 3, since the ad manager is a shared instance and later
        // tests read it.
        J2DM_AdManager.getInstance().setAdFrequent(3);
    }
}
