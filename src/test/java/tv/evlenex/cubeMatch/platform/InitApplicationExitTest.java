package tv.evlenex.cubeMatch.platform;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;

/** Job 13: Exit ends the MIDlet, through the Vserv stand-in's "end". */
public class InitApplicationExitTest {

    @Test
    public void exitEndsTheMidlet() {
        Phone.toMainMenu();
        assertFalse(Phone.destroyed);
        Phone.tapButton(10);
        assertTrue(Phone.destroyed);
    }
}
