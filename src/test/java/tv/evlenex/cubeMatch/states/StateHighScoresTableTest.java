/*
 * Opens the high scores from the main menu, pages forward and back through the per-mode tables by
 * reading the title text, then leaves with Menu.
 */
package tv.evlenex.cubeMatch.states;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;

/** One table a game mode, paged through the seven modes, then back. */
public class StateHighScoresTableTest {

    @Test
    public void pagesThroughTheSevenModesThenReturns() {
        Phone.toMainMenu();
        Phone.tapButton(J2DM_TypeButtons.HIGH_SCORES);
        J2DM_AbstractState table = Phone.waitFor("StateHighScoresTable");
        assertEquals("HIGH SCORES - CLASSIC", title(table));
        // Seven NEXT taps from Classic leave the Line Up table shown, and one BACK then shows
        // Chaos.
        for (int i = 0; i < 7; i++) {
            Phone.tapButton(J2DM_TypeButtons.NEXT);
        }
        assertEquals("HIGH SCORES - LINE UP", title(table));
        Phone.tapButton(J2DM_TypeButtons.BACK);
        assertEquals("HIGH SCORES - CHAOS", title(table));
        Phone.tapButton(J2DM_TypeButtons.MENU);
        Phone.waitFor("StatePrincipalMenu");
    }

    /**
     * The title is the first line of the mode's text field.
     */
    private static String title(J2DM_AbstractState table) {
        return ((J2DM_TextField) Phone.field(table, "_textFieldModeGame")).getText()[0];
    }
}
