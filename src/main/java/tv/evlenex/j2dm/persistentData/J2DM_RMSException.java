/*
 * Checked exception for RMS failures that keeps an error code and a message built from that code's
 * text.
 */
package tv.evlenex.j2dm.persistentData;

/**
 * Clase exception para el manejo de RMS
 */
public class J2DM_RMSException extends Exception {
	/**
	 * Tipos de error
	 *
	 */
	public static final int UNIDENTIFIED_ERROR = 0;
	public static final int OPEN_INEXISTENT_FILE = 1;
	public static final int INSUFFICIENT_SPACE = 2;
	public static final int ERROR_CLOSING_FILE = 3;
	public static final int ERROR_PROCESSING_FILE = 4;
	/**
	 * Indexed by the codes above, so each new code needs its text at the matching position.
	 */
	public static final String[] errores = {"Unidentified Error ", "Open Inexistent File ", "Insufficient Space ", "Error closing File ","Error processing File "};
	/**
	 * Tipo del error
	 */
	public int tipoError;
	
	public J2DM_RMSException(int ind, String arch) {
		// A code outside 0 to 4 makes this lookup throw ArrayIndexOutOfBoundsException.
		super ("RMS Error: "+errores[ind] + arch);
		tipoError = ind;
	}

	public J2DM_RMSException(int ind) {
		super ("RMS Error: "+errores[ind]);
		tipoError = ind;
	}
}
