package tv.evlenex.j2dm.persistentData;

import tv.evlenex.j2dm.evlenex.J2DM_Evlenex;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

/**
 * 
 * <p>
 * Title: J2DM_RecordLevel
 * </p>
 * <p>
 * Description: Maneja el ultimo nivel jugado y terminado diferente por modos de juego 
 * </p>
 * 
 */
public class J2DM_RecordLevel {
	private static J2DM_RecordLevel _instance;

	private String rmsRecordLevel = "rmsRecordLevel";

	private J2DM_RecordLevel() {
	}

	public static J2DM_RecordLevel getInstance() {
		if (_instance == null) {
			_instance = new J2DM_RecordLevel();
		}
		return _instance;
	}

	/**
	 * obtiene el ultimo nivel Jugado de la tabla
	 * 
	 * @param modeGame
	 *            modo de juego que se quiere obtener
	 * @return el valor del ultimo nivel Jugado
	 */
	public int getRecordLevelByModeGame(int modeGame) {
		int lastLevel = 0;
		J2DM_RecordManager rc = J2DM_RecordManager.getInstance();
		String stLastLevel = "";

		try {
			stLastLevel = rc.readData(rmsRecordLevel + "_"+J2DM_Evlenex.getInstance().getMyGameData().getGameId()+"_" + modeGame);
			if (!stLastLevel.equals(""))
				lastLevel = Integer.parseInt(getStringUntilEnter(stLastLevel));
		} catch (J2DM_RMSException e) {
			J2DM_Console.getInstance().addLog("J2DM_RecordLevel::getRecordLevelByModeGame","The level does not exist:"+stLastLevel,J2DM_ConsoleMessageTypes.WARNING);
		}

		return lastLevel;
	}

	/**
	 * guarda el valor del ultimo nivel Jugado
	 * 
	 * @param modeGame
	 *            modo de juego que vamos a guardar
	 * @param lastLevel
	 *            valor del ultimo nivel Jugado
	 */
	public void recordLevelByModeGame(int modeGame, int lastLevel) {
		J2DM_RecordManager rc = J2DM_RecordManager.getInstance();

		try {
			rc.saveData(rmsRecordLevel +"_"+J2DM_Evlenex.getInstance().getMyGameData().getGameId()+ "_" + modeGame, lastLevel + "");
		} catch (J2DM_RMSException e) {
			J2DM_Console.getInstance().addLog("J2DM_RecordLevel::recordLevelByModeGame","Error saving level:" + rmsRecordLevel + modeGame,J2DM_ConsoleMessageTypes.ERROR);
		}
	}

	private String getStringUntilEnter(String lastLevel) {
		String newString = "";
		int i = 0, length = lastLevel.length();
		char character = ' ';

		if (i < length)
			character = lastLevel.charAt(i);
		while (i < length && character != '\n') {
			newString += character;

			if (++i < length)
				character = lastLevel.charAt(i);
		}

		return newString;
	}

}
