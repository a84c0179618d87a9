/*
 * Opens About from the main menu and returns with the Menu button.
 */
package tv.evlenex.cubeMatch.states;

import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;

/** About opens from the main menu and goes back. */
public class StateAboutTest {

    @Test
    public void aboutOpensFromTheMenuAndGoesBack() {
        Phone.toMainMenu();
        Phone.tapButton(J2DM_TypeButtons.ABOUT);
        Phone.waitFor("StateAbout");
        Phone.tapButton(J2DM_TypeButtons.MENU);
        Phone.waitFor("StatePrincipalMenu");
    }
}
