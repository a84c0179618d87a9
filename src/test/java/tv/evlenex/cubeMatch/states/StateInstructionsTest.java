/*
 * Opens the instructions, pages forward and back while reading the page index, then returns to the
 * main menu.
 */
package tv.evlenex.cubeMatch.states;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;

/** Page through the instructions, then back to the menu. */
public class StateInstructionsTest {

    @Test
    public void pagesForwardAndBackThenReturns() {
        Phone.toMainMenu();
        Phone.tapButton(J2DM_TypeButtons.INSTRUCTIONS);
        J2DM_AbstractState instructions = Phone.waitFor("StateInstructions");
        for (int i = 0; i < 7; i++) {
            Phone.tapButton(J2DM_TypeButtons.NEXT);
        }
        // Seven NEXT taps leave page index 5, and two BACK taps then give 3, one page each.
        assertEquals(5, page(instructions));
        Phone.tapButton(J2DM_TypeButtons.BACK);
        Phone.tapButton(J2DM_TypeButtons.BACK);
        assertEquals(3, page(instructions));
        Phone.tapButton(J2DM_TypeButtons.MENU);
        Phone.waitFor("StatePrincipalMenu");
    }

    /**
     * The page is the state's _indScreen field, read as a boxed Integer.
     */
    private static int page(J2DM_AbstractState instructions) {
        return ((Integer) Phone.field(instructions, "_indScreen")).intValue();
    }
}
