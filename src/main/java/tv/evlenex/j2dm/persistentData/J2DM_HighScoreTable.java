package tv.evlenex.j2dm.persistentData;

import tv.evlenex.j2dm.evlenex.J2DM_Evlenex;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.utils.J2DM_StringTools;

public class J2DM_HighScoreTable {
	private static J2DM_HighScoreTable _instance;
	private static String RMS_HIGH_SCORES = "rmsHighScore";
	private J2DM_RecordManager _rc;

	public static char SEPARATOR = '|';

	private int _cantGameModes;
	private int _cantScores;
	private int[][] _tableScores;
	private String[][] _tableNames;

	private J2DM_HighScoreTable() {
		_rc = J2DM_RecordManager.getInstance();
		// The store name includes the game id, so each game keeps separate high scores on the same
		// device; this overwrites the static name every time an instance is built.
		RMS_HIGH_SCORES = "rmsHighScore_"+J2DM_Evlenex.getInstance().getMyGameData().getGameId();
	}

	public static J2DM_HighScoreTable getInstance() {
		if (_instance == null) {
			_instance = new J2DM_HighScoreTable();
		}
		return _instance;
	}

	/**
	 * Inicializa la tabla de HighScores. Se debe llamar para poder utilizarla
	 * antes de utilizar cualquier otro metodo.
	 * 
	 * @param cantScores
	 *            cantidad de Scores que tendra
	 * @param cantGameModes
	 *            cantidad de modos de juego que tendra
	 */
	public void init(int cantScores, int cantGameModes) {
		// Call before any other method; the arrays below do not exist until then, and a count of
		// zero makes canAddScore index out of bounds.
		_cantScores = cantScores;
		_cantGameModes = cantGameModes;
		_tableScores = new int[_cantGameModes][_cantScores];
		_tableNames = new String[_cantGameModes][_cantScores];

		for (int i = 0; i < _cantGameModes; i++) {
			// A mode with no stored table, or an unreadable one, starts as zeros named "...".
			readTables(i);
			printTable(i);
		}
	}

	public int getCantScores() {
		return _cantScores;
	}

	public int getCantGameModes() {
		return _cantGameModes;
	}

	public int getScoreAtIndex(int gameMode, int ind) {
		return _tableScores[gameMode][ind];
	}

	public String getNameAtIndex(int gameMode, int ind) {
		return _tableNames[gameMode][ind];
	}

	/**
	 * Returns the live internal row, so changes made by the caller alter the table without saving
	 * it.
	 */
	public String[] getNameTable(int gameMode) {
		return _tableNames[gameMode];
	}

	public int[] getScoreTable(int gameMode) {
		return _tableScores[gameMode];
	}

	public String[] getStringScoreTable(int gameMode) {
		String[] table = new String[_cantScores];

		for (int i = 0; i < _cantScores; i++) {
			table[i] = _tableScores[gameMode][i] + "";
		}
		return table;
	}

	/**
	 * Determina si un score puede ser agregado a la tabla de highScores
	 * 
	 * @param gameMode
	 *            modo de juego que se quiere obtener
	 * @param newScore
	 *            score que se quiere agregar
	 * @return true si el nuevo score es mayor al ultimo de la tabla
	 */
	public boolean canAddScore(int gameMode, int newScore) {
		// A score equal to the last entry is rejected, so ties never push out an existing entry.
		if (newScore <= _tableScores[gameMode][_cantScores - 1])
			return false;
		return true;
	}

	/**
	 * Agrega un nuevo Score con su respectivo nombre en la posicion que le
	 * corresponde en la tabla de HighScores. Si el score no puede ser agregado
	 * (ver canAddScore) no hace nada.
	 * 
	 * @param gameMode
	 *            modo de juego que se quiere obtener
	 * @param newScore
	 *            valor del Score que se quiere agregar
	 * @param name
	 *            nombre del Score que se quiere agregar
	 */
	public void addNewScore(int gameMode, int newScore, String name) {

		if (!canAddScore(gameMode, newScore))
			return;

		// A slot is always found here, because canAddScore already proved the score beats the last
		// entry.
		int ind = 0;
		for (int i = 0; i < _cantScores; i++) {
			// Strict comparison places a new score after equal ones: with [50,30,10], adding 30
			// gives ind 2 and [50,30,30].
			if (newScore > _tableScores[gameMode][i]) {
				ind = i;
				break;
			}
		}

		// Shifting from the bottom up drops the old last entry and moves each entry down one slot.
		for (int i = _cantScores - 1; i > ind; i--) {
			_tableScores[gameMode][i] = _tableScores[gameMode][i - 1];
			_tableNames[gameMode][i] = _tableNames[gameMode][i - 1];
		}

		_tableScores[gameMode][ind] = newScore;
		_tableNames[gameMode][ind] = name;

		saveTable(gameMode);
	}

	/**
	 * Guarda el estado actual de la tabla de HS
	 */
	private void saveTable(int gameMode) {
		String dataTableScores = "";

		for (int i = 0; i < _cantScores; i++) {
			// Each entry is written as score|name| with a trailing separator; names must not
			// contain SEPARATOR, since it delimits the fields.
			dataTableScores += _tableScores[gameMode][i] + "" + SEPARATOR + ""
					+ _tableNames[gameMode][i] + "" + SEPARATOR + "";
		}

		try {
			// Each mode is stored under its own name, the base name followed by the mode number.
			_rc.saveData(RMS_HIGH_SCORES + gameMode, dataTableScores);
		} catch (J2DM_RMSException e) {
			J2DM_Console.getInstance().addLog("J2DM_HighScoreTable::saveTable", "Error saving HighScore Table",J2DM_ConsoleMessageTypes.ERROR);
		}
	}

	/**
	 * Borra la tabla de HighScores Luego se debe llamar al metodo init para
	 * poder utilizarla devuelta
	 */
	public void deleteTable(int gameMode) {
		try {
			// This removes only the stored copy; the arrays keep their values until init reads
			// again.
			_rc.deleteRegisterZone(RMS_HIGH_SCORES + gameMode);
		} catch (J2DM_RMSException e) {
			J2DM_Console.getInstance().addLog("J2DM_HighScoreTable::deleteTable", "Error deleting HighScore Table",J2DM_ConsoleMessageTypes.ERROR);
		}
	}

	public void printTable(int gameMode) {
		J2DM_Console.getInstance().addLog("J2DM_HighScoreTable::printTable","----Table HighScores----",J2DM_ConsoleMessageTypes.LOG);
		for(int i = 0;i<_cantScores;i++){
			J2DM_Console.getInstance().addLog("J2DM_HighScoreTable::printTable",_tableNames[gameMode][i]+" "+_tableScores[gameMode][i],J2DM_ConsoleMessageTypes.LOG);
		}
	}

	private void readTables(int modeGame) {
		try {

			String tableScoresData = _rc.readData(RMS_HIGH_SCORES + modeGame);
			String[] arrayDataTableScores = J2DM_StringTools.split(
					tableScoresData, SEPARATOR + "");

			// A table is accepted only with exactly two fields per entry, so a change in the score
			// count discards stored tables.
			if (arrayDataTableScores.length == _cantScores * 2) {

				for (int i = 0; i < _cantScores; i++) {
					_tableScores[modeGame][i] = Integer
							.parseInt(arrayDataTableScores[i * 2]);
					_tableNames[modeGame][i] = arrayDataTableScores[1 + i * 2];
				}
			} else {
				for (int i = 0; i < _cantScores; i++) {
					_tableScores[modeGame][i] = 0;
					_tableNames[modeGame][i] = "...";
				}
			}

		} catch (J2DM_RMSException e) {
			for (int i = 0; i < _cantScores; i++) {
				_tableScores[modeGame][i] = 0;
				_tableNames[modeGame][i] = "...";
			}
		}
	}
}
