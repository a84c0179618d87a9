/*
 * Plays Classic to a game over with a score and types a name, which the table then shows. Forcing
 * the name entry again with a score one lower and leaving it at once stores an empty name. Reading
 * the table back checks both entries and their order.
 */
package tv.evlenex.cubeMatch.states;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;
import tv.evlenex.j2dm.matchLibrary.J2DM_MatrixManager;
import tv.evlenex.j2dm.persistentData.J2DM_HighScoreTable;

/** A qualifying score asks for a name, kept in RMS and shown in the table. */
public class StateEnterScoreTest {

    @Test
    public void theNameIsKeptInTheTableAndAnEmptyNameToo() {
        Phone.chooseMode(J2DM_TypeButtons.MODO_PLAY_1);
        final J2DM_MatrixManager mode = (J2DM_MatrixManager) Phone.field(Phone.waitFor("StatePlayingGame"), "_playingMode");
        // Builds a group at column 8, row 15. The tap below hits that cell's centre, 16 pixels a
        // cell plus 8.
        Phone.makeGroupAt(mode, 8, 15);
        Phone.tap(mode.getX() + 16 * 8 + 8, mode.getY() + 16 * 15 + 8);
        // Waits for the score to rise above zero, so a later score can qualify for the table.
        Phone.eventually("the group is cleared", () -> ((Integer) Phone.field(mode, "_score")).intValue() > 0);
        // Runs once play has settled. Zeroing the magic hands and removing every match leaves no
        // move, which ends the game.
        Phone.whenSettled(mode, () -> {
            SettingsGamePlay.getInstance().setMagicHands(0);
            Phone.noMoreMatches(mode);
        });
        Phone.waitFor("StateEnterScore");
        // The score is kept so the second entry can be set one point lower.
        int score = SettingsGamePlay.getInstance().getCurrentScore();
        // The keys 'a', 'n', 'a' are stored as "ANA", so typed letters appear in upper case.
        Phone.key('a');
        Phone.key('n');
        Phone.key('a');
        Phone.tapButton(J2DM_TypeButtons.MENU);
        Phone.waitFor("StateGameOver");
        Phone.tapButton(J2DM_TypeButtons.NEXT);
        String[] names = ((J2DM_TextField) Phone.field(Phone.waitFor("StateHighScoresTable"), "_nameText")).getText();
        assertEquals("ANA", names[0]);

        // One point lower places the second entry just below the first.
        SettingsGamePlay.getInstance().setCurrentScore(score - 1);
        Phone.changeState(StateEnterScore.class);
        Phone.waitFor("StateEnterScore");
        // Leaving with the soft key, key code -6, before typing anything stores an empty name.
        Phone.key(-6);
        Phone.waitFor("StateGameOver");

        // The table is initialised again before reading, so the checks read back what was stored,
        // not a view still on screen.
        J2DM_HighScoreTable.getInstance().init(10, 7);
        assertEquals("ANA", J2DM_HighScoreTable.getInstance().getNameAtIndex(0, 0));
        assertEquals(score, J2DM_HighScoreTable.getInstance().getScoreAtIndex(0, 0));
        assertEquals("", J2DM_HighScoreTable.getInstance().getNameAtIndex(0, 1));
        assertEquals(score - 1, J2DM_HighScoreTable.getInstance().getScoreAtIndex(0, 1));
    }
}
