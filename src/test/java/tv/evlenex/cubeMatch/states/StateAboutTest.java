package tv.evlenex.cubeMatch.states;

import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;

/** Job 4: About opens from the main menu and goes back. */
public class StateAboutTest {

    @Test
    public void aboutOpensFromTheMenuAndGoesBack() {
        Phone.toMainMenu();
        Phone.tapButton(19);
        Phone.waitFor("StateAbout");
        Phone.tapButton(5);
        Phone.waitFor("StatePrincipalMenu");
    }
}
