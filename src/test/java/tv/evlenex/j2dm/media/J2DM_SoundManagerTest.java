/*
 * Checks rules of the shared J2DM_SoundManager singleton. Calls made while sound is off, before
 * loading or with null must not throw. Music must load again after close and destroyMusic, and a
 * sound the host cannot open is logged while play goes on.
 */
package tv.evlenex.j2dm.media;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Hashtable;

import org.junit.After;
import org.junit.Test;

import tv.evlenex.cubeMatch.Phone;

/** The rules that the game's sound calls rely on. */
public class J2DM_SoundManagerTest {

    private static final String MUSIC = "/res/loopBackground.mp3";
    private static final String SOUND = "/res/pop.wav";

    private final J2DM_SoundManager _manager = J2DM_SoundManager.getInstance();

    /**
     * All tests share one instance, so closing it after each keeps one test's players out of the
     * next.
     */
    @After
    public void closeAll() {
        _manager.close();
    }

    @Test
    public void playingWhileOffOrBeforeLoadingDoesNothing() {
        _manager.setEnable(false);
        _manager.play(SOUND);
        _manager.playMusic(MUSIC);
        _manager.stopMusic(MUSIC);
        _manager.setEnable(true);
        _manager.play(SOUND);
        _manager.playMusic(MUSIC);
        _manager.play(null);
    }

    @Test
    public void musicIsDestroyedAfterCloseAndLoadsAgainForTheNextLevel() {
        _manager.setEnable(true);
        _manager.loadMusic(MUSIC, true);
        _manager.load(SOUND);
        _manager.playMusic(MUSIC);
        _manager.close();
        _manager.destroyMusic(MUSIC);
        _manager.loadMusic(MUSIC, true);
        // Phone.field reads the private _musics table, proving the reload registered the path
        // again.
        assertTrue(((Hashtable) Phone.field(_manager, "_musics")).containsKey(MUSIC));
        _manager.playMusic(MUSIC);
        _manager.stopMusic(MUSIC);
    }

    @Test
    public void aSoundTheHostCannotOpenIsLoggedAndTheGameGoesOn() {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // An autoflush stream over a byte buffer captures whatever load writes to standard output.
        System.setOut(new PrintStream(log, true));
        try {
            _manager.setEnable(true);
            _manager.load("/res/missing.wav");
            _manager.play("/res/missing.wav");
        } finally {
            // Restoring in finally keeps later tests printing to the console even if load or play
            // throws.
            System.setOut(out);
        }
        assertTrue(log.toString(), log.toString().contains("J2DM_SoundManager::load /res/missing.wav"));
    }
}
