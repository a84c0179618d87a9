package tv.evlenex.cubeMatch.loaders;

import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.evlenex.J2DM_GameData;
import tv.evlenex.j2dm.evlenex.J2DM_Evlenex;
import tv.evlenex.j2dm.evlenex.J2DM_Releases;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.loader.items.J2DM_ItemLoaderHttpText;
import tv.evlenex.j2dm.loader.items.J2DM_ItemLoaderImage;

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
    public static int SPAM_CRYSTAL_BALLS;
    public static int SPAM_CRASH_BALLS;
    public static int SPAM_CUBE_MATCH;
    public static int SPAM_EGYPTIAN_JEWELS;
    public static int SPAM_CRYSTAL_BALLS_II;
    public static int SPAM_EXPLOSIVE_BOMB;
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
    public static int SOUND_ADD_MAGIC_HAND;
    public static int SOUND_USE_MAGIC_HAND;

    //Http files
    public static int AD_SERVERS;

    
    public static String PROGRESS_ADS;
    public static int CUSTOM_PLACEHOLDER; 


    public static void createResources() {
        BACKGROUND_MENU         = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/background.png"));
        BACKGROUND_PLAYING      = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/backgroundGamePlay.png"));
        BALLS                   = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/balls.png"));
        BUTTON_SEL_LEVEL        = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/botonesSelectLevel.png"));
        BUTTON_MENU             = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/button.png"));
        BUTTON_BUY             = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/buttonBuy.png"));
        BUTTON_SMALL             = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/buttonSmall.png"));
        EXPLODE_BALLS           = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/explodeBalls.png"));
        FONT                    = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/fontsLetras.png"));
        NUMBER_FONT             = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/fontsNumbers.png"));
        LOGO_EVLENEX            = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/evlenex.png"));
        ICON_PAUSE              = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/iconPause.png"));
        ICON_TAPJOY             = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/iconTapjoy.png"));
        TAPJOY_POINTS           = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/tapPoints.png"));
        POP_UP_WINDOW           = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/roundedRect.png"));
        MENU_LINES              = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/lineasMenu.png"));
        DOTS                    = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/puntitos.png"));
        CURSOR_GAME             = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/cursorGame.png"));
        MAGIC_HAND              = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/varitaMagica.png"));
        SPAM_CRYSTAL_BALLS      = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/spamCrystalBalls.png"));
        SPAM_CRASH_BALLS        = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/spamCrashBalls.png"));
        SPAM_CUBE_MATCH         = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/spamCubeMatch.png"));
        SPAM_EGYPTIAN_JEWELS    = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/spamEgiptianJewels.png"));
        SPAM_CRYSTAL_BALLS_II   = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/spamCrystalBallsII.png"));
        SPAM_EXPLOSIVE_BOMB     = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/spamExplosiveBomb.png"));

        ADBANNER_CRYSTAL_BALLS      = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/bannerCrystalBalls.png"));
        ADBANNER_CRASH_BALLS        = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/bannerCrashBalls.png"));
        ADBANNER_CUBE_MATCH         = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/bannerCubeMatch.png"));
        ADBANNER_EGYPTIAN_JEWELS    = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/bannerEgyptianJewels.png"));

        CUSTOM_PLACEHOLDER                  = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/customPlaceholder.png"));


        AD_SERVERS              = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderHttpText(J2DM_Evlenex.getInstance().getMyGameData().getUrlPhp()));
        PROGRESS_ADS                        = "/res/progress.gif";

        if(J2DM_Releases.getCurrentPlatformFromRelease(J2DM_AbstractGameLoop.getCurrentRelease())== 1 ){
            SOUND_GLASS             = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/pop.wav"));
            SOUND_FIN_LEVEL         = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/finLevel.wav"));
            MUSIC_BACKGROUND        = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/loopBackground.mp3"));
            SOUND_ADD_MAGIC_HAND    = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/winVarita.wav"));
            SOUND_USE_MAGIC_HAND    = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/useVarita.wav"));
            
            
        }else{
            SOUND_GLASS             = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/glass.mp3"));
            SOUND_FIN_LEVEL         = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/finLevel.mp3"));
            MUSIC_BACKGROUND        = J2DM_Loader.getInstance().addItem(new J2DM_ItemLoaderImage("/res/loopBackground.mp3"));
        }
            
        J2DM_GameData [] gameData=J2DM_Evlenex.getInstance().getAllGameData();

        int cant = gameData.length;
        for (int i = 0; i < cant; i++) {

            // Assign the promo and banner images for each known game id
            switch( gameData[i ].getGameId()){
                case 0: // ID_CRYSTAL_BALLS
                    gameData[i ].setIdExternalFileImage(SPAM_CRYSTAL_BALLS );
                    gameData[i ].setIdBannerAdFileImage(ADBANNER_CRYSTAL_BALLS );
                    
                    
                    break;

                case 1: // ID_CRASH_BALLS
                    gameData[i ].setIdExternalFileImage(SPAM_CRASH_BALLS );
                    gameData[i ].setIdBannerAdFileImage(ADBANNER_CRASH_BALLS );
                    break;

                case 2: // ID_CUBE_MATCH
                    gameData[i ].setIdExternalFileImage(SPAM_CUBE_MATCH );
                    gameData[i ].setIdBannerAdFileImage(ADBANNER_CUBE_MATCH );
                    break;

                case 3: // ID_EGYPTIAN_JEWELS
                    gameData[i ].setIdExternalFileImage(SPAM_EGYPTIAN_JEWELS );
                    gameData[i ].setIdBannerAdFileImage(ADBANNER_EGYPTIAN_JEWELS );
                    break;

                case 4: // ID_CRYSTAL_BALLS_II
                    gameData[i ].setIdExternalFileImage(SPAM_CRYSTAL_BALLS_II );
                    gameData[i ].setIdBannerAdFileImage(ADBANNER_CRYSTAL_BALLS );
                    break;

                case 5: //ID_EXPLOSIVE_BOMB
                    gameData[i ].setIdExternalFileImage(SPAM_EXPLOSIVE_BOMB );
                    gameData[i ].setIdBannerAdFileImage(ADBANNER_CRYSTAL_BALLS );
                    break;

                default:
                    break;

            }


        }
        
    }

}
