package tv.evlenex.j2dm.gameplay;

/**
 * interface para objetos que quieran ser poder ser
 * invocados a partir de las transiciones de la máquina
 * de estados del juego
 */
public interface IPlaying {
	
	/**
	 * @param level = nivel a crear
	 */
	public void createLevel(int level);
	

}
