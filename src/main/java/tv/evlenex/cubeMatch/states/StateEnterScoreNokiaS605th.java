/*
 * Supplies the characters available for entering a name and, once a name is given, records the
 * current mode and score under that name in the shared high-score table, then switches to the
 * game-over state.
 */
package tv.evlenex.cubeMatch.states;

import tv.evlenex.cubeMatch.gamePlay.SettingsGamePlay;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.persistentData.J2DM_HighScoreTable;
import tv.evlenex.j2dm.states.J2DM_StateEnterScoreNokiaS605th;

public class StateEnterScoreNokiaS605th extends J2DM_StateEnterScoreNokiaS605th
{

    public StateEnterScoreNokiaS605th()
    {
    }

    public StateEnterScoreNokiaS605th( J2DM_AbstractStateParameters stateParam )
    {
        super(stateParam);
    }

    protected String getABC()
    {
        // Joins literal ASCII runs with three characters given by code point; the space at the
        // start of the punctuation run is one of the characters too.
        return "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789" +
               (char)0xD1 + //Ñ
               " _`{|}!\"#$%&\'()*+,-./:;<=>?@[\\]^" +
               (char)0xBF + //¿
               (char)0xA1;  //¡
    }

    protected void finishEnterScoreNokia(String name)
    {
        // Mode and score are read from the gameplay settings singleton when the name is confirmed.
        int modeGame = SettingsGamePlay.getInstance().getCurrentModeGame();
        int score = SettingsGamePlay.getInstance().getCurrentScore();
        J2DM_HighScoreTable.getInstance().addNewScore(modeGame, score, name);
        this._gameLoop.changeState( StateGameOver.class );
    }

}
