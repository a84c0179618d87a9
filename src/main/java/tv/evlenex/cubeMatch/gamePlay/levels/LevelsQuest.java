package tv.evlenex.cubeMatch.gamePlay.levels;

/**
 * Quest: romper una cantidad de cubos con un numero fijo de jugadas.
 */
public class LevelsQuest extends AbstractLevel {

	public DataLevel getDataLevel(int level) {
		DataLevel data = createDataLevel(level, 15, 15);
		data.cantBallsToDestroy = 40 + level * 2;
		data.cantMoves = 25 - level / 5;
		return data;
	}

}
