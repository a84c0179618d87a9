package tv.evlenex.cubeMatch;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.app.Headless;

import tv.evlenex.cubeMatch.platform.InitApplication;
import tv.evlenex.cubeMatch.states.StatePrincipalMenu;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.display.ui.J2DM_GenericButton;
import tv.evlenex.j2dm.display.ui.J2DM_TypeButtons;
import tv.evlenex.j2dm.matchLibrary.J2DM_MatrixManager;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_AbstractMatrixData;
import tv.evlenex.j2dm.matchLibrary.matrixData.J2DM_Ball;
import tv.evlenex.j2dm.platform.J2DM_CanvasScreen;
import tv.evlenex.j2dm.platform.J2DM_Main;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.utils.J2DM_Rect;

/**
 * The MIDlet running in MicroEmulator (headless, in this JVM), driven as a
 * player drives it: keys and pointer on the canvas. Surefire gives each test
 * class a JVM of its own, so each class starts a fresh MIDlet.
 */
public final class Phone {

    /** URLs that the MIDlet handed to the host through platformRequest. */
    public static final Vector platformRequests = new Vector();
    /** Set when the MIDlet calls notifyDestroyed. */
    public static volatile boolean destroyed;

    /**
     * Set once per JVM by start() and shared by every test in the class.
     */
    private static InitApplication application;

    private Phone() {
    }

    /** Starts the MIDlet once and waits for the "Enable Sound?" screen. */
    public static synchronized InitApplication start() {
        if (application == null) {
            // The emulator runs in this JVM on a 320x240 resizable device. The system class loader
            // means the MIDlet's classes and singletons are the ones the test reads, as J2DM_Main
            // does below.
            Headless.main(new String[] {"--appclassloader", "system", "--device", "org/microemu/device/resizable/device.xml",
                    "--resizableDevice", "320", "240", InitApplication.class.getName()});
            final MicroEmulator emulator = MIDletBridge.getMicroEmulator();
            // platformRequest calls are recorded and answered FALSE. notifyDestroyed is recorded
            // and not forwarded. All other calls go to the real emulator.
            MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(Phone.class.getClassLoader(),
                    new Class[] {MicroEmulator.class}, new InvocationHandler() {
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            if (method.getName().equals("platformRequest")) {
                                platformRequests.addElement(args[0]);
                                return Boolean.FALSE;
                            }
                            if (method.getName().equals("notifyDestroyed")) {
                                destroyed = true;
                                return null;
                            }
                            return method.invoke(emulator, args);
                        }
                    }));
            application = (InitApplication) J2DM_Main.getInstance().getMidletApplication();
        }
        return application;
    }

    /**
     * Starts the MIDlet and answers the sound question with No; a MIDlet that
     * runs already goes back to the main menu.
     */
    public static void toMainMenu() {
        if (application == null) {
            start();
            // A first start passes the sound question, choosing No.
            waitFor("StateAskSound");
            tapButton(J2DM_TypeButtons.SOUND_OFF);
        } else {
            // A running MIDlet goes back to the menu without repeating the sound question.
            changeState(StatePrincipalMenu.class);
        }
        waitFor("StatePrincipalMenu");
    }

    /** From the main menu: Play, then the mode's button. */
    public static void chooseMode(int modeButton) {
        toMainMenu();
        tapButton(J2DM_TypeButtons.PLAY_GAME);
        waitFor("StateChooseGameMode");
        tapButton(modeButton);
    }

    /** The level chooser's buttons, 8 a row. */
    public static J2DM_GenericButton[][] levelButtons() {
        // Reads the buttons of the chooser's menu by reflection, after waiting for that state.
        return (J2DM_GenericButton[][]) field(field(waitFor("StateChooseLevel"), "_menu"), "_buttons");
    }

    public static void changeState(Class state) {
        // Every helper that touches game objects holds the loop's monitor, the same lock used
        // here.
        synchronized (loop()) {
            loop().changeState(state);
        }
    }

    /** Clears the field of the level in play, as a player who clears it all; waits for the level complete screen. */
    public static void finishLevel() {
        J2DM_MatrixManager field = (J2DM_MatrixManager) field(waitFor("StatePlayingGame"), "_playingMode");
        synchronized (loop()) {
            // The loop ends only because removeBallFromMatrix takes each ball out of
            // _ballsInMatrix.
            clearField(field);
        }
        waitFor("StateFinishLevel");
    }

    public static void clearField(J2DM_MatrixManager field) {
        Vector balls = (Vector) field(field, "_ballsInMatrix");
        while (!balls.isEmpty()) {
            field.removeBallFromMatrix((J2DM_Ball) balls.lastElement());
        }
    }

    /**
     * Colours the field so that no two neighbours match, then gives the cell
     * the colour of its right neighbour; returns the size of the group.
     */
    public static int makeGroupAt(J2DM_MatrixManager mode, int x, int y) {
        synchronized (loop()) {
            // The matrix is indexed [y][x], and x + 1 must be inside the row.
            // getMatchBallsFreeMode takes y before x.
            noMoreMatches(mode);
            J2DM_AbstractMatrixData[][] matrix = mode.getMatrix();
            J2DM_Ball right = (J2DM_Ball) matrix[y][x + 1];
            ((J2DM_Ball) matrix[y][x]).setColor(right.getColor());
            return mode.getMatchBallsFreeMode(matrix, y, x, right.getColor()).ballsFree.size();
        }
    }

    /** Colours the field so that no two neighbours match: colour (x + 2y) mod 3. */
    public static void noMoreMatches(J2DM_MatrixManager mode) {
        // Horizontal neighbours differ by 1 mod 3 and vertical ones by 2, so none are equal. For
        // example, (2,1) gets 1, (3,1) gets 2 and (2,2) gets 0.
        Vector balls = (Vector) field(mode, "_ballsInMatrix");
        for (int i = 0; i < balls.size(); i++) {
            J2DM_Ball ball = (J2DM_Ball) balls.elementAt(i);
            ball.setColor((ball.getGridx() + 2 * ball.getGridy()) % 3);
        }
    }

    public static J2DM_AbstractGameLoop loop() {
        return start().gameLoop;
    }

    public static J2DM_AbstractState state() {
        synchronized (loop()) {
            return loop().getState();
        }
    }

    /** Waits until the named state is current and its first frame is over. */
    public static J2DM_AbstractState waitFor(String stateName) {
        // Gives up after 15 s, polling every 20 ms. The 100 ms sleep lets the new state's first
        // frame pass before it is returned.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            J2DM_AbstractState current = state();
            if (current.getClass().getSimpleName().equals(stateName)) {
                sleep(100);
                return state();
            }
            sleep(20);
        }
        // fail throws, so the return is never reached; it is there only for the compiler.
        fail("expected " + stateName + " but the state is " + state().getClass().getSimpleName());
        return null;
    }

    /** Waits until the condition holds, as the next frames of the game loop make it hold. */
    public static void eventually(String what, BooleanSupplier condition) {
        // Allows 5 s. The condition is checked again before each deadline test.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail(what);
            }
            sleep(20);
        }
    }

    /** Once no cube moves, does what play would do next, within one frame. */
    public static void whenSettled(final J2DM_MatrixManager field, final Runnable play) {
        // The check and the play run under one lock, so no cube can start moving between them.
        eventually("the field settles", () -> {
            synchronized (loop()) {
                if (field.checkIfThereIsAnyBallMoving()) {
                    return false;
                }
                play.run();
                return true;
            }
        });
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Rethrown unchecked so the helpers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    public static J2DM_CanvasScreen canvas() {
        return J2DM_Stage.getInstance().getCanvasScreen();
    }

    /** Presses and releases the key of a game action (Canvas.UP, Canvas.FIRE...). */
    public static void gameKey(int gameAction) {
        // The canvas maps a game action to this device's key code.
        key(canvas().getKeyCode(gameAction));
    }

    /** Presses and releases a key code: a typed character or a soft key (-6, -7). */
    public static void key(int keyCode) {
        synchronized (loop()) {
            // Press and release happen under one lock, then a 60 ms pause comes before the next
            // input.
            canvas().keyPressed(keyCode);
            canvas().keyReleased(keyCode);
        }
        sleep(60);
    }

    public static void keys(int[] gameActions) {
        for (int i = 0; i < gameActions.length; i++) {
            gameKey(gameActions[i]);
        }
    }

    public static void tap(int x, int y) {
        synchronized (loop()) {
            canvas().pointerPressed(x, y);
            canvas().pointerReleased(x, y);
        }
        sleep(60);
    }

    /** The newest button of that type that listens to the pointer. */
    public static J2DM_GenericButton button(int typeButton) {
        // Searched from the end, so the newest subscribed button of that type wins over older ones
        // below it.
        Vector elements = (Vector) field(J2DM_Stage.getInstance(), "_suscribeMouseElements");
        synchronized (loop()) {
            for (int i = elements.size() - 1; i >= 0; i--) {
                Object element = elements.elementAt(i);
                if (element instanceof J2DM_GenericButton && ((J2DM_GenericButton) element).getTypeButton() == typeButton) {
                    return (J2DM_GenericButton) element;
                }
            }
        }
        fail("no button of type " + typeButton + " in " + state().getClass().getSimpleName());
        return null;
    }

    public static void tapButton(int typeButton) {
        tap(button(typeButton));
    }

    public static void tap(J2DM_GenericButton button) {
        J2DM_Rect bounds = button.getBounds();
        // Taps the centre. For example, bounds x=100 and width=80 give x=140.
        tap(bounds._x + bounds._width / 2, bounds._y + bounds._height / 2);
    }

    /** Reads a field, private or inherited, as a test reads what the screen shows. */
    public static Object field(Object owner, String name) {
        try {
            return declared(owner, name).get(owner);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Sets an int field, as the play that the test skips would have set it. */
    public static void setField(Object owner, String name, int value) {
        try {
            // Works only for int fields.
            declared(owner, name).setInt(owner, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Field declared(Object owner, String name) {
        // Walks up to the superclasses. The first match wins, so a subclass field hides a
        // superclass field of the same name. No match throws IllegalArgumentException with the
        // name.
        for (Class type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException(name);
    }
}
