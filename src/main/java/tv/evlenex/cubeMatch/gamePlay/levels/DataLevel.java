package tv.evlenex.cubeMatch.gamePlay.levels;

/**
 * Datos de un nivel. La matriz cuenta una celda de borde a cada lado.
 */
public class DataLevel {

	public int cantMatch;
	public int offsetXMatrix;
	public int offsetYMatrix;
	public int maxx;
	public int maxy;
	public int cantColors;
	public int cantTempAddRow;		// ms entre filas nuevas (solo Line Up)
	public int initGridX;
	public int initGridY;
	public int limitYInit;			// zona de recarga, filas limitYInit..limitYEnd
	public int limitYEnd;
	public int cantFill;			// filas llenas al empezar, desde abajo
	public int cantMatchColorBalls;	// cubos a romper de cada color
	public int cantBallsToDestroy;	// cubos a romper
	public int timeDownGameOver;	// ms
	public int deltaTimeFallBalls;	// frames entre cubos que caen
	public int cantMoves;
	public float velx;
	public float vely;

}
