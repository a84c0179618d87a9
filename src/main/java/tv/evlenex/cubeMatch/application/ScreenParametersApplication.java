package tv.evlenex.cubeMatch.application;

import srcRes.ScreenParametersScreen;

import tv.evlenex.j2dm.stage.J2DM_Stage;

/**
 * Holds the layout and gameplay parameters as mutable public statics. Any code may read or
 * overwrite them, and recalculateParameters writes most of the position fields.
 */
public class ScreenParametersApplication {
	
	 /**
     * Color por default del fondo que se muestra en el show logo
     */
    public static int COLOR_BACKGROUND_SHOW_LOGO = 0xFFFFFF;
    
    /**
     * Color por default del fondo que se muestra en los menu (0x680404)
     */
    public static int COLOR_BACKGROUND_MENU = 0x680404;
    
    /**
     * Color por default del borde que se muestra en los menu (0xFFFFFF)
     */
    public static int COLOR_MENU_BORDER = 0xFFFFFF;
    
    /**
     * Color del texto, color png rojo (0xB50000)
     */
    public static int COLOR_ROJO = 0xB50000;
    /**
     * Nombre de la fuente por default, en el caso de querer una fuente de
     * imagen se recomienda que se use el nombre "DefaultFont"
     */
    public static String FONT_GAME = "FontGame";
    /**
     * Nombre de la fuente por default, en el caso de querer una fuente de
     * imagen se recomienda que se use el nombre "DefaultFont"
     */
    public static String NUMBER_FONT_GAME = "NumberFontGame";
    
    /**
     * Tipo representativo en Advance para elegir el Mode de juego
     */
    public static int TYPE_CHOOSE_MODE = 0;
    /**
     * Tipo representativo para el menu principal
     */
    public static int TYPE_MENU_PRINCIPAL = 0;
    /**
     * Tipo representativo para el sourmetro en simple
     */
    public static int TYPE_SOURMETER = 1;
    
    /**
     * Tipo representativo de la bola que agregas filas en Simple
     */
    public static int TYPE_ADD_ROW = 0;
    
    /**
     * Tipo representativo en Advance para sonido habilitado o no habilitado
     */
    public static int TYPE_MENU_ASK_SOUND = 1;
    
    /**
    * Tipo representativo en Advance para el menu que aparece luego de pausar un juego
    */
    public static int TYPE_MENU_PAUSE = 1;
    
     /**
     * Cantidad de columnas en la cual se tiene que spamear el mercado
     */
    public static int CANT_COLUMNS_SPAM = 2;
    
    /**
     * Constantes para las distintas posiciones del menu EXIT_GAME (le pregunta al usuario si quiere
     * salir efectivamente del juego)
     */
    public static int EXIT_GAME_TEXT_X;
    public static int EXIT_GAME_TEXT_Y;
    
    /**
     * Constantes para las distintas posiciones del menu CHOOSE_ENABLE_SOUND (para elegir si desean o no
     * habilitar sonido
     */
    public static int ENABLE_SOUND_X1;
    public static int ENABLE_SOUND_X2;
    public static int ENABLE_SOUND_Y1;
    public static int ENABLE_SOUND_Y2;
    
    public static int ENABLE_SOUND_X_TEXTFIELD;
    public static int ENABLE_SOUND_Y_TEXTFIELD;
    public static int ENABLE_SOUND_DOTS_DELTAX;
     
    /**
     * Constantes para las distintas posiciones del menu principal
     */
    public static int MENU_PRINCIPAL_DELTAX;
    public static int MENU_PRINCIPAL_Y0;
    public static int MENU_PRINCIPAL_DELTAY;
    public static int MENU_PRINCIPAL_X0;
    
     /**
     * Constantes para las distintas posiciones tapjoy
     */
    public static int TAPJOY_BUTTON_X;
    public static int TAPJOY_BUTTON_Y;
    public static int TAPJOY_POINTS_X;
    public static int TAPJOY_POINTS_Y;
    
    /**
     *Constantes para las distintas posiciones de Los POP UP WINDOWS
     */
    public static int POP_UP_WINDOWS_X;
    public static int POP_UP_WINDOWS_Y;
    
     /**
     * Constantes para las distintas posiciones del acerca de
     */
    public static int ABOUT_TITLE_X;
    public static int ABOUT_TITLE_Y;
    public static int ABOUT_BTN_X;
    public static int ABOUT_BTN_Y;
    public static int ABOUT_TXT_X;
    public static int ABOUT_TXT_Y;
    public static int ABOUT_MAIL_X;
    public static int ABOUT_MAIL_Y;
    public static int ABOUT_RECT_X;
    public static int ABOUT_RECT_Y;
    public static int ABOUT_RECT_WIDTH;
    public static int ABOUT_RECT_HEIGHT;
    
     /**
     * Constantes para las distintas posiciones del highScores
     */
    public static int HIGH_SCORES_BTN_MENU_X;
    public static int HIGH_SCORES_BTN_BACK_X;
    public static int HIGH_SCORES_BTN_NEXT_X;
    public static int HIGH_SCORES_BTNS_Y;
    public static int HIGH_SCORES_TEXTFIELD_NAMES_X;
    public static int HIGH_SCORES_TEXTFIELD_NAMES_Y;
    public static int HIGH_SCORES_TEXTFIELD_SCORES_X;
    public static int HIGH_SCORES_TEXTFIELD_SCORES_Y;
    public static int HIGH_SCORES_TITLE_X;
    public static int HIGH_SCORES_TITLE_Y;
    public static int HIGH_SCORES_TITLE_MODE_X;
    public static int HIGH_SCORES_TITLE_MODE_Y;
    public static int HIGH_SCORES_RECT_X;
    public static int HIGH_SCORES_RECT_Y;
    public static int HIGH_SCORES_RECT_WIDTH;
    public static int HIGH_SCORES_RECT_HEIGHT;
    
    
     /**
     * Constantes para las distintas posiciones del Choose Main Game
     */
    public static int CHS_MGAME_TITLE_X;
    public static int CHS_MGAME_TITLE_Y;
    public static int CHS_MGAME_BTN_X0;
    public static int CHS_MGAME_BTN_X1;
    public static int CHS_MGAME_BTN_Y0;
    public static int CHS_MGAME_BTN_DELTAY;
    public static int CHS_MGAME_BTN_DELTAX;
    public static int CHS_MGAME_DOTS_DELTAX;
    
     /**
     * Constantes para las distintas posiciones del Choose Level
     */
    public static int CHS_LEVEL_Y_START_BTN;
    public static int CHS_LEVEL_TITLE_X;
    public static int CHS_LEVEL_TITLE_Y;
    public static int CHS_LEVEL_MAXX;
    public static int CHS_LEVEL_MAXY;
    public static int CHS_LEVEL_MAXX_ADVENTURE;
    public static int CHS_LEVEL_MAXY_ADVENTURE;
    public static int CHS_LEVEL_AREA_Y;
    public static int CHS_LEVEL_DOTS_DELTAX;
    
     /**
     * Constantes para las distintas posiciones del Unblock entry
     */
    public static int UNBLOCK_MODE_BTN_X0;
    public static int UNBLOCK_MODE_BTN_X1;
    public static int UNBLOCK_MODE_BTN_Y;
    public static int UNBLOCK_MODE_TITLE_X;
    public static int UNBLOCK_MODE_TITLE_Y;
    
    /**
    * Por ahora solo es utilizada para distinguir dos iconos para pausar
    */
    public static boolean ICON_PAUSE = false;
    
    /**
     * Algunas (no todas) las constantes de posiciones para las especificaciones del juego
     */
    
    public static int ROW_LOOSE = 2;
    
    /**
     * Posicion del "Level X" del tablero del juego
     */
    public static int PLY_TXT_LEVEL_X; 
    
    public static int PLY_TXT_LEVEL_Y;
    
    /**
     * Posicion del "Score X" del tablero del juego
     */
    public static int PLY_TXT_SCORE_X;
    
    public static int PLY_TXT_SCORE_Y;
    
     /**
     * Posicion del "0" (nivel actual) del tablero del juego
     */
    public static int PLY_TXT_CURRENT_LEVEL_X;
    
    public static int PLY_TXT_CURRENT_LEVEL_Y;
    
    /**
     * Posicion del "0" (score actual) del tablero del juego
     */
    public static int PLY_TXT_CURRENT_SCORE_X;
    public static int PLY_TXT_CURRENT_SCORE_Y;
    
    public static int PLY_PAUSE_ICON_X;
    public static int PLY_PAUSE_ICON_Y;
    
    /**
     * Posicion inicial en X de la bola en el tablero en modo Adventure
     */
    public static int PLY_ADV_BALL_X;
    
    /**
     * Posicion inicial en Y de la bola en el tablero en modo Adventure
     */
    public static int PLY_ADV_BALL_Y;
 

        /**
     * Posicion inicial en X del texto de la bola en el tablero en modo Adventure
     */
    public static int PLY_ADV_TXT_BALL_X;
    
    /**
     * Posicion inicial en Y del texto de la bola en el tablero en modo Adventure
     */
    public static int PLY_ADV_TXT_BALL_Y;
	
	/**
     * Ancho del fondo del tablero de juego
     */
    public static int PLY_WIDTH_BG_PLAYING;
    
    public static int PLY_MAX_SLOTSX;
    
    /**
     * Posicion inicial en X de la manita en el tablero en modo Adventure
     */
    public static int PLY_MAGIC_HAND_X0;
    public static int PLY_MAGIC_HAND_DELTAX;
    /**
     * Posicion inicial en Y de la manita en el tablero en modo Adventure
     */
    public static int PLY_MAGIC_HAND_Y0;
    public static int PLY_MAGIC_HAND_DELTAY;
    
     /**
     * Posicion inicial en X de las cubes en el tablero en modo Adventure
     */
    public static int PLY_CUBES_LEFT_X0;
    public static int PLY_CUBES_LEFT_DELTAX;
    public static int PLY_CUBES_LEFT_Y0;
    public static int PLY_CUBES_LEFT_DELTAY;
    /**
     * Posicion x del modo de juego en el tablero en modo Adventure
     */
    public static int PLY_TXT_MODE_GAME_X;
    public static int PLY_TXT_MODE_GAME_Y;
    public static int PLY_TXT_CUBES_LEFT_X;
    public static int PLY_TXT_CUBES_LEFT_Y;
    public static int PLY_VALUE_CUBES_LEFT_X;
    public static int PLY_VALUE_CUBES_LEFT_Y;
    public static int PLY_TXT_TIME_LEFT_X;
    public static int PLY_TXT_TIME_LEFT_Y;
    public static int PLY_VALUE_TIME_LEFT_X;
    public static int PLY_VALUE_TIME_LEFT_Y;
	
	public static int PLY_DOTS_X0;
	public static int PLY_DOTS_Y0;
	public static int PLY_DOTS2_Y0;
	public static int PLY_DOTS3_Y0;
	/**
     * cuantas cubes me quedan por tirar
     */
    public static int PLY_MAXX_CUBES_LEFT;
    
    public static int PLY_PAUSE_BTN1_X;
    public static int PLY_PAUSE_BTN2_X;
    public static int PLY_PAUSE_BTN1_Y;
    public static int PLY_PAUSE_BTN2_Y;
    public static int PAUSE_WINDOWS_X;
    public static int PAUSE_WINDOWS_Y;
    public static int PAUSE_WINDOWS_TXT_X;
    public static int PAUSE_WINDOWS_TXT_Y;
	
	/**
     * si los botones y bolitas del modo adventure estan en modo vertical
     * y no deben ser tocados
     */
    public static boolean PLY_ADVENTURE_BALLS_PANEL_VERTICAL;
	
	/**
     * Maximo de caracteres del score
     */
    public static int MAX_CHARS_IN_SCORE = 12;
    
    public static int ENTER_SCORE_BTN_X;
    public static int ENTER_SCORE_BTN_Y;
    public static int ENTER_SCORE_INPUT_X;
    public static int ENTER_SCORE_INPUT_Y;
    public static int ENTER_YOUR_NAME_TXT_X;
    public static int ENTER_YOUR_NAME_TXT_Y;
    public static int ENTER_YOUR_NAME_TITLE_X;
    public static int ENTER_YOUR_NAME_TITLE_Y;
    public static int ENTER_YOUR_NAME_WINDOWS_X;
    public static int ENTER_YOUR_NAME_WINDOWS_Y;
    
    public static int RECT_GAMEOVER_X;
    public static int RECT_GAMEOVER_Y;
    public static int RECT_GAMEOVER_WIDTH;
    public static int RECT_GAMEOVER_HEIGHT;
    public static int GAMEOVER_SPAM_X;
    public static int GAMEOVER_SPAM_Y;
    public static int GAMEOVER_SPAM_DELTAX;
    public static int GAMEOVER_SPAM_DELTAY;
    public static int GAMEOVER_BTN_NEXT_Y;
    public static int GAMEOVER_TXT_TRY_OTHER_GAMES_Y;
    
    public static int AD_TEXT_SPONSOR_X;
    public static int AD_TEXT_SPONSOR_Y;
    public static int AD_FINISH_BTN_X;
    public static int AD_FINISH_BTN_Y;
    public static int AD_FINISH_TXT_X;
    public static int AD_FINISH_TXT_Y;
    
    /**
     * Instructions
     */
    public static int INSTRUCTIONS_BTN_X0;
    public static int INSTRUCTIONS_BTN_X1;
    public static int INSTRUCTIONS_BTN_X2;
    public static int INSTRUCTIONS_BTN_Y;
    public static int INSTRUCTIONS_BALLS_Y;
    public static int INSTRUCTIONS_TITLE_X;
    public static int INSTRUCTIONS_TITLE_Y;
    public static int INSTRUCTIONS_TXT0_X;
    public static int INSTRUCTIONS_TXT0_Y;
    public static int INSTRUCTIONS_TXT_SWAP_X;
    public static int INSTRUCTIONS_TXT_SWAP_Y;
    public static int INSTRUCTIONS_CENTRAL_BALL_X;
    public static int INSTRUCTIONS_CENTRAL_BALL_Y;
    public static int INSTRUCTIONS_CENTRAL_BALL_DELTA_Y;
    public static int INSTRUCTIONS_TXT1_X;
    public static int INSTRUCTIONS_TXT1_1_Y;
    public static int INSTRUCTIONS_TXT1_2_Y;
    public static int INSTRUCTIONS_TXT1_3_Y;
    public static int INSTRUCTIONS_SWAPIMAGE_X;
    public static int INSTRUCTIONS_SWAPIMAGE_Y;
    
    /**
    * Anclas del texto numerico de explodeBalls
    */
    public static int ANCHOR_TEXT__BALL_INSTRUCTIONS = 4;
    
    public static int LEVEL_COMPLETE_BTN_X;
    public static int LEVEL_COMPLETE_BTN_Y;
    
    
    
    /**
     * Largo del Buffer que se usa en Showscore
     */    
    public static int LENGTH_BUFFER_SHOW_SCORE = 25;
    
     /**
     * Largo del Buffer que se usa en ExplodeBalls
     */
    public static int LENGTH_BUFFER_EXPLODE_BALLS = 50;
    
    public static int MATCH_SCORE = 10;
    
    /**
     * COLUMNA DONDE SE EMPIEZAN A TIRAR LAS BOLITAS EN SEGUNDO NIVEL ADVANTURE
     */
    public static int INIT_GRID_X = 1;
    
    /**
     * FILA DONDE SE EMPIEZAN A TIRAR LAS BOLITAS EN SEGUNDO NIVEL ADVANTURE
     */
    public static int INIT_GRID_Y = 2;
    
    /**
     * Cantidad de frames que se muestra en el showscore
     */
    public static int FRAMES_TO_SHOW_SCORE = 72;
    
	/**
	 * Recomputes every layout field from the current game size. Fields with an initializer and
	 * fields not assigned here keep whatever value they already have. Until this runs, the layout
	 * fields without an initializer hold Java's default of 0, so call it again whenever
	 * WIDTH_GAME, HEIGHT_GAME or the slot size changes. Literal pixel values assigned here stay
	 * the same at every resolution.
	 */
	public static void recalculateParameters(){
	 
       // The stage resolution is switched to the game size before any position is derived, so the
       // values below match the resolution the stage draws at. Both sizes come from
       // ScreenParametersScreen and must already hold their final values when this runs.
       J2DM_Stage.getInstance().changeCurrentResolution(ScreenParametersScreen.WIDTH_GAME,ScreenParametersScreen.HEIGHT_GAME);
             
 
        POP_UP_WINDOWS_X = ScreenParametersScreen.WIDTH_GAME / 2;
        // The cast truncates toward zero. A height of 240 gives 144, and a height of 245 gives
        // (int) 147.0 = 147.
        POP_UP_WINDOWS_Y = (int)(0.6 * ScreenParametersScreen.HEIGHT_GAME);
        
        EXIT_GAME_TEXT_X = ScreenParametersScreen.WIDTH_GAME / 2;
        // This uses the same formula as POP_UP_WINDOWS_Y, so the exit text lands where the pop-up
        // window is placed.
        EXIT_GAME_TEXT_Y = (int)(0.6 * ScreenParametersScreen.HEIGHT_GAME);
       
        ENABLE_SOUND_X1 = 96;
        ENABLE_SOUND_X2 = 224;
        ENABLE_SOUND_Y1 = 168;
        ENABLE_SOUND_Y2 = 168;
        ENABLE_SOUND_X_TEXTFIELD = ScreenParametersScreen.WIDTH_GAME / 2;
        ENABLE_SOUND_Y_TEXTFIELD = 2 * (ScreenParametersScreen.HEIGHT_GAME / 5);
        ENABLE_SOUND_DOTS_DELTAX = 96;

        MENU_PRINCIPAL_DELTAX = ScreenParametersScreen.WIDTH_GAME / 5;
        MENU_PRINCIPAL_Y0 = 4 * ScreenParametersScreen.HEIGHT_GAME / 10;
        MENU_PRINCIPAL_DELTAY = 43;
        MENU_PRINCIPAL_X0 = ScreenParametersScreen.WIDTH_GAME / 2;
        
        TAPJOY_BUTTON_X = 272;
        TAPJOY_BUTTON_Y = 2 * (ScreenParametersScreen.HEIGHT_GAME / 5);
        
        TAPJOY_POINTS_X = ScreenParametersScreen.WIDTH_GAME / 10;
        TAPJOY_POINTS_Y = 216;
        
        ABOUT_BTN_X = ScreenParametersScreen.WIDTH_GAME / 2;
        ABOUT_BTN_Y = 228;

        ABOUT_TXT_X = ScreenParametersScreen.WIDTH_GAME / 2;
        ABOUT_TXT_Y = 103;

        ABOUT_MAIL_X = ScreenParametersScreen.WIDTH_GAME / 2;
        ABOUT_MAIL_Y = (int)(0.8 * ScreenParametersScreen.HEIGHT_GAME);
        
        ABOUT_TITLE_X = ScreenParametersScreen.WIDTH_GAME / 2;
        ABOUT_TITLE_Y = 64;

        HIGH_SCORES_BTN_MENU_X = ScreenParametersScreen.WIDTH_GAME / 2;
        HIGH_SCORES_BTN_BACK_X = ScreenParametersScreen.WIDTH_GAME / 5;
        // This mirrors HIGH_SCORES_BTN_BACK_X from the right edge. With a 320 width the two sit at
        // 64 and 256.
        HIGH_SCORES_BTN_NEXT_X = ScreenParametersScreen.WIDTH_GAME - (ScreenParametersScreen.WIDTH_GAME / 5);
        HIGH_SCORES_BTNS_Y = 228;
        HIGH_SCORES_TEXTFIELD_NAMES_X = ScreenParametersScreen.WIDTH_GAME / 5;
        // For example, (int)(0.367 * 240) = (int) 88.08 = 88. The scores column uses the same Y,
        // so names and scores line up.
        HIGH_SCORES_TEXTFIELD_NAMES_Y = (int)(0.367 * ScreenParametersScreen.HEIGHT_GAME);
        HIGH_SCORES_TEXTFIELD_SCORES_X = 192;
        HIGH_SCORES_TEXTFIELD_SCORES_Y = (int)(0.367 * ScreenParametersScreen.HEIGHT_GAME);
        HIGH_SCORES_TITLE_MODE_X = ScreenParametersScreen.WIDTH_GAME / 2;
        HIGH_SCORES_TITLE_MODE_Y = 64;
        
        CHS_MGAME_TITLE_X = ScreenParametersScreen.WIDTH_GAME / 2;
        CHS_MGAME_TITLE_Y = (ScreenParametersScreen.HEIGHT_GAME / 4);
        CHS_MGAME_BTN_X0 = 96;
        CHS_MGAME_BTN_Y0 = 93;
        CHS_MGAME_BTN_DELTAX = ScreenParametersScreen.WIDTH_GAME
                / 5;
        CHS_MGAME_BTN_DELTAY = 40;
        CHS_MGAME_DOTS_DELTAX = 64;

        CHS_LEVEL_Y_START_BTN = 96;
        CHS_LEVEL_TITLE_X = ScreenParametersScreen.WIDTH_GAME / 2;
        CHS_LEVEL_TITLE_Y = 67;
        CHS_LEVEL_MAXX = 8;
        CHS_LEVEL_MAXY = 5;
        CHS_LEVEL_DOTS_DELTAX = 64;
        CHS_LEVEL_AREA_Y = 96;

        UNBLOCK_MODE_BTN_X0 = ScreenParametersScreen.WIDTH_GAME / 4;
        // This reads UNBLOCK_MODE_BTN_X0, so the line above must run first. With a 320 width: 80 +
        // 160 = 240, mirroring X0 at 80 around the centre.
        UNBLOCK_MODE_BTN_X1 = ScreenParametersScreen.WIDTH_GAME / 2 + UNBLOCK_MODE_BTN_X0;
        UNBLOCK_MODE_BTN_Y = 144;
        UNBLOCK_MODE_TITLE_X = ScreenParametersScreen.WIDTH_GAME / 2;
        UNBLOCK_MODE_TITLE_Y = (ScreenParametersScreen.HEIGHT_GAME / 4);
        
        // This is the bottom-right corner of the game area, not a point inside it.
        PLY_PAUSE_ICON_X = ScreenParametersScreen.WIDTH_GAME;
        PLY_PAUSE_ICON_Y = ScreenParametersScreen.HEIGHT_GAME;
        // This is always set to true here, whatever the resolution.
        PLY_ADVENTURE_BALLS_PANEL_VERTICAL = true;
		
		PLY_MAX_SLOTSX = 15;
        // This must come after PLY_MAX_SLOTSX is set, since it reads it. For example, with
        // 16-pixel slots the board is 15 * 16 = 240 wide. Every PLY_ panel position below is
        // measured from this width.
        PLY_WIDTH_BG_PLAYING = PLY_MAX_SLOTSX * ScreenParametersScreen.WIDTH_SLOT;
       
        PLY_MAGIC_HAND_X0 = PLY_WIDTH_BG_PLAYING;
		// WIDTH_GAME - PLY_WIDTH_BG_PLAYING is the width of the strip to the right of the board.
		// It goes negative if the board is wider than the game. With a 320 width and a 240 board
		// the strip is 80, giving a step of 80 / 3 = 26.
		PLY_MAGIC_HAND_DELTAX = (ScreenParametersScreen.WIDTH_GAME - PLY_WIDTH_BG_PLAYING)
                / 3;
        PLY_MAGIC_HAND_Y0 = 132;
		// This is also taken from the strip width, not from a height. With an 80 strip it gives 80
		// / 4 = 20.
		PLY_MAGIC_HAND_DELTAY = (ScreenParametersScreen.WIDTH_GAME - PLY_WIDTH_BG_PLAYING)
                / 4;
		
		// The cubes-left grid starts at the board's right edge, the same origin as the magic hand.
		PLY_CUBES_LEFT_X0 = PLY_WIDTH_BG_PLAYING;
        PLY_CUBES_LEFT_DELTAX = (ScreenParametersScreen.WIDTH_GAME - PLY_WIDTH_BG_PLAYING)
                /  3;
        PLY_CUBES_LEFT_Y0 = 132;
		PLY_CUBES_LEFT_DELTAY = 36;


        // Centres the text in the side strip. With a 320 width and a 240 board: 240 + 80 / 2 =
        // 280.
        PLY_TXT_MODE_GAME_X = PLY_WIDTH_BG_PLAYING + (ScreenParametersScreen.WIDTH_GAME - PLY_WIDTH_BG_PLAYING) / 2;
        PLY_TXT_MODE_GAME_Y = 36;
       

        PLY_TXT_CUBES_LEFT_X = PLY_WIDTH_BG_PLAYING + (ScreenParametersScreen.WIDTH_GAME - PLY_WIDTH_BG_PLAYING) / 2;
        PLY_TXT_CUBES_LEFT_Y = 144;
        
        PLY_VALUE_CUBES_LEFT_X = PLY_WIDTH_BG_PLAYING + (ScreenParametersScreen.WIDTH_GAME - PLY_WIDTH_BG_PLAYING) / 2;
        // This is placed 12 pixels under its label, so it must be assigned after
        // PLY_TXT_CUBES_LEFT_Y.
        PLY_VALUE_CUBES_LEFT_Y = PLY_TXT_CUBES_LEFT_Y + 12;
		
        PLY_TXT_TIME_LEFT_X = PLY_WIDTH_BG_PLAYING + (ScreenParametersScreen.WIDTH_GAME - PLY_WIDTH_BG_PLAYING) / 2;
        PLY_TXT_TIME_LEFT_Y = 204;
        
        PLY_VALUE_TIME_LEFT_X = PLY_WIDTH_BG_PLAYING + (ScreenParametersScreen.WIDTH_GAME - PLY_WIDTH_BG_PLAYING) / 2;
        // This follows PLY_TXT_TIME_LEFT_Y by 12 pixels and depends on that field being assigned
        // first.
        PLY_VALUE_TIME_LEFT_Y = PLY_TXT_TIME_LEFT_Y + 12;
        
        PLY_TXT_LEVEL_X = PLY_WIDTH_BG_PLAYING + (int) ((ScreenParametersScreen.WIDTH_GAME - PLY_WIDTH_BG_PLAYING) * 0.4);
        PLY_TXT_LEVEL_Y = 60;

        PLY_TXT_SCORE_X = PLY_WIDTH_BG_PLAYING + (ScreenParametersScreen.WIDTH_GAME - PLY_WIDTH_BG_PLAYING) / 2;
        PLY_TXT_SCORE_Y = 84;
	
		
        PLY_TXT_CURRENT_LEVEL_X = PLY_WIDTH_BG_PLAYING + (int) ((ScreenParametersScreen.WIDTH_GAME - PLY_WIDTH_BG_PLAYING) * 0.7);
        PLY_TXT_CURRENT_LEVEL_Y = 60;

        PLY_TXT_CURRENT_SCORE_X = PLY_WIDTH_BG_PLAYING + (ScreenParametersScreen.WIDTH_GAME - PLY_WIDTH_BG_PLAYING) / 2;
        // This is 12 pixels under PLY_TXT_SCORE_Y. With the score label at 84, the value is drawn
        // at 96.
        PLY_TXT_CURRENT_SCORE_Y = PLY_TXT_SCORE_Y + 12;


		PLY_DOTS_X0 = PLY_WIDTH_BG_PLAYING + ((ScreenParametersScreen.WIDTH_GAME - PLY_WIDTH_BG_PLAYING)/2);
        PLY_DOTS_Y0 = 48;
        PLY_DOTS2_Y0 = 72;
        // This is seven slot heights down. With 16-pixel slots it is 112.
        PLY_DOTS3_Y0 = 7 * ScreenParametersScreen.HEIGHT_SLOT;
		
		PLY_MAXX_CUBES_LEFT = 3;
        PLY_PAUSE_BTN1_X = 96;
        PLY_PAUSE_BTN2_X = 224;
        PLY_PAUSE_BTN1_Y = 144;
        PLY_PAUSE_BTN2_Y = 144;
        PAUSE_WINDOWS_X = ScreenParametersScreen.WIDTH_GAME / 2;
        PAUSE_WINDOWS_Y = (int)(0.50 * ScreenParametersScreen.HEIGHT_GAME);
        PAUSE_WINDOWS_TXT_X = ScreenParametersScreen.WIDTH_GAME / 2;
        PAUSE_WINDOWS_TXT_Y = 96;

        ENTER_SCORE_BTN_X = ScreenParametersScreen.WIDTH_GAME / 2;
        ENTER_SCORE_BTN_Y = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.65);
        ENTER_SCORE_INPUT_X = 128;
        ENTER_SCORE_INPUT_Y = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.50);
        ENTER_YOUR_NAME_TXT_X = ScreenParametersScreen.WIDTH_GAME / 2;
        ENTER_YOUR_NAME_TXT_Y = 105;
        ENTER_YOUR_NAME_TITLE_X = ScreenParametersScreen.WIDTH_GAME / 2;
        ENTER_YOUR_NAME_TITLE_Y	= (int) (ScreenParametersScreen.HEIGHT_GAME * 0.35);
        ENTER_YOUR_NAME_WINDOWS_X = ScreenParametersScreen.WIDTH_GAME / 2;
        ENTER_YOUR_NAME_WINDOWS_Y = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.50);

        // The game-over rectangle always spans the whole game area, from the origin to WIDTH_GAME
        // by HEIGHT_GAME.
        RECT_GAMEOVER_X = 0;
        RECT_GAMEOVER_Y = 0;
        RECT_GAMEOVER_WIDTH = ScreenParametersScreen.WIDTH_GAME;
        RECT_GAMEOVER_HEIGHT = ScreenParametersScreen.HEIGHT_GAME;
        GAMEOVER_SPAM_X = 80;
        GAMEOVER_SPAM_Y = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.23); 
        GAMEOVER_SPAM_DELTAX = 160;
        GAMEOVER_SPAM_DELTAY = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.25);  
        GAMEOVER_BTN_NEXT_Y = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.9);
        // With a height of 240 this is 240 / 20 = 12.
        GAMEOVER_TXT_TRY_OTHER_GAMES_Y = ScreenParametersScreen.HEIGHT_GAME / 20;
	   
        AD_TEXT_SPONSOR_X = ScreenParametersScreen.WIDTH_GAME / 10;
        AD_TEXT_SPONSOR_Y = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.20);
        AD_FINISH_BTN_X = ScreenParametersScreen.WIDTH_GAME / 2;
        AD_FINISH_BTN_Y = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.70);
        AD_FINISH_TXT_X = ScreenParametersScreen.WIDTH_GAME / 2;
        AD_FINISH_TXT_Y = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.40);
	
		INSTRUCTIONS_BTN_X0 = ScreenParametersScreen.WIDTH_GAME / 5;
		INSTRUCTIONS_BTN_X1 = ScreenParametersScreen.WIDTH_GAME / 2;
		// This places the button the same distance from the right edge as INSTRUCTIONS_BTN_X0 is
		// from the left. With a 320 width that is 64 and 256.
		INSTRUCTIONS_BTN_X2 = ScreenParametersScreen.WIDTH_GAME - (ScreenParametersScreen.WIDTH_GAME / 5);
		INSTRUCTIONS_BTN_Y = 228;
		INSTRUCTIONS_TITLE_X = ScreenParametersScreen.WIDTH_GAME / 2;
		INSTRUCTIONS_TITLE_Y = 64;
		INSTRUCTIONS_TXT0_X = ScreenParametersScreen.WIDTH_GAME / 2;
		INSTRUCTIONS_TXT0_Y = (int)(0.40 * ScreenParametersScreen.HEIGHT_GAME);
		
		// For example, (int)(0.279 * 320) = (int) 89.28 = 89.
		INSTRUCTIONS_TXT1_X = (int)(0.279 * ScreenParametersScreen.WIDTH_GAME);
		INSTRUCTIONS_TXT1_1_Y = 76;
		INSTRUCTIONS_TXT1_2_Y = 124;
		INSTRUCTIONS_TXT1_3_Y = (int)(0.75 * ScreenParametersScreen.HEIGHT_GAME);
		
        LEVEL_COMPLETE_BTN_X = ScreenParametersScreen.WIDTH_GAME / 2;
        LEVEL_COMPLETE_BTN_Y = (int) (ScreenParametersScreen.HEIGHT_GAME * 0.60);
  		
	}
}
