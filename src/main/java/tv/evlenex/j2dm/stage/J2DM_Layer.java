package tv.evlenex.j2dm.stage;

import tv.evlenex.j2dm.display.J2DM_DisplayContainer;

/**
 * Capa, modela a una capa en el stage, posee funcionalidad de contenedor de otros elementos
 *
 * @see J2DM_Stage J2DM_Layer puede contener todos los elementos
 * pertenecientes a una misma capa
 */
public class J2DM_Layer extends J2DM_DisplayContainer {

	/**
	 * Crea una instancia de J2DM_Layer
	 *
	 */
	public J2DM_Layer(){
		super();
	}

	/**
	 * Crea una instancia de J2DM_Layer con un nombre de instancia especificado por argumento
	 *
	 * @param name		nombre de la instancia
	 */
	public J2DM_Layer(String name){
		super(name);
	}
	
}
