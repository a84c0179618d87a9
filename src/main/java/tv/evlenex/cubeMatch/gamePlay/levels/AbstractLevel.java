package tv.evlenex.cubeMatch.gamePlay.levels;

/**
 * Conjunto de niveles de un modo de juego.
 * El campo ocupa 15 columnas, de x=0 a x=240, a la izquierda del panel;
 * la matriz se dibuja en (offsetXMatrix - 1) * 16, (offsetYMatrix - 1) * 16.
 */
public abstract class AbstractLevel {

	public static final int CANT_LEVELS = 40;

	public static final int FIELD_COLUMNS = 15;

	public abstract DataLevel getDataLevel(int level);

	public int getCantLevels() {
		return CANT_LEVELS;
	}

	/**
	 * Nivel con un campo visible de 'rows' filas, lleno, y encima una zona
	 * oculta de 'refillRows' filas desde donde caen los cubos de recarga.
	 * Los colores suben de 3 a 6 con los niveles avanzados.
	 */
	protected DataLevel createDataLevel(int level, int rows, int refillRows) {
		DataLevel data = new DataLevel();
		data.cantMatch = 2;
		data.maxx = FIELD_COLUMNS + 2;
		data.maxy = refillRows + rows + 2;
		data.offsetXMatrix = 0;
		data.offsetYMatrix = -refillRows;
		data.cantColors = 3 + level / 10;
		data.limitYInit = refillRows > 0 ? 1 : 0;
		data.limitYEnd = refillRows;
		data.cantFill = rows;
		data.initGridX = data.maxx / 2;
		data.initGridY = data.maxy - 2;
		data.deltaTimeFallBalls = 1;
		data.velx = 2;
		data.vely = 2;
		return data;
	}

}
