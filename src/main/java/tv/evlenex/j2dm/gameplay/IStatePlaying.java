package tv.evlenex.j2dm.gameplay;

/**
 * interface para objetos que quieran ser poder ser
 * invocados a partir de las transiciones de la máquina
 * de estados del juego
 */
public interface IStatePlaying {
	
	/**
	 * cuando termino el juego
	 */
	public void gameOver();
	
	
	/**
	 * cuando se termino el nivel.
	 */
	public void finishLevel();
	
	

	/**
	 * Ir al menu
	 */
	public void gotoMenu();



}
