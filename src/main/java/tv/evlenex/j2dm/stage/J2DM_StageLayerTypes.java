package tv.evlenex.j2dm.stage;

/**
 * Indices de las capas tipicas del framework, 
 * 	las capas estan ordenadas en orden ascendente, la primera capa (index 0)
 * 	se dibuja primero y las capas superiores se dibujarán encima de las capas inferiores
 * 
 *
 */
public class J2DM_StageLayerTypes {

	/**
	 * index de la capa para dibujar el fondo
	 */
	public static final int BACKGROUND = 0;

	/**
	 * index de la capa para los elementos en segundo plano
	 */
	public static final int MIDDLE = 1;

	/**
	 * index de la capa para los elementos en primer plano
	 */
	public static final int FOREGROUND = 2;

	/**
	 * index de la capa para los botones y elementos pertinentes a los controles
	 * para jugabilidad
	 */
	public static final int INTERFACE = 3;

	/**
	 * capa para dibujar los recursos que se estan cargando
	 */
	public static final int LOADER = 4;
	
	/**
	 * capa de Sistema, contiene elementos utilitarios y de configuracion
	 */
	public static final int SYSTEM = 5;
	
}
