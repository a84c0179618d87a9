package tv.evlenex.cubeMatch.states;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.j2dm.core.J2DM_AbstractState;

/** Job 5: page through the instructions, then back to the menu. */
public class StateInstructionsTest {

    @Test
    public void pagesForwardAndBackThenReturns() {
        Phone.toMainMenu();
        Phone.tapButton(3);
        J2DM_AbstractState instructions = Phone.waitFor("StateInstructions");
        for (int i = 0; i < 7; i++) {
            Phone.tapButton(11);
        }
        assertEquals(5, page(instructions));
        Phone.tapButton(9);
        Phone.tapButton(9);
        assertEquals(3, page(instructions));
        Phone.tapButton(5);
        Phone.waitFor("StatePrincipalMenu");
    }

    private static int page(J2DM_AbstractState instructions) {
        return ((Integer) Phone.field(instructions, "_indScreen")).intValue();
    }
}
