/*
 * Checks every level of the seven level sets against the field's geometry and each mode's own
 * rules, then checks that each level is at least as hard as the one before it. The nested loop
 * walks all 40 levels of each set. It builds a label so a failure names the set and level. The
 * bounds assume 16-pixel cells drawn from an origin one cell to the left of and above the offset.
 * The helper harder compares two consecutive levels field by field.
 */
package tv.evlenex.cubeMatch.gamePlay.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Every level of every set plays with the matrix code, and levels get harder. */
public class AbstractLevelTest {

    /**
     * Only LevelsActionPlus is held to six colours. Only LevelAddRow must have a row timer. Only
     * LevelChaos and LevelAddRow get the losing-row check, and only LevelsPuzzle gets the quota
     * check.
     */
    private static final AbstractLevel[] SETS = {new LevelsClassic(), new LevelsPuzzle(), new LevelsAction(),
            new LevelsActionPlus(), new LevelsQuest(), new LevelChaos(), new LevelAddRow()};

    @Test
    public void everyLevelFitsTheFieldAndTheModesRules() {
        for (int set = 0; set < SETS.length; set++) {
            AbstractLevel levels = SETS[set];
            assertEquals(40, levels.getCantLevels());
            for (int level = 0; level < levels.getCantLevels(); level++) {
                DataLevel data = levels.getDataLevel(level);
                // The simple class name and the level index go into every assertion message, so a
                // failure points at one level.
                String where = levels.getClass().getSimpleName() + " level " + level;
                // the field ends at x=240 and y=240; the matrix counts a border cell on each side
                assertTrue(where, -16 + 16 * data.offsetXMatrix + 16 * (data.maxx - 1) <= 240);
                // Cell i is drawn at -16 + 16 * offset + 16 * i, so the last cell is at index maxx
                // - 1 or maxy - 1. For example, an offset of 1 and maxx 15 give -16 + 16 + 224 =
                // 224, which is within 240.
                assertTrue(where, -16 + 16 * data.offsetYMatrix + 16 * (data.maxy - 1) <= 240);
                assertTrue(where, data.offsetXMatrix >= 0);
                // The row just below limitYEnd must not start above the screen's top. For example,
                // an offset of 0 and limitYEnd 0 give -16 + 0 + 16 = 0, which passes.
                assertTrue(where, -16 + 16 * data.offsetYMatrix + 16 * (data.limitYEnd + 1) >= 0);
                assertTrue(where, data.vely > 0 && data.velx > 0);
                assertTrue(where, data.cantColors >= 1 && data.cantColors <= (levels instanceof LevelsActionPlus ? 6 : 7));
                assertTrue(where, data.cantMatch >= 2);
                assertTrue(where, data.deltaTimeFallBalls >= 1);
                // The filled rows must fit between the limit row and the bottom border row. For
                // example, maxy 17 and limitYEnd 2 allow at most 13 rows.
                assertTrue(where, data.cantFill >= 1 && data.cantFill <= data.maxy - 2 - data.limitYEnd);
                // The cursor column stays inside the left border and at most maxx - 3. For
                // example, maxx 15 allows columns 1 to 12.
                assertTrue(where, data.initGridX >= 1 && data.initGridX <= data.maxx - 3);
                // The cursor row lies below the limit row and above the bottom border row.
                assertTrue(where, data.initGridY > data.limitYEnd && data.initGridY <= data.maxy - 2);
                // The comparison of two booleans makes the row timer required in LevelAddRow and
                // forbidden in every other set.
                assertEquals(where, levels instanceof LevelAddRow, data.cantTempAddRow > 0);
                if (levels instanceof LevelChaos || levels instanceof LevelAddRow) {
                    // The filled rows run from index maxy - 1 - cantFill down to maxy - 2, so the
                    // top filled row must lie below row 1. For example, maxy 17 and cantFill 14
                    // give 2 > 1, while cantFill 15 would fail.
                    assertTrue(where + ": a cube in the losing row", data.maxy - 1 - data.cantFill > 1);
                }
                if (levels instanceof LevelAddRow) {
                    // The row two past the bottom border, at index maxy + 1, must still start at
                    // or above y = 240.
                    assertTrue(where + ": the next row is off the screen", -16 + 16 * data.offsetYMatrix + 16 * (data.maxy + 1) <= 240);
                }
                if (levels instanceof LevelsPuzzle) {
                    // The quota cannot exceed the cubes in the starting field, which is cantFill
                    // rows times the maxx - 2 inner columns.
                    assertTrue(where, data.cantBallsToDestroy > 0 && data.cantBallsToDestroy <= data.cantFill * (data.maxx - 2));
                }
                // Level 0 has no predecessor to compare with.
                if (level > 0) {
                    assertTrue(where, harder(levels.getDataLevel(level - 1), data));
                }
            }
        }
    }

    /**
     * Colours, quotas and the colour-match count may only rise or stay the same. Time, moves, the
     * fall interval and the row timer may only fall or stay the same. Two equal levels therefore
     * pass.
     */
    private static boolean harder(DataLevel before, DataLevel after) {
        return after.cantColors >= before.cantColors && after.cantBallsToDestroy >= before.cantBallsToDestroy
                && after.cantMatchColorBalls >= before.cantMatchColorBalls && after.timeDownGameOver <= before.timeDownGameOver
                && after.cantMoves <= before.cantMoves && after.deltaTimeFallBalls <= before.deltaTimeFallBalls
                && after.cantTempAddRow <= before.cantTempAddRow;
    }
}
