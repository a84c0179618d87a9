package tv.evlenex.cubeMatch.gamePlay.levels;

/**
 * Action: romper una cantidad de cubos en un tiempo; los rotos se recargan.
 */
public class LevelsAction extends AbstractLevel {

	public DataLevel getDataLevel(int level) {
		DataLevel data = createDataLevel(level, 15, 15);
		data.cantBallsToDestroy = 50 + level * 5;
		data.timeDownGameOver = 60000 - level * 500;
		return data;
	}

}
