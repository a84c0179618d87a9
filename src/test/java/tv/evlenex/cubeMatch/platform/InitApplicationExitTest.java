/*
 * Checks that the main menu's Exit button sets Phone's destroyed flag, which is still false while
 * the menu is shown.
 */
package tv.evlenex.cubeMatch.platform;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;

/** Exit ends the MIDlet, through the Vserv stand-in's "end". */
public class InitApplicationExitTest {

    @Test
    public void exitEndsTheMidlet() {
        Phone.toMainMenu();
        // The flag must be false before the tap, so the later check proves that Exit itself set
        // it.
        assertFalse(Phone.destroyed);
        Phone.tapButton(J2DM_TypeButtons.EXIT);
        assertTrue(Phone.destroyed);
    }
}
