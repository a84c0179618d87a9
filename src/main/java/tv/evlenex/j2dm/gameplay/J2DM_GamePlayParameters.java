package tv.evlenex.j2dm.gameplay;

/**
 * Public singleton
 * Contiene parametros varios para ser seteados
 */
public class J2DM_GamePlayParameters {	
	
	private static J2DM_GamePlayParameters _instance;
	
	/**
	 * Cantidad de modos de juego
	 */
	private int _cantGameModes;
	
	
	private J2DM_GamePlayParameters(){
		_cantGameModes = 1;
	}
	
	public static J2DM_GamePlayParameters getInstance(){
		if (_instance == null){
			_instance = new J2DM_GamePlayParameters();
		}
		return _instance;
	}

	
	public int getCantGameModes(){
		return _cantGameModes;
	}
	
	public void setCantGameModes(int value){
		_cantGameModes = value;
	}
		
}
