/*
 * Registers every image, sound and HTTP text asset the game uses with the shared J2DM_Loader, and
 * keeps the integer handle each addItem call returns in a public static field so other code can
 * refer to assets by id. createResources must run before any of these ids are read, because until
 * then they hold the int default. Image names get the platform file prefix and sounds get the
 * platform sound path. Which sound set is registered depends on whether the current release maps
 * to the Nokia platform. Last, it walks all game data entries and attaches promo and banner image
 * ids to each known game, so the loop has to stay below the registrations it reads.
 */
package tv.evlenex.cubeMatch.loaders;

import tv.evlenex.cubeMatch.platform.PlatformParameters;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.evlenex.J2DM_GameData;
import tv.evlenex.j2dm.evlenex.J2DM_Evlenex;
import tv.evlenex.j2dm.evlenex.J2DM_GamesId;
import tv.evlenex.j2dm.evlenex.J2DM_Platform;
import tv.evlenex.j2dm.evlenex.J2DM_Releases;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.loader.items.J2DM_ItemLoaderHttpText;
import tv.evlenex.j2dm.loader.items.J2DM_ItemLoaderImage;

/**
 * Has no instance state; every member is static, so the ids are shared by the whole application
 * and are replaced whenever createResources runs.
 */
public class ExternalFiles {

    //Images
    public static int LOGO_EVLENEX;
    public static int BUTTON_MENU;
    public static int BUTTON_BUY;
    public static int BUTTON_SMALL;
    public static int BACKGROUND_MENU;
    public static int BACKGROUND_PLAYING;
    public static int BALLS;
    public static int EXPLODE_BALLS;
    public static int FONT;
    public static int NUMBER_FONT;
    public static int ICON_PAUSE;
    public static int ICON_TAPJOY;
    public static int TAPJOY_POINTS;
    public static int POP_UP_WINDOW;
    public static int MENU_LINES;
    public static int DOTS;
    public static int CURSOR_GAME;
    public static int MAGIC_HAND;
    public static int BUTTON_SEL_LEVEL;
    /**
     * The SPAM_ ids are promo images for the listed games; the loop in createResources stores each
     * one on the matching game data entry as its external file image.
     */
    public static int SPAM_CRYSTAL_BALLS;
    public static int SPAM_CRASH_BALLS;
    public static int SPAM_CUBE_MATCH;
    public static int SPAM_EGYPTIAN_JEWELS;
    public static int SPAM_CRYSTAL_BALLS_II;
    public static int SPAM_EXPLOSIVE_BOMB;
    /**
     * Besides its own game, this banner is also given to the CRYSTAL_BALLS_II and EXPLOSIVE_BOMB
     * entries in createResources.
     */
    public static int ADBANNER_CRYSTAL_BALLS;
    public static int ADBANNER_CRYSTAL_BALLS_II;
    public static int ADBANNER_CRASH_BALLS;
    public static int ADBANNER_CUBE_MATCH;
    public static int ADBANNER_EGYPTIAN_JEWELS;
    public static int ADBANNER_EXPLOSIVE_BOMB;

    //Sounds
    public static int SOUND_GLASS;
    public static int SOUND_FIN_LEVEL;
    public static int MUSIC_BACKGROUND;
    /**
     * Assigned only on the Nokia branch of createResources; on other platforms it keeps its
     * previous value, which is zero if it was never set.
     */
    public static int SOUND_ADD_MAGIC_HAND;
    public static int SOUND_USE_MAGIC_HAND;

    //Http files
    public static int AD_SERVERS;

    
    /**
     * A plain file path, not a loader id: createResources builds it from the file prefix but does
     * not pass it to J2DM_Loader.
     */
    public static String PROGRESS_ADS;
    public static int CUSTOM_PLACEHOLDER; 


    /**
     * Has no guard against repeat calls: a second call runs addItem again for every asset and
     * overwrites the stored ids with whatever those calls return.
     */
    public static void createResources() {
        BACKGROUND_MENU         = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "background.png"));
        BACKGROUND_PLAYING      = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "backgroundGamePlay.png"));
        BALLS                   = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "balls.png"));
        BUTTON_SEL_LEVEL        = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "botonesSelectLevel.png"));
        BUTTON_MENU             = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "button.png"));
        BUTTON_BUY             = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "buttonBuy.png"));
        BUTTON_SMALL             = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "buttonSmall.png"));
        EXPLODE_BALLS           = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "explodeBalls.png"));
        FONT                    = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "fontsLetras.png"));
        NUMBER_FONT             = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "fontsNumbers.png"));
        LOGO_EVLENEX            = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "evlenex.png"));
        ICON_PAUSE              = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "iconPause.png"));
        ICON_TAPJOY             = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "iconTapjoy.png"));
        TAPJOY_POINTS           = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "tapPoints.png"));
        POP_UP_WINDOW           = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "roundedRect.png"));
        MENU_LINES              = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "lineasMenu.png"));
        DOTS                    = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "puntitos.png"));
        CURSOR_GAME             = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "cursorGame.png"));
        MAGIC_HAND              = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "varitaMagica.png"));
        SPAM_CRYSTAL_BALLS      = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "spamCrystalBalls.png"));
        SPAM_CRASH_BALLS        = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "spamCrashBalls.png"));
        SPAM_CUBE_MATCH         = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "spamCubeMatch.png"));
        SPAM_EGYPTIAN_JEWELS    = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "spamEgiptianJewels.png"));
        SPAM_CRYSTAL_BALLS_II   = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "spamCrystalBallsII.png"));
        SPAM_EXPLOSIVE_BOMB     = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "spamExplosiveBomb.png"));

        ADBANNER_CRYSTAL_BALLS      = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "bannerCrystalBalls.png"));
        ADBANNER_CRASH_BALLS        = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "bannerCrashBalls.png"));
        ADBANNER_CUBE_MATCH         = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "bannerCubeMatch.png"));
        ADBANNER_EGYPTIAN_JEWELS    = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "bannerEgyptianJewels.png"));

        CUSTOM_PLACEHOLDER                  = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PREFIJO_NAME_FILES + "customPlaceholder.png"));


        // The URL comes from this game's own entry in J2DM_Evlenex, so getMyGameData() must return
        // a non-null object here or this line throws NullPointerException.
        AD_SERVERS              = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderHttpText(J2DM_Evlenex.getInstance().getMyGameData().getUrlPhp()));
        PROGRESS_ADS                        = PlatformParameters.PREFIJO_NAME_FILES + "progress.gif";

        // The release is first mapped to a platform. NOKIA gets .wav effects plus the two
        // magic-hand sounds; every other platform gets only three mp3 files.
        if(J2DM_Releases.getCurrentPlatformFromRelease(J2DM_AbstractGameLoop.getCurrentRelease())== J2DM_Platform.NOKIA ){
            SOUND_GLASS             = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PATH_SOUNDS + "pop.wav"));
            SOUND_FIN_LEVEL         = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PATH_SOUNDS + "finLevel.wav"));
            // The background music is the same mp3 on both branches.
            MUSIC_BACKGROUND        = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PATH_SOUNDS + "loopBackground.mp3"));
            SOUND_ADD_MAGIC_HAND    = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PATH_SOUNDS + "winVarita.wav"));
            SOUND_USE_MAGIC_HAND    = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PATH_SOUNDS + "useVarita.wav"));
            
            
        }else{
            SOUND_GLASS             = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PATH_SOUNDS + "glass.mp3"));
            SOUND_FIN_LEVEL         = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PATH_SOUNDS + "finLevel.mp3"));
            MUSIC_BACKGROUND        = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage(PlatformParameters.PATH_SOUNDS + "loopBackground.mp3"));
        }
            
        // getAllGameData() must return a non-null array; an empty array simply skips the loop.
        J2DM_GameData [] gameData=J2DM_Evlenex.getInstance().getAllGameData();

        int cant = gameData.length;
        for (int i = 0; i < cant; i++) {

            // For example, an entry whose id is CUBE_MATCH gets SPAM_CUBE_MATCH as its external
            // image and ADBANNER_CUBE_MATCH as its banner. Ids not listed fall through to default
            // and leave the entry unchanged.
            switch( gameData[i ].getGameId()){
                case J2DM_GamesId.CRYSTAL_BALLS:
                    gameData[i ].setIdExternalFileImage(SPAM_CRYSTAL_BALLS );
                    gameData[i ].setIdBannerAdFileImage(ADBANNER_CRYSTAL_BALLS );
                    
                    
                    break;

                case J2DM_GamesId.CRASH_BALLS:
                    gameData[i ].setIdExternalFileImage(SPAM_CRASH_BALLS );
                    gameData[i ].setIdBannerAdFileImage(ADBANNER_CRASH_BALLS );
                    break;

                case J2DM_GamesId.CUBE_MATCH:
                    gameData[i ].setIdExternalFileImage(SPAM_CUBE_MATCH );
                    gameData[i ].setIdBannerAdFileImage(ADBANNER_CUBE_MATCH );
                    break;

                case J2DM_GamesId.EGYPTIAN_JEWELS:
                    gameData[i ].setIdExternalFileImage(SPAM_EGYPTIAN_JEWELS );
                    gameData[i ].setIdBannerAdFileImage(ADBANNER_EGYPTIAN_JEWELS );
                    break;

                case J2DM_GamesId.CRYSTAL_BALLS_II:
                    gameData[i ].setIdExternalFileImage(SPAM_CRYSTAL_BALLS_II );
                    // CRYSTAL_BALLS_II has its own promo image but reuses the first Crystal Balls
                    // banner.
                    gameData[i ].setIdBannerAdFileImage(ADBANNER_CRYSTAL_BALLS );
                    break;

                case J2DM_GamesId.EXPLOSIVE_BOMB:
                    gameData[i ].setIdExternalFileImage(SPAM_EXPLOSIVE_BOMB );
                    // EXPLOSIVE_BOMB also reuses ADBANNER_CRYSTAL_BALLS as its banner.
                    gameData[i ].setIdBannerAdFileImage(ADBANNER_CRYSTAL_BALLS );
                    break;

                default:
                    break;

            }


        }
        
    }

}
