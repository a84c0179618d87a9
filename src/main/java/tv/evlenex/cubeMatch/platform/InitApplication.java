/*
 * MIDlet entry point that wraps the game in vServ ads. startApp requests a mandatory start ad;
 * startMainApp then builds the game on its first call and only reshows the stage canvas on later
 * calls. showVservAd saves the current canvas and requests a mid-game ad, and resumeMainApp
 * restores that canvas and, if the game is in its ad-finish state, sends it to the menu.
 * exitApplication clears the screen before requesting an end ad.
 */
package tv.evlenex.cubeMatch.platform;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import srcRes.ScreenParametersScreen;

import tv.evlenex.cubeMatch.core.GameLoop;
import tv.evlenex.cubeMatch.states.StateAdFinish;
import tv.evlenex.j2dm.core.IApplication;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.evlenex.J2DM_Devices;
import tv.evlenex.j2dm.evlenex.J2DM_GamesId;
import tv.evlenex.j2dm.evlenex.J2DM_Releases;
import tv.evlenex.j2dm.platform.J2DM_Main;
import tv.evlenex.j2dm.stage.J2DM_Stage;

import vAdEngine.VservInterface;
import vAdEngine.VservManager;

public class InitApplication extends MIDlet implements IApplication, VservInterface {

    public static final String VSERV_CODE = "YOUR_VSERV_ZONE_ID";
    /**
     * True until the first startMainApp call, so startMIDlet, and with it the GameLoop
     * construction, runs only once.
     */
    private boolean startAppInicio = true;
    public GameLoop gameLoop;
    public Displayable vservDisplayable;
    Display display;

    public InitApplication() {
        System.out.println("InitApplication.InitApplication()");

    }

    /**
     * Only configures and launches the start ad; the game itself is not created here.
     */
    public void startApp() {

        System.out.println("InitApplication.startApp()");

        Hashtable vservConfigTableAd = new Hashtable();

        //set vServ variables
        vservConfigTableAd.put("zoneId", VSERV_CODE);
        vservConfigTableAd.put("viewMandatory", "true");
        vservConfigTableAd.put("showAt", "start");

        //launch vServ object
        new VservManager(this, vservConfigTableAd);


    }

    public void startMainApp() {
        System.out.println("InitApplication.startMainApp()");
        if (startAppInicio) {
            startMIDlet();
            startAppInicio = false;
        } else {
            // Later calls put the existing stage canvas back on screen without rebuilding
            // anything.
            display = javax.microedition.lcdui.Display.getDisplay(this);
            display.setCurrent(J2DM_Stage.getInstance().getCanvasScreen());
        }
    }

    public void constructorMainApp() {
        System.out.println("InitApplication.constructorMainApp()");
    }

    public void startMIDlet() {
        System.out.println("InitApplication.startMIDlet()");

        String flurryApiKey = "YOUR_FLURRY_API_KEY";

        // The framework is initialised with this object as both MIDlet and application before
        // GameLoop is built with the fixed game id, release and device for this build.
        J2DM_Main.getInstance().init(this, this);
        gameLoop = new GameLoop(null, ScreenParametersScreen.WIDTH_GAME, ScreenParametersScreen.HEIGHT_GAME, GameLoop.FRAME_RATE, true, J2DM_GamesId.CUBE_MATCH, J2DM_Releases.NOKIA_OVI, J2DM_Devices.NOKIA_320x240);
        display = javax.microedition.lcdui.Display.getDisplay(this);
        display.setCurrent(J2DM_Stage.getInstance().getCanvasScreen());

    }

    protected void pauseApp() {
        System.out.println("InitApplication.pauseApp()");
        // Pausing the MIDlet only sets the game loop's global pause flag.
        J2DM_AbstractGameLoop.setPauseOn();
    }

    protected void destroyApp(boolean unconditional) {
        System.out.println("InitApplication.destroyApp()");
    }

    public void terminate() {
        System.out.println("InitApplication.terminate()");
        destroyApp(true);
    }

    public void exitApplication() {
        System.out.println("InitApplication.exitApplication()");
        // The screen is cleared and terminate runs before the end ad is launched; terminate only
        // calls destroyApp, which only logs.
        display = getDisplay();
        display.setCurrent(null);
        terminate();
        Hashtable vservConfigTableAd = new Hashtable();

        //set vServ variables
        vservConfigTableAd.put("zoneId", VSERV_CODE);
        vservConfigTableAd.put("showAt", "end");

        //launch vServ object
        new VservManager(this, vservConfigTableAd);

    }

    public void showVservAd(String showAt, String appId, String catId) {
        System.out.println("showVservAd() MID");

        // The canvas is saved before the ad is launched so that resumeMainApp can show it again
        // afterwards.
        vservDisplayable = J2DM_Stage.getInstance().getCanvasScreen();
        Hashtable vservConfigTableAd = new Hashtable();

        //set vServ variables
        vservConfigTableAd.put("zoneId", VSERV_CODE);
        vservConfigTableAd.put("viewMandatory", "false");
        vservConfigTableAd.put("showAt", "mid");

        //launch vServ object
        new VservManager(this, vservConfigTableAd);


    }

    //Metodo  que debe de definirse para utilizar vServ
    public Display getDisplay() {
        System.out.println("MyMidlet.getDisplay()");
        return Display.getDisplay(this);
    }

    //Metodo que debe de definirse para utilizar vServ
    public void resumeMainApp() {
        //Resumes your Application back to the saved screen
        System.out.println("InitApplication.resumeMainApp()");
        // vservDisplayable stays null until showVservAd has run at least once, and gameLoop is set
        // only by startMIDlet.
        Display.getDisplay(this).setCurrent(vservDisplayable);
        if (gameLoop.getState() instanceof StateAdFinish) {
            ((StateAdFinish) gameLoop.getState()).showMenu();
        }
    }
}
