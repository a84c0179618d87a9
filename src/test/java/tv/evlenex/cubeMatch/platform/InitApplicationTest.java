package tv.evlenex.cubeMatch.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.midlet.MIDletStateChangeException;

import org.junit.Test;
import org.microemu.MIDletBridge;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;

/** Play hidden and shown again pauses, Resume goes on, Menu leaves. */
public class InitApplicationTest {

    /**
     * Pauses play in two ways: through the MIDlet's pauseApp and startApp, and through the
     * canvas's hideNotify. After each, play stays paused until a pause-menu button is tapped.
     */
    @Test
    public void hiddenPlayPausesAndResumesThenMenuLeavesIt() throws MIDletStateChangeException {
        Phone.chooseMode(J2DM_TypeButtons.MODO_PLAY_1);
        Object mode = Phone.field(Phone.waitFor("StatePlayingGame"), "_playingMode");

        // The application is paused through the MIDlet access that MIDletBridge holds for the
        // running MIDlet.
        MIDletBridge.getMIDletAccess(Phone.start()).pauseApp();
        assertTrue(((Boolean) Phone.field(mode, "_pause")).booleanValue());
        MIDletBridge.getMIDletAccess(Phone.start()).startApp();
        // Waits half a second after startApp before checking which displayable is current.
        Phone.sleep(500);
        assertEquals(Phone.canvas(), Phone.start().getDisplay().getCurrent());
        // Showing the app again does not resume play by itself; only the Resume tap does.
        assertTrue(((Boolean) Phone.field(mode, "_pause")).booleanValue());
        Phone.tapButton(J2DM_TypeButtons.RESUME);
        assertFalse(((Boolean) Phone.field(mode, "_pause")).booleanValue());
        // Resume also clears the game loop's global pause flag, not just the mode's own flag.
        assertFalse(J2DM_AbstractGameLoop.getPause());

        // hideNotify is called while holding the object Phone.loop returns, so code locking the
        // same object does not run at the same time.
        synchronized (Phone.loop()) {
            Phone.canvas().hideNotify();
        }
        assertTrue(((Boolean) Phone.field(mode, "_pause")).booleanValue());
        // Menu, tapped from the pause, leaves the game for the main menu.
        Phone.tapButton(J2DM_TypeButtons.MENU);
        Phone.waitFor("StatePrincipalMenu");
    }
}
