package tv.evlenex.cubeMatch.gamePlay.levels;

/**
 * Puzzle: romper una parte de los cubos, sin recarga; la parte sube con el nivel.
 */
public class LevelsPuzzle extends AbstractLevel {

	public DataLevel getDataLevel(int level) {
		DataLevel data = createDataLevel(level, 15, 0);
		data.cantFill = 6 + level / 5;
		data.cantBallsToDestroy = data.cantFill * FIELD_COLUMNS * (30 + level) / 100;
		return data;
	}

}
