/*
 * Answers the sound question twice: once by tapping Yes, and once by pressing FIRE after forcing
 * the state back. Each time the main menu follows, and the sound manager's enable flag matches the
 * answer.
 */
package tv.evlenex.cubeMatch.states;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;
import tv.evlenex.j2dm.media.J2DM_SoundManager;

/** Yes or No sets the sound manager, then the main menu opens. */
public class StateAskSoundTest {

    @Test
    public void yesByPointerTurnsSoundOnAndNoByKeysTurnsItOff() {
        Phone.start();
        Phone.waitFor("StateAskSound");
        Phone.tapButton(J2DM_TypeButtons.SOUND_ON);
        Phone.waitFor("StatePrincipalMenu");
        assertTrue(J2DM_SoundManager.getInstance().getEnable());

        // The state is forced back, so the second answer is given on a fresh question.
        Phone.changeState(StateAskSound.class);
        Phone.waitFor("StateAskSound");
        // FIRE with no cursor move turns sound off, as the next check shows.
        Phone.gameKey(Canvas.FIRE);
        Phone.waitFor("StatePrincipalMenu");
        assertFalse(J2DM_SoundManager.getInstance().getEnable());
    }
}
