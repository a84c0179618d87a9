package tv.evlenex.j2dm.stage;

/**
 * Contenedor de constantes para orientaciones de la pantalla
 *
 *
 */
public class J2DM_ScreenOrientation{

	/**
	 * Define la orientacion de la pantalla como portrait (vertical)
	 */
	public static final int PORTRAIT = 0;

	/**
	 * Define la orientacion de la pantalla como landscape (horizontal)
	 */
	public static final int LANDSCAPE = 1;

}
