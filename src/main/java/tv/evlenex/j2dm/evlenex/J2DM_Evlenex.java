package tv.evlenex.j2dm.evlenex;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.utils.J2DM_Utils;

/**
 * =========== Framework Data ============
 * Data of all the games.
 * Helps to reuse the code by loading all the
 * game data just in one place.
 * =================================================
 */
public class J2DM_Evlenex {

    //Singleton Pattern
    private static J2DM_Evlenex _instance;
    private Hashtable _table;
    private int _release;
    private int _gameId;
    private int _platform;

    /**
     * Private constructor for Singleton Pattern.
     */
    private J2DM_Evlenex() {
        this.init();
    }

    /**
     * Get singleton instance.
     * @return Singleton instance.
     */
    public static J2DM_Evlenex getInstance() {
        // The first call fixes the release, game id and platform for the rest of the run. Calling
        // this before the game loop has its current values set would freeze whatever it held at
        // that moment.
        if (_instance == null) {
            _instance = new J2DM_Evlenex();
        }
        return _instance;
    }

    /**
     * Initialize all data.
     */
    private void init() {
        // _release must be read before _platform, because the platform is derived from the release
        // on the next lines. These values are read only once, when the singleton is built, so
        // later changes in the game loop are not seen here.
        _release = J2DM_AbstractGameLoop.getCurrentRelease();
        _gameId = J2DM_AbstractGameLoop.getCurrentGameId();
        // The platform decides which store branch each game entry below takes. The release then
        // picks the per-release values inside that branch.
        _platform = J2DM_Releases.getCurrentPlatformFromRelease(_release);
        _table = new Hashtable();

        // One variable is reused for every game, but each block starts with its own new
        // J2DM_GameData. The table keeps the reference, so skipping the new would make several ids
        // share one object.
        J2DM_GameData gameData;

        //[HARDCODED] _gameId 0, CrystalBalls
        gameData = new J2DM_GameData();
        gameData.setGameId(J2DM_GamesId.CRYSTAL_BALLS);
        gameData.setGameName("Crystal Balls");
        gameData.setBlackberryAdId(25434);

        // Only the BlackBerry, Nokia and Android branches set URLs. On any other platform this
        // entry keeps just the id, the name and the ad id.
        if (_platform == J2DM_Platform.BLACKBERRY) {
            //Crystal Balls for BlackBerry.
            gameData.setUrlVendor("http://appworld.blackberry.com/webstore/vendor/2872");
            gameData.setUrlFreeVersion("http://appworld.blackberry.com/webstore/content/12827?lang=en");
            gameData.setUrlPaidVersion("http://appworld.blackberry.com/webstore/content/11229?lang=en");
            gameData.setUrlPhp("http://www.studio.example/mobile/adServiceManager/crystalBalls.php");
            // On BlackBerry the channel is set before the switch, so every release gets it. The
            // switch has no default, so a release not listed leaves the content id unset.
            gameData.setInnerActiveDistChannel("635"); //Crystal Balls inner active for Blackberry - Same channel for all games.
            switch (_release) {
                case J2DM_Releases.BLACKBERRY_APPWORLD:
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_CRYSTAL_BALLS_BB");
                    break;
                case J2DM_Releases.BLACKBERRY_GETJAR:
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_CRYSTAL_BALLS_BB_GETJAR");
                    break;
                case J2DM_Releases.BLACKBERRY_MOBIHAND:
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_CRYSTAL_BALLS_BB_MOBI");
                    break;
            }
        }
        else if (_platform == J2DM_Platform.NOKIA) {
            //Crystal Balls for Nokia.
            gameData.setUrlVendor("http://store.ovi.com/publisher/studio/");
            gameData.setUrlFreeVersion("http://store.ovi.com/content/75740");
            gameData.setUrlPaidVersion("http://store.ovi.com/content/75728");
            // On Nokia the channel is set inside each case. A Nokia release not listed here gets
            // neither a channel nor a content id.
            switch (_release) {
                case J2DM_Releases.NOKIA_OVI:
                    gameData.setInnerActiveDistChannel("551"); //Crystal Balls inner active for Nokia
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_CRYSTAL_BALLS_OVI");
                    break;
                case J2DM_Releases.NOKIA_GETJAR:
                    gameData.setInnerActiveDistChannel("636"); //Crystal Balls inner active for Nokia - for J2ME
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_CRYSTAL_BALLS_J2ME_GETJAR");
                    break;
                case J2DM_Releases.NOKIA_MOBIHAND:
                    gameData.setInnerActiveDistChannel("636"); //Crystal Balls inner active for Nokia - for J2ME
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_CRYSTAL_BALLS_J2ME_MOBI");
                    break;
            }
        }
        else if (_platform == J2DM_Platform.ANDROID) {
            //Crystal Balls II for Android.
           gameData.setUrlVendor("https://play.google.com/store/apps/developer?id=studio");
           // The free version URL is explicitly empty on Android.
           gameData.setUrlFreeVersion("");
           gameData.setUrlPaidVersion("market://details?id=tv.evlenex.crystalBallsII.platform");
		   gameData.setFlurryAdSpace("YOUR_FLURRY_AD_SPACE");
        }

        //Stores the game data in the hashtable.
        _table.put(J2DM_GamesId.CRYSTAL_BALLS + "", gameData);

        //[HARDCODED] _gameId 1, CrashBalls
        gameData = new J2DM_GameData();
        gameData.setGameId(J2DM_GamesId.CRASH_BALLS);
        gameData.setGameName("Crash Balls");
        gameData.setBlackberryAdId(0);

        if (_platform == J2DM_Platform.BLACKBERRY) {
            //Crash Balls for BlackBerry.
            gameData.setUrlVendor("http://appworld.blackberry.com/webstore/vendor/2872");
            gameData.setUrlFreeVersion("http://appworld.blackberry.com/webstore/content/30288?lang=en");
            gameData.setUrlPaidVersion("http://appworld.blackberry.com/webstore/content/29714?lang=en");
            gameData.setUrlPhp("http://www.studio.example/mobile/adServiceManager/crashBalls.php");
            gameData.setInnerActiveDistChannel("635"); //Crash Balls inner active for Blackberry - Same channel for all games.            
            switch (_release) {
                case J2DM_Releases.BLACKBERRY_APPWORLD:
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_CRASH_BALLS_BB");
                    break;
                case J2DM_Releases.BLACKBERRY_GETJAR:
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_CRASH_BALLS_BB_GETJAR");
                    break;
                case J2DM_Releases.BLACKBERRY_MOBIHAND:
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_CRASH_BALLS_BB_MOBI");
                    break;
            }
        }
        else if (_platform == J2DM_Platform.NOKIA) {
            //Crash Balls for Nokia.
            gameData.setUrlVendor("http://store.ovi.com/publisher/studio/");
            gameData.setUrlFreeVersion("http://store.ovi.com/content/113249");
            gameData.setUrlPaidVersion("http://store.ovi.com/content/113245");
            switch (_release) {
                case J2DM_Releases.NOKIA_OVI:
                    gameData.setInnerActiveDistChannel("551"); //Crash Balls inner active for Nokia
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_CRASH_BALLS_OVI");
                    break;
                case J2DM_Releases.NOKIA_GETJAR:
                    gameData.setInnerActiveDistChannel("636"); //Crash Balls inner active for Nokia - for J2ME
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_CRASH_BALLS_J2ME_GETJAR");
                    break;
                case J2DM_Releases.NOKIA_MOBIHAND:
                    gameData.setInnerActiveDistChannel("636"); //Crash Balls inner active for Nokia - for J2ME
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_CRASH_BALLS_J2ME_MOBI");
                    break;
            }
        }

        //Stores the game data in the hashtable.
        _table.put(J2DM_GamesId.CRASH_BALLS + "", gameData);

        //[HARDCODED] _gameId 2, CubeMatch
        gameData = new J2DM_GameData();
        gameData.setGameId(J2DM_GamesId.CUBE_MATCH);
        gameData.setGameName("Cube Match");
        //Id of Blackberry ad  id for CubeMatch
        gameData.setBlackberryAdId(33846);

        if (_platform == J2DM_Platform.BLACKBERRY) {
            //Cube Match for BlackBerry.
            gameData.setUrlVendor("http://appworld.blackberry.com/webstore/vendor/2872");
            gameData.setUrlFreeVersion("http://appworld.blackberry.com/webstore/content/50671?lang=en");
            gameData.setUrlPaidVersion("http://appworld.blackberry.com/webstore/content/50670?lang=en");
            gameData.setUrlPhp("http://www.studio.example/mobile/adServiceManager/cubeMatch.php");
            gameData.setInnerActiveDistChannel("635"); //Cube Match inner active for Blackberry - Same channel for all games.           
            switch (_release) {
                case J2DM_Releases.BLACKBERRY_APPWORLD:
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_CUBE_MATCH_BB");
                    break;
                case J2DM_Releases.BLACKBERRY_GETJAR:
                    gameData.setInnerActiveIdContent("");
                    // For these releases the content id is explicitly empty rather than left
                    // unset.
                    break;
                case J2DM_Releases.BLACKBERRY_MOBIHAND:
                    gameData.setInnerActiveIdContent("");
                    break;
            }
        }
        else if (_platform == J2DM_Platform.NOKIA) {
            //Cube Match for Nokia.
            gameData.setUrlVendor("http://store.ovi.com/publisher/studio/");
            gameData.setUrlFreeVersion("http://store.ovi.com/content/163277");
            gameData.setUrlPaidVersion("http://store.ovi.com/content/163168");
            switch (_release) {
                case J2DM_Releases.NOKIA_OVI:
                    gameData.setInnerActiveDistChannel("551"); //Cube Match inner active for Nokia.
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_CUBE_MATCH_OVI");
                    break;
                case J2DM_Releases.NOKIA_GETJAR:
                    gameData.setInnerActiveDistChannel("636"); //Cube Match inner active for Nokia - for J2ME
                    gameData.setInnerActiveIdContent("");
                    break;
                case J2DM_Releases.NOKIA_MOBIHAND:
                    gameData.setInnerActiveDistChannel("636"); //Cube Match inner active for Nokia - for J2ME
                    gameData.setInnerActiveIdContent("");
                    break;
            }
        }

        //Stores the game data in the hashtable.
        _table.put(J2DM_GamesId.CUBE_MATCH + "", gameData);

        //[HARDCODED] _gameId 3, EgyptianJewels
        gameData = new J2DM_GameData();
        gameData.setGameId(J2DM_GamesId.EGYPTIAN_JEWELS);
        gameData.setGameName("Egyptian Jewels");
        //Id of Blackberry ad for EgyptianJewels.
        gameData.setBlackberryAdId(33249);

        if (_platform == J2DM_Platform.BLACKBERRY) {
            //Egyptian Jewels for BlackBerry.
            gameData.setUrlVendor("http://appworld.blackberry.com/webstore/vendor/2872");
            gameData.setUrlFreeVersion("http://appworld.blackberry.com/webstore/content/56807?lang=en");
            gameData.setUrlPaidVersion("http://appworld.blackberry.com/webstore/content/56806?lang=en");
            gameData.setUrlPhp("http://www.studio.example/mobile/adServiceManager/egyptianJewels.php");
            gameData.setInnerActiveDistChannel("635"); //Egyptian Jewels inner active for Blackberry - Same channel for all games.
            switch (_release) {
                case J2DM_Releases.BLACKBERRY_APPWORLD:
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_EGYPTIAN_JEWELS_BB");
                    break;
                case J2DM_Releases.BLACKBERRY_GETJAR:
                    gameData.setInnerActiveIdContent("");
                    break;
                case J2DM_Releases.BLACKBERRY_MOBIHAND:
                    gameData.setInnerActiveIdContent("");
                    break;
            }
        }
        else if (_platform == J2DM_Platform.NOKIA) {
            //Egyptian Jewels for Nokia.
            gameData.setUrlVendor("http://store.ovi.com/publisher/studio/");
            gameData.setUrlFreeVersion("http://store.ovi.com/content/209047");
            gameData.setUrlPaidVersion("http://store.ovi.com/content/209045");
            switch (_release) {
                case J2DM_Releases.NOKIA_OVI:
                    gameData.setInnerActiveDistChannel("551"); //Egyptian Jewels inner active for Nokia.
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_EGYPTIAN_JEWELS_OVI");
                    break;
                case J2DM_Releases.NOKIA_GETJAR:
                    gameData.setInnerActiveDistChannel("636"); //Egyptian Jewels inner active for Nokia - for J2ME
                    gameData.setInnerActiveIdContent("");
                    break;
                case J2DM_Releases.NOKIA_MOBIHAND:
                    gameData.setInnerActiveDistChannel("636"); //Egyptian Jewels inner active for Nokia - for J2ME
                    gameData.setInnerActiveIdContent("");
                    break;
            }
        }

        //Stores the game data in the hashtable.
        _table.put(J2DM_GamesId.EGYPTIAN_JEWELS + "", gameData);

        //[HARDCODED] _gameId 4, CrystalBalls II.
        gameData = new J2DM_GameData();
        gameData.setGameId(J2DM_GamesId.CRYSTAL_BALLS_II);
        gameData.setGameName("Crystal Balls II");
        //Ocean params for CrystalBalls II
        gameData.setOceanParam1(83538);
        gameData.setOceanParam2(18500);
        //Id of the Blackberry ad.
        gameData.setBlackberryAdId(86317);


        if (_platform == J2DM_Platform.BLACKBERRY) {
            //CrystalBalls II for BB.
            gameData.setUrlVendor("http://appworld.blackberry.com/webstore/vendor/2872");
            gameData.setUrlFreeVersion("http://appworld.blackberry.com/webstore/content/83309");
            gameData.setUrlPaidVersion("http://appworld.blackberry.com/webstore/content/83312");
            gameData.setUrlPhp("http://www.studio.example/mobile/adServiceManager/crystalBallsII.php");
            gameData.setInnerActiveDistChannel("635");
            switch (_release) {
                case J2DM_Releases.BLACKBERRY_APPWORLD:
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_CRYSTAL_BALLS_2_BB");
                    break;
                case J2DM_Releases.BLACKBERRY_GETJAR:
                    gameData.setInnerActiveIdContent("");
                    break;
                case J2DM_Releases.BLACKBERRY_MOBIHAND:
                    gameData.setInnerActiveIdContent("");
                    break;
            }
        }
        else if (_platform == J2DM_Platform.NOKIA) {
            //CrystalBalls II for Nokia.
            gameData.setUrlVendor("http://store.ovi.com/publisher/studio/");
            gameData.setUrlFreeVersion("http://store.ovi.com/content/271170");
            gameData.setUrlPaidVersion("http://store.ovi.com/content/271183");
            switch (_release) {
                case J2DM_Releases.NOKIA_OVI:
                    gameData.setInnerActiveDistChannel("551");
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_CRYSTAL_BALLS_2_J2ME_OVI");
                    break;
                case J2DM_Releases.NOKIA_GETJAR:
                    gameData.setInnerActiveDistChannel("636"); //CrystalBalls II inner active for Nokia - for J2ME
                    gameData.setInnerActiveIdContent("");
                    break;
                case J2DM_Releases.NOKIA_MOBIHAND:
                    gameData.setInnerActiveDistChannel("636"); //CrystalBalls II inner active for Nokia - for J2ME
                    gameData.setInnerActiveIdContent("");
                    break;
            }
        }

        //Stores the game data on the hashtable.
        _table.put(J2DM_GamesId.CRYSTAL_BALLS_II + "", gameData);

        //[HARDCODED] _gameId 5, Explosive Bomb.
        gameData = new J2DM_GameData();
        gameData.setGameId(J2DM_GamesId.EXPLOSIVE_BOMB);
        gameData.setGameName("Explosive Bomb");
        //Id of Blackberry ad for ExplosiveBomb.
        gameData.setBlackberryAdId(86317);

        if (_platform == J2DM_Platform.BLACKBERRY) {
            //Explosive Bomb for BlackBerry.
            gameData.setUrlVendor("http://appworld.blackberry.com/webstore/vendor/2872");
            // Both store URLs are explicitly empty on BlackBerry for this game.
            gameData.setUrlFreeVersion("");
            gameData.setUrlPaidVersion("");
            gameData.setUrlPhp("http://www.studio.example/mobile/adServiceManager/explosiveBomb.php");
            gameData.setInnerActiveDistChannel("635");
            switch (_release) {
                case J2DM_Releases.BLACKBERRY_APPWORLD:
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_EXPLOSIVE_BOMB_BB");
                    break;
                case J2DM_Releases.BLACKBERRY_GETJAR:
                    gameData.setInnerActiveIdContent("");
                    break;
                case J2DM_Releases.BLACKBERRY_MOBIHAND:
                    gameData.setInnerActiveIdContent("");
                    break;
            }
        }
        else if (_platform == J2DM_Platform.NOKIA) {
            //Explosive Bomb for Nokia.
            gameData.setUrlVendor("http://store.ovi.com/publisher/studio/");
            gameData.setUrlFreeVersion("http://store.ovi.com/content/274814");
            gameData.setUrlPaidVersion("http://store.ovi.com/content/274815");
            // This is the only Nokia branch that also sets the PHP URL.
            gameData.setUrlPhp("http://www.studio.example/mobile/adServiceManager/explosiveBomb.php");
            switch (_release) {
                case J2DM_Releases.NOKIA_OVI:
                    gameData.setInnerActiveDistChannel("551");
                    gameData.setInnerActiveIdContent("YOUR_INNERACTIVE_ID_EXPLOSIVE_BOMB_OVI");
                    break;
                case J2DM_Releases.NOKIA_GETJAR:
                    gameData.setInnerActiveDistChannel("636"); //Explosive Bomb inner active for Nokia - for J2ME
                    gameData.setInnerActiveIdContent("");
                    break;
                case J2DM_Releases.NOKIA_MOBIHAND:
                    gameData.setInnerActiveDistChannel("636"); //Explosive Bomb inner active for Nokia - for J2ME
                    gameData.setInnerActiveIdContent("");
                    break;
            }
        }

        //Stores the game data on the hashtable.
        _table.put(J2DM_GamesId.EXPLOSIVE_BOMB + "", gameData);
    }

    /**
     * Returns the data of the current game.
     * This method is useful to get the name of
     * the gamem, or its url page, etc.
     * @return Data of the current game.
     */
    public J2DM_GameData getMyGameData() {
        //Search the game by id.
        if (_table.containsKey(_gameId + "")) {
            return (J2DM_GameData) _table.get(_gameId + "");
        } else {
            //Error message. The Id of the actual gameId was not found.
            J2DM_Console.getInstance().addLog("J2DM_Evlenex::getMyGameData",
                    "The actual gameId has no data, gameId=" + _gameId,
                    J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
        }
        return null;
    }

    /**
     * Returns all the game data without the
     * actual gameId into an array of J2DM_GameData.
     * @return Array with objects of J2DM_GameData.
     */
    public J2DM_GameData[] getGameDataSpam() {
        // Builds the list of games other than the current one, for use as banners.
        Vector gameDataVector = new Vector();
        //Prepares an enumerator.
        Enumeration e = _table.keys();
        // Hashtable key order is unspecified, so the order of the returned array is not fixed
        // between runs.
        while (e.hasMoreElements()) {
            //Gets the plain name into a string.
            String idGameString = (String) e.nextElement();
            //Then parse the string to get a integer.
            int idGame = Integer.parseInt(idGameString);

            // The current game is skipped, so a table holding only the current game yields an
            // empty array.
            if (idGame != _gameId) {
                //If is not the current game.
                J2DM_GameData gameData = (J2DM_GameData) _table.get(idGameString);
                if (gameData.getUrlFreeVersion() != "") {
                    //Adds the object in the vector.
                    gameDataVector.addElement(gameData);
                }
            }
        }

        //Prepare Array.
        int cant = gameDataVector.size();
        // The array length matches the vector size, so every slot is filled and none stays null.
        J2DM_GameData[] gameDataArray = new J2DM_GameData[cant];
        //Now all the objects, except the actual gameId
        //are now in the Vector. But a Vector is not the best thing.
        //is better to pass an array. so now lets load an array
        //with the data.
        for (int i = 0; i < cant; i++) {
            //Casting to J2DM_GameData and putting in the array.
            gameDataArray[i] = (J2DM_GameData) gameDataVector.elementAt(i);
        }

        return gameDataArray;
    }

    /**
     * Returns all the game data into an array of J2DM_GameData.
     * @return Array with objects of J2DM_GameData.
     */
    public J2DM_GameData[] getAllGameData() {
        // Unlike getGameDataSpam, this includes the current game and applies no filter. Its order
        // follows the Hashtable enumeration and is not fixed.
        Vector gameDataVector = new Vector();
        //Prepares an enumerator.
        Enumeration e = _table.keys();
        while (e.hasMoreElements()) {
            //Gets the plain name into a string.
            String idGameString = (String) e.nextElement();
            //Neccesary to type cast here into a J2DM_GameData object.
            J2DM_GameData gameData = (J2DM_GameData) _table.get(idGameString);
            //Adds the object in the vector.
            gameDataVector.addElement(gameData);
        }

        //Prepare Array.
        int cant = gameDataVector.size();
        // The array is sized from the vector, so each slot gets exactly one entry.
        J2DM_GameData[] gameDataArray = new J2DM_GameData[cant];
        //Now all the objects are now in the Vector.
        //But a Vector is not the best thing.
        //is better to pass an array. so now lets load an array
        //with the data.
        for (int i = 0; i < cant; i++) {
            //Casting to J2DM_GameData and putting in the array.
            gameDataArray[i] = (J2DM_GameData) gameDataVector.elementAt(i);
        }

        return gameDataArray;
    }

    /**
     * Returns the support mail address.
     * @return The mail to email.
     */
    public String getMailSupportEvlenex() {
        return "support@studio.example";
    }

    /**
     * Gets a data banner
     * to show in a random gameId
     * the info of an other
     * gameId different that the
     * current.
     * @return Banner Data of some
     * random gameId.
     */
    public J2DM_GameData getRandomDataBanner() {
        // The pool comes from getGameDataSpam, so the current game is never chosen.
        J2DM_GameData[] dataSpam = this.getGameDataSpam();
        //Generate a number from the quantity of games.
        J2DM_GameData dataBanner = dataSpam[Math.abs(J2DM_Utils.getRandom() % dataSpam.length)];

        return dataBanner;
    }
}
