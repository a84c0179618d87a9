/*
 * Drives the main menu through the Phone helper, first by tapping and then by game keys. Each of
 * four buttons must open its screen, and More Games then Buy must record the vendor and
 * paid-version URLs in Phone.platformRequests. Exit runs last because Phone.destroyed stays set
 * once the MIDlet ends.
 */
package tv.evlenex.cubeMatch.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;
import tv.evlenex.j2dm.evlenex.J2DM_Evlenex;

/**
 * Each button of the main menu reaches its screen, by pointer
 * and by keys; More Games and Buy hand their URLs to platformRequest. Exit
 * comes last, since it ends the MIDlet.
 */
public class StatePrincipalMenuTest {

    /**
     * Index i matches buttons[i] and moves[i], so all three arrays must keep the same order.
     */
    private static final String[] SCREENS = {"StateChooseGameMode", "StateAbout", "StateInstructions", "StateHighScoresTable"};

    @Test
    public void eachButtonByPointerThenByKeys() {
        int[] buttons = {J2DM_TypeButtons.PLAY_GAME, J2DM_TypeButtons.ABOUT, J2DM_TypeButtons.INSTRUCTIONS, J2DM_TypeButtons.HIGH_SCORES};
        for (int i = 0; i < buttons.length; i++) {
            Phone.toMainMenu();
            Phone.tapButton(buttons[i]);
            Phone.waitFor(SCREENS[i]);
        }
        Phone.toMainMenu();
        // Clearing the vector makes elementAt(0) and elementAt(1) the two requests made here, by
        // More Games then Buy.
        Phone.platformRequests.removeAllElements();
        Phone.tapButton(J2DM_TypeButtons.MORE_GAMES);
        Phone.tapButton(J2DM_TypeButtons.BUY);
        assertEquals(J2DM_Evlenex.getInstance().getMyGameData().getUrlVendor(), Phone.platformRequests.elementAt(0));
        assertEquals(J2DM_Evlenex.getInstance().getMyGameData().getUrlPaidVersion(), Phone.platformRequests.elementAt(1));

        // The empty move list fires the button focused on entry, which must be Play Game.
        int[][] moves = {{}, {Canvas.RIGHT}, {Canvas.RIGHT, Canvas.RIGHT}, {Canvas.DOWN}};
        for (int i = 0; i < moves.length; i++) {
            Phone.toMainMenu();
            Phone.keys(moves[i]);
            Phone.gameKey(Canvas.FIRE);
            Phone.waitFor(SCREENS[i]);
        }
        Phone.toMainMenu();
        Phone.platformRequests.removeAllElements();
        Phone.keys(new int[] {Canvas.DOWN, Canvas.RIGHT, Canvas.FIRE, Canvas.DOWN, Canvas.FIRE});
        assertEquals(J2DM_Evlenex.getInstance().getMyGameData().getUrlVendor(), Phone.platformRequests.elementAt(0));
        assertEquals(J2DM_Evlenex.getInstance().getMyGameData().getUrlPaidVersion(), Phone.platformRequests.elementAt(1));
        assertFalse(Phone.destroyed);
        // No toMainMenu comes first, so these moves start from where the Buy press left the focus.
        Phone.keys(new int[] {Canvas.UP, Canvas.RIGHT, Canvas.FIRE});
        assertTrue(Phone.destroyed);
    }
}
