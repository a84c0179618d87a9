package tv.evlenex.cubeMatch.gamePlay.levels;

/**
 * Classic: romper todos los cubos; las filas llenas suben con el nivel.
 */
public class LevelsClassic extends AbstractLevel {

	public DataLevel getDataLevel(int level) {
		DataLevel data = createDataLevel(level, 15, 0);
		data.cantFill = 4 + level / 4;
		return data;
	}

}
