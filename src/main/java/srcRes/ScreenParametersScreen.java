package srcRes;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;

public class ScreenParametersScreen extends ScreenParametersApplication{

   /**
     * Constantes correspondientes a los distintos dispositivos soportados por
     * la clase ScreenParameters, con esta se setearan todas las constantes
     * Dentro de ScreenParametersDevice deben ser setedas todas las otras variables
     */
    public static final int NOKIA_DEVICE = 2;
    
    public static final int ANDROID_DEVICE = 7;
    	
	  /**
     * Largo por default del juego.
     */
    public static final int WIDTH_GAME = 320;
    /**
     * Ancho por default del juego. (240)
     */
    public static final int HEIGHT_GAME = 240;
    
    /**
    * Ancho por default de la fuente
    */
    public static final int SIZE_FONT = 12;
    
    /**
     * Interlineado por default de la fuente
     */
    public static final int SIZE_INTERLINE = SIZE_FONT;
    
    
    public static final int SIZE_NUMBER_FONT = 9;
    /**
     * Datos de la fuente, la constante donde se guardan los anchos de cada letra
     */
	public static final int[][] DATA_FONT = 
	{{ 
		7, 6, 6, 7, 6, 5, 7, 7, 3, 4, 7, 6, 
		8, 6, 7, 6, 7, 6, 5, 7, 7, 7, 10, 7,
		7, 6, 6, 4, 6, 6, 6, 6, 6, 6, 6,
		7, 7, 5, 7, 4, 5,
		3, 5, 5, 6, 8, 6, 10,
		7, 4, 5, 5, 7, 8,
		3, 4, 3, 4, 3,3,7,7,7,
		5,9,5,4,4,6,4,4}};
	
	public static final String ABC = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0" +
	"123456789Ñ _`{|}!\"#$%&'()*+,-./:;<=>?@[\\]^¿¡";
	
		/**
	     * Caracteres de la fuente numerica
	     */
		public static final String ABC_NUMBERS = "0123456789";
		
		public static final int[][] DATA_FONT_NUMBERS = 
		{{ 
			
			6,4,6,6,6,6,6,6,6,7//0,1,2,3,4,5,6,7,8,9
			}};
	
	public static final int DEFAULT_Y_TEXTFIELD_BUTTONS = 0;

	//Cantidad de puntajes maximos
	public static final int CANT_SCORES = 10;
	
	// Menu principal
	public static final int TYPE_MENU_PRINCIPAL = 0;

	public static final int WIDTH_BALLS = 16;
	public static final int HEIGHT_BALLS = 16;
	
	public static final int WIDTH_SLOT = WIDTH_BALLS;
	public static final int HEIGHT_SLOT = HEIGHT_BALLS;
	
	public static final int PLY_MATRIX_OFFSET_X = -WIDTH_BALLS;
	public static final int PLY_MATRIX_OFFSET_Y = -HEIGHT_BALLS;

	public static final int RECT_PLAYING_X = 40;
	public static final int RECT_PLAYING_Y = 68;
	public static final int RECT_PLAYING_WIDTH = 240;
	public static final int RECT_PLAYING_HEIGHT =  8 * HEIGHT_SLOT;
	
	public static final int PLY_MASK_BALLS_X = RECT_PLAYING_X - 3;
	public static final int PLY_MASK_BALLS_Y = RECT_PLAYING_Y - 17;
	public static final int PLY_MASK_BALLS_WIDTH = RECT_PLAYING_WIDTH + 6;
	public static final int PLY_MASK_BALLS_HEIGHT = RECT_PLAYING_HEIGHT + 20;
	
	/**
	* Rectangulo de la bolita que indica que tienes que añadir una fila 
	*/
	public static final int ADD_ROW_X = 48; 
	public static final int ADD_ROW_Y = RECT_PLAYING_Y  + RECT_PLAYING_HEIGHT + HEIGHT_BALLS;
	
	//Rectangulo que indica que tienes que añadir una fila
	public static final int ADD_ROW_WIDTH = 144;
	
	public static final int ADD_ROW_HEIGHT =  1 * HEIGHT_BALLS / 2;
	
	public static final int ADD_ROW_COLOR = 0xFFFFFF;

}
