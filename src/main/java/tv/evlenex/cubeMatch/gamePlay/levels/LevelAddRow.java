package tv.evlenex.cubeMatch.gamePlay.levels;

/**
 * Line Up: cada cierto tiempo sube una fila nueva desde abajo; romper una
 * cantidad de cubos antes de que un cubo llegue a la fila de arriba.
 * El campo baja una fila para que la fila siguiente se vea debajo de la barra.
 */
public class LevelAddRow extends AbstractLevel {

	public DataLevel getDataLevel(int level) {
		DataLevel data = createDataLevel(level, 12, 0);
		data.offsetYMatrix = 1;
		data.cantFill = 4;
		data.cantBallsToDestroy = 40 + level * 4;
		data.cantTempAddRow = 10000 - level * 150;
		return data;
	}

}
