package tv.evlenex.cubeMatch.gamePlay.modes;

import tv.evlenex.cubeMatch.Phone;
import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.cubeMatch.gamePlay.levels.AbstractLevel;
import tv.evlenex.cubeMatch.gamePlay.levels.LevelsClassic;

/** Jobs 9 and 10 in Classic: the field cleared; no match and no magic star left. */
public class PlayingModeClassicTest extends PlayingModeCase {

    protected int modeButton() {
        return 25;
    }

    protected AbstractLevel levels() {
        return new LevelsClassic();
    }

    protected int cubesLeft(AbstractGamePlayMode mode) {
        return countBalls(mode);
    }

    protected void reachFinish(AbstractGamePlayMode mode) {
        Phone.clearField(mode);
    }

    protected void reachLoss(AbstractGamePlayMode mode) {
        SettingsGamePlay.getInstance().setMagicHands(0);
        Phone.noMoreMatches(mode);
    }

    protected boolean clearByPointer() {
        return true;
    }

    protected int pauseBy() {
        return PAUSE_BY_SOFT_KEY;
    }
}
