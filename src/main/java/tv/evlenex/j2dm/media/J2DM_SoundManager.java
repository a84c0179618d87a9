/*
 * Keeps two tables of prepared players keyed by resource path, one for short effects and one for
 * music. load and loadMusic create, realize and prefetch a player once per path, choosing the MPEG
 * type for ".mp3" paths and WAV otherwise; play and playMusic start it only when sound is enabled
 * and the path was loaded. Effects restart from the beginning on each play, while music resumes
 * where stopMusic left it. Every failure is logged to the console instead of thrown.
 */
package tv.evlenex.j2dm.media;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

/**
 * Efectos de sonido y musica de fondo, por ruta del recurso (/res/...).
 * Si el sonido esta apagado, o la ruta no se cargo, no suena nada.
 * Si el dispositivo no puede crear o iniciar un player, se registra en la
 * consola y el juego sigue.
 */
public class J2DM_SoundManager {

	private static J2DM_SoundManager _instance;

	/**
	 * False by default, so nothing plays until setEnable(true).
	 */
	private boolean _enable;
	private Hashtable _sounds;
	private Hashtable _musics;

	private J2DM_SoundManager() {
		_sounds = new Hashtable();
		_musics = new Hashtable();
	}

	public static J2DM_SoundManager getInstance() {
		if (_instance == null) {
			_instance = new J2DM_SoundManager();
		}
		return _instance;
	}

	public void setEnable(boolean value) {
		_enable = value;
	}

	public boolean getEnable() {
		return _enable;
	}

	public void load(String path) {
		loadPlayer(_sounds, path, 1);
	}

	public void play(String path) {
		startPlayer(_sounds, path, true);
	}

	public void loadMusic(String path, boolean loop) {
		// A loop count of -1 makes the player repeat without end; 1 plays it once.
		loadPlayer(_musics, path, loop ? -1 : 1);
	}

	public void playMusic(String path) {
		startPlayer(_musics, path, false);
	}

	public void stopMusic(String path) {
		Player player = getPlayer(_musics, path);
		if (player != null) {
			try {
				player.stop();
			} catch (Exception e) {
				J2DM_Console.getInstance().addLog("J2DM_SoundManager::stopMusic", path + " " + e.toString(), J2DM_ConsoleMessageTypes.ERROR);
			}
		}
	}

	public void destroyMusic(String path) {
		Player player = getPlayer(_musics, path);
		if (player != null) {
			// Removed from the table before closing, so later play calls find nothing and
			// loadMusic can load the path again.
			_musics.remove(path);
			player.close();
		}
	}

	public void close() {
		closeAll(_sounds);
		closeAll(_musics);
	}

	private Player getPlayer(Hashtable players, String path) {
		if (path == null) {
			return null;
		}
		return (Player) players.get(path);
	}

	private void loadPlayer(Hashtable players, String path, int loopCount) {
		// A path already loaded is ignored, so the first loop count given for it stays.
		if (path == null || players.containsKey(path)) {
			return;
		}
		Player player = null;
		try {
			InputStream stream = getClass().getResourceAsStream(path);
			// getResourceAsStream returns null for a path that is not in the resources; nothing is
			// stored then.
			if (stream == null) {
				J2DM_Console.getInstance().addLog("J2DM_SoundManager::load", path + " not found", J2DM_ConsoleMessageTypes.ERROR);
				return;
			}
			player = Manager.createPlayer(stream, path.endsWith(".mp3") ? "audio/mpeg" : "audio/x-wav");
			player.realize();
			player.prefetch();
			player.setLoopCount(loopCount);
			players.put(path, player);
		} catch (Exception e) {
			// A player that was created but failed in realize, prefetch or setLoopCount is closed
			// and never stored.
			if (player != null) {
				player.close();
			}
			J2DM_Console.getInstance().addLog("J2DM_SoundManager::load", path + " " + e.toString(), J2DM_ConsoleMessageTypes.ERROR);
		}
	}

	private void startPlayer(Hashtable players, String path, boolean fromStart) {
		Player player = getPlayer(players, path);
		if (!_enable || player == null) {
			return;
		}
		try {
			if (fromStart) {
				// Rewinding first makes an effect that is still sounding start over from its
				// beginning.
				player.stop();
				player.setMediaTime(0);
			}
			player.start();
		} catch (Exception e) {
			J2DM_Console.getInstance().addLog("J2DM_SoundManager::play", path + " " + e.toString(), J2DM_ConsoleMessageTypes.ERROR);
		}
	}

	private void closeAll(Hashtable players) {
		Enumeration e = players.elements();
		while (e.hasMoreElements()) {
			((Player) e.nextElement()).close();
		}
		// Cleared after closing, so later load calls create fresh players instead of finding
		// closed ones.
		players.clear();
	}

}
