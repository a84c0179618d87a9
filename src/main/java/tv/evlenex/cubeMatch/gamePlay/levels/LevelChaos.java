package tv.evlenex.cubeMatch.gamePlay.levels;

/**
 * Chaos: caen cubos desde arriba; romper una cantidad de cada color antes
 * de que un cubo quede en la fila de arriba.
 */
public class LevelChaos extends AbstractLevel {

	public DataLevel getDataLevel(int level) {
		DataLevel data = createDataLevel(level, 15, 0);
		data.cantFill = 3;
		data.cantMatchColorBalls = 10 + level / 2;
		data.deltaTimeFallBalls = 24 - level / 3;
		return data;
	}

}
