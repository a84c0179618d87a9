package tv.evlenex.cubeMatch.gamePlay.levels;

/**
 * Action Plus: romper una cantidad de cubos de cada color en un tiempo.
 */
public class LevelsActionPlus extends AbstractLevel {

	public DataLevel getDataLevel(int level) {
		DataLevel data = createDataLevel(level, 15, 15);
		data.cantMatchColorBalls = 10 + level / 2;
		data.timeDownGameOver = 90000 - level * 1000;
		return data;
	}

}
