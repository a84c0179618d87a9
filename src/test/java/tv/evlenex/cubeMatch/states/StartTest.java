/*
 * Starts the MIDlet and checks that the logo state appears, that the game font is loaded by then,
 * and that the sound question follows.
 */
package tv.evlenex.cubeMatch.states;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.j2dm.system.fonts.J2DM_FontsManager;
import tv.evlenex.cubeMatch.application.ScreenParametersApplication;

/** The MIDlet starts, resources load, the logo shows, then "Enable Sound?". */
public class StartTest {

    @Test
    public void startShowsTheLogoThenAsksForSound() {
        Phone.start();
        Phone.waitFor("StateShowLogo");
        // The font check comes after the logo state is reached, so the font must already be loaded
        // when the logo is shown.
        assertNotNull(J2DM_FontsManager.getInstance().getFont(ScreenParametersApplication.FONT_GAME));
        Phone.waitFor("StateAskSound");
    }
}
