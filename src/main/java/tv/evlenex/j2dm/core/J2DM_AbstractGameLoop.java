/*
 * Runs a fixed-rate game loop on its own thread and owns the active game state. The constructor
 * stores the game, release and device ids, resets the static subscriber lists, initializes the
 * Stage singleton, installs a default state, sets the frame rate, runs the create() hook and only
 * then starts the thread. Each frame, run() calls internalUpdate(), which applies a pending state
 * change, updates the current state and then each subscribed element, raises the pause if the
 * runtime store asks for it, and finally calls the update() hook. run() then sleeps for what is
 * left of the frame budget. Most fields are static, so constructing a second loop replaces the ids
 * and empties both subscriber lists.
 */
package tv.evlenex.j2dm.core;

import java.util.Vector;

import tv.evlenex.j2dm.evlenex.J2DM_Devices;
import tv.evlenex.j2dm.evlenex.J2DM_Releases;
import tv.evlenex.j2dm.platform.J2DM_CanvasScreen;
import tv.evlenex.j2dm.platform.J2DM_Main;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.system.input.IListenKeyboard;
import tv.evlenex.j2dm.system.input.J2DM_KeyboardTypes;

/**
 * 
 * Base class to be extended; the centralizer of the Gameloop and the
 * Stage management.<br>
 * The Stage is initialized.<br>
 * When inherited, the create() method can be overridden.<br>
 * The default state with an update method is created automatically.<br>
 * To subscribe to the Gameloop, call the static method
 * J2DM_AbstractGameLoop.suscribeElement(ICommonBehavior).<br>
 * To unsubscribe from the Gameloop, call the static method
 * J2DM_AbstractGameLoop.unsuscribeElement(ICommonBehavior).<br>
 * To subscribe an element that listens to pauses, use the static method
 * J2DM_AbstractGameLoop.suscribePauseElement(IPaused).<br>
 * To unsubscribe an Element from pauses, use the static method
 * J2DM_AbstractGameLoop.unsuscribePauseElement(IPaused).<br>
 * 
 */
public class J2DM_AbstractGameLoop implements Runnable, ICommonBehavior, IListenKeyboard {

    private static int       _frameRate;
    /**
     * Frame budget in milliseconds, derived from _frameRate by integer division in setFrameRate.
     */
    private static int       _frameRateMilliseconds;

    /**
     * Start time of the current frame; _lastInitTime holds the previous one, and getDeltaTimeFrame
     * returns their difference.
     */
    private static long      _initTime;
    private static long      _finalTime;
    /**
     * Time spent inside internalUpdate during the current frame.
     */
    private static long      _deltaTime;

    private static long      _lastInitTime;

    /**
     * Part of the frame budget still left after the work; used as the sleep length.
     */
    private static long      _timeSleep;

    private J2DM_AbstractState _currentState;
    private J2DM_AbstractStateParameters _defaultStateParameters;
    /**
     * Pending state class from changeState; non-null means the switch runs at the start of the
     * next frame.
     */
    private Class            _newState;
    private J2DM_AbstractStateParameters _newParams;

    private static Vector    _suscribeElements;
    private static Vector    _suscribePauseElements;

	private static int		   _game;
	private static int		   _release;
	/**
	 * Public, so it can be written directly, but only setPauseOn and setPauseOff notify the pause
	 * subscribers.
	 */
	public static boolean	   _pause;
	private static int		  _device;

    /** Para optimizar el manejo de los casteos */
    private int              _cantSuscribeGameloop;
    /**
     * Per-frame snapshot of the update subscribers, so elements that subscribe or unsubscribe
     * during an update do not shift the iteration.
     */
    private Object[]         _arrayObjectsSuscribeGameloop;

    protected void create() {
    }

    public J2DM_AbstractGameLoop(Object canvas, int width, int height, int frameRate, boolean useDoubleBuffer, int game, int release, int device) {
    	
    	_game = game;
    	_release = release;
    	_device = device;
    	
    	_pause = false;
    	
        _suscribeElements = new Vector();
        _suscribePauseElements = new Vector();

        // Una Unica instancia del Stage aqui
        J2DM_Stage.getInstance().init(this, width, height, (J2DM_CanvasScreen) canvas, useDoubleBuffer);
        // Kept so that changeState(Class) can reuse these parameters for every state change made
        // without explicit parameters.
        _defaultStateParameters = new J2DM_AbstractStateParameters(this);
        // Installed before the first frame so _currentState is never null when internalChangeState
        // calls destroy() on it.
        _currentState = new J2DM_DefaultState(_defaultStateParameters);

        // A frame rate of zero throws ArithmeticException here, before the thread is started.
        setFrameRate(frameRate);

        // create() runs once the stage and default state exist but before the loop thread starts,
        // so overrides can already call changeState and have it applied on the first frame.
        this.create();

        new Thread(this).start();

    }

    public static int getCurrentKeyboard(){
        // Only the listed device ids map to the grid keypad; every other device id, including
        // unknown ones, falls back to QWERTY.
        if(_device == J2DM_Devices.NOKIA_128x160 ||_device == J2DM_Devices.NOKIA_176x208 ||_device == J2DM_Devices.NOKIA_240x320 ||_device == J2DM_Devices.NOKIA_176x220 ||_device == J2DM_Devices.NOKIA_400x240 ||_device == J2DM_Devices.NOKIA_240x320_501 )
            return J2DM_KeyboardTypes.GRID_KEY_MAT;
        else
            return J2DM_KeyboardTypes.QWERTY;
    }
    
    public static int getCurrentPlatform(){
        // The platform is not stored; it is derived from the release id on each call.
        return J2DM_Releases.getCurrentPlatformFromRelease(getCurrentRelease());
    }
    
	public static int getCurrentGameId(){
		return _game;
	}
	
    public static int getCurrentRelease(){
        return _release;
    }
    
    public static int getCurrentDevice(){
        return _device;
    }

    public static long getDeltaTimeFrame() {
        // Time between the starts of the previous and current frames, for example 33 at 30 fps
        // when frames stay within budget; it is 0 before the loop thread has run.
        return _initTime - _lastInitTime;
    }

    /**
     * Gameloop
     */
    public void run() {
        // Seeded before the loop so the first frame's _lastInitTime is a real timestamp rather
        // than 0, which would make the first delta equal the whole clock value.
        _initTime = System.currentTimeMillis();
        // No exit condition: the thread keeps running for as long as the process does, even after
        // destroy().
        while (true) {
            _lastInitTime = _initTime;
            _initTime = System.currentTimeMillis();

            internalUpdate();

            _finalTime = System.currentTimeMillis();
            _deltaTime = _finalTime - _initTime;

            // Frames that use up their whole budget get no sleep, and the next frame starts at
            // once.
            if (_deltaTime < _frameRateMilliseconds) {
                _timeSleep = _frameRateMilliseconds - _deltaTime;

                // A remainder of 6 to 10 ms is rounded up to a 10 ms sleep; for example, a 33 ms
                // budget with 25 ms of work leaves 8 and sleeps 10. Any other remainder is slept
                // exactly, such as 23 after 10 ms of work.
                if (_timeSleep > 5 && _timeSleep <= 10) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        // An interrupted sleep is only logged; the loop carries on with the next
                        // frame.
                        J2DM_Console.getInstance().addLog("J2DM_AbstractGameLoop::run", e.toString(), J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
                    }
                } else {
                    try {
                        Thread.sleep(_timeSleep);
                    } catch (InterruptedException e) {
                        J2DM_Console.getInstance().addLog("J2DM_AbstractGameLoop::run", e.toString(), J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
                    }
                }
            }
        }
    }

    public void destroy() {
        // Only the update subscribers are cleared; pause subscribers stay registered.
        deleteSuscribeElements();
    }

    public static int getFrameRate() {
        return _frameRate;
    }

    public static void setFrameRate(int value) {
        _frameRate = value;
        // Integer division: 30 gives 33 and 60 gives 16; any value above 1000 gives 0, so the loop
        // never sleeps.
        _frameRateMilliseconds = 1000 / _frameRate;
    }

    /**
     * Synchronized with changeState, so a class and its parameters are never read while a request
     * is half written.
     */
    private synchronized void internalUpdate() {

        // The switch is applied before any updates, so a new state is created before its first
        // update().
        if (_newState != null) {
            internalChangeState();
        }

        if (_currentState != null) {
            _currentState.update();
        }

        // The array is rebuilt every frame because the subscriber list may change between frames.
        _cantSuscribeGameloop = _suscribeElements.size();
        _arrayObjectsSuscribeGameloop = new Object[_cantSuscribeGameloop];
        _suscribeElements.copyInto(_arrayObjectsSuscribeGameloop);

        for (int i = 0; i < _cantSuscribeGameloop; i++) {
            if (_arrayObjectsSuscribeGameloop[i] instanceof ICommonBehavior) {
                ((ICommonBehavior) _arrayObjectsSuscribeGameloop[i]).update();
            }
        }
        
        // Activamos la pausa en base al runtime store
		if (J2DM_Main.getInstance().getPauseFromRuntimeStore())
			setPauseOn();

        // The subclass hook runs last, after the state and every subscriber have been updated for
        // this frame.
        update();

    }

    public void update() {
    }

    /**
     * Change State to the className State.
     */
    public void changeState(Class className) {
        changeState(className, _defaultStateParameters);
    }

    /**
     * Change State to the J2DM_AbstractState className with specific parameters
     * of the State.
     */
    public synchronized void changeState(Class className, J2DM_AbstractStateParameters params) {
        // Only records the request; internalChangeState applies it on the next frame. If two calls
        // happen within one frame, only the last one takes effect.
        _newState = className;
        _newParams = params;
    }

    public J2DM_AbstractState getState() {
        return _currentState;
    }

    public void internalChangeState() {

        // The outgoing state is destroyed first, which unsubscribes it from the loader, before the
        // new one is built.
        _currentState.destroy();

        try {
            Class auxNewState = _newState;
            // newInstance requires a public no-argument constructor; for J2DM_AbstractState
            // subclasses, that constructor already subscribes the new state to the loader.
            Object state = _newState.newInstance();

            if (state instanceof J2DM_AbstractState) {

                _currentState = (J2DM_AbstractState) state;

                _currentState.setParameters(_newParams);
                _currentState.create();

                // If the new state's create() called changeState, _newState now names another
                // class and is kept, so that second switch happens on the next frame instead of
                // being lost.
                if (auxNewState == _newState)
                    _newState = null;
            } else {
                // The request is dropped, and _currentState still refers to the instance destroyed
                // above.
                J2DM_Console.getInstance().addLog("J2DM_AbstractGameLoop::changeState", "The className is not J2DM_AbstractState",
                        J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
                _newState = null;
            }
        } catch (Exception e) {
            J2DM_Console.getInstance().addLog("J2DM_AbstractGameLoop::changeState", e.toString(), J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
            // Any failure, such as a missing no-argument constructor, also clears the request so
            // it is not retried every frame.
            _newState = null;
        }
    }

    /**
     * Subscribe the element (ex:Items) to the gameloop
     */
     public static boolean suscribeElement(ICommonBehavior element) {

        // Null and already-present elements, compared by identity, are logged and rejected with
        // false.
        if (element == null) {
            J2DM_Console.getInstance().addLog("J2DM_AbstractGameLoop::suscribeElement", "The Element is null",
                    J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
            return false;
        } else {

            int cant = _suscribeElements.size();

            for (int i = 0; i < cant; i++) {
                if (element == _suscribeElements.elementAt(i)) {
                    J2DM_Console.getInstance().addLog("J2DM_AbstractGameLoop::suscribeElement", "The Element already exists",
                            J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
                    return false;
                }
            }
        }

        // Appended at the end, so elements are updated each frame in the order they subscribed.
        _suscribeElements.addElement(element);

        return true;
    }

    /**
     * Unsubscribe the element from the gameloop
     */
    public static boolean unsuscribeElement(ICommonBehavior element) {

        if (element == null) {
            J2DM_Console.getInstance().addLog("J2DM_AbstractGameLoop::unsuscribeElement", "Null Element",
                    J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
            return false;
        } else {

            int cant = _suscribeElements.size();

            // Removes the first identity match only; returns false without logging when the
            // element is absent.
            for (int i = 0; i < cant; i++) {
                if (_suscribeElements.elementAt(i) == element) {
                    _suscribeElements.removeElementAt(i);
                    return true;
                }
            }

        }

        return false;

    }

    /**
     * Same rules as suscribeElement, but for the list notified when the pause turns on or off.
     */
    public static boolean suscribePauseElement(IPaused element) {

        if (element == null) {
            J2DM_Console.getInstance().addLog("J2DM_AbstractGameLoop::suscribeToPauseGame", "The Element is null",
                    J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
            return false;
        } else {
            int cant = _suscribePauseElements.size();

            for (int i = 0; i < cant; i++) {
                if (element == _suscribePauseElements.elementAt(i)) {
                    J2DM_Console.getInstance().addLog("J2DM_AbstractGameLoop::suscribeToPauseGame", "The Element already exists",
                            J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
                    return false;
                }
            }
        }

        _suscribePauseElements.addElement(element);

        return true;
    }

    /**
     * Unsuscribe element from Pause Manager.
     */
    public static boolean unsuscribePauseElement(IPaused element) {

        if (element == null) {
            J2DM_Console.getInstance().addLog("J2DM_AbstractGameLoop::unsuscribePauseElement", "Null Element",
                    J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
            return false;
        } else {

            int cant = _suscribePauseElements.size();

            for (int i = 0; i < cant; i++) {
                if (_suscribePauseElements.elementAt(i) == element) {
                    _suscribePauseElements.removeElementAt(i);
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * If the game is in pause
     */
    public static boolean getPause() {
        return _pause;
    }

    /**
     * Pause the game
     */
    public static void setPauseOn() {
        // Notifies only when the pause actually turns on, so the check in internalUpdate, which
        // repeats on every frame while the runtime-store flag is set, does not re-notify.
        if (!_pause)
        {
            _pause = true;

            int cant = _suscribePauseElements.size();

            // Iterates the live list, in subscription order.
            for (int i = 0; i < cant; i++) {
                ((IPaused) _suscribePauseElements.elementAt(i)).pauseOn();
            }
        }
    }

    /**
     * Free the pause game
     */
    public static void setPauseOff() {
        if (_pause) {
        	// Clearing the runtime-store flag before resetting _pause keeps the next
        	// internalUpdate from turning the pause straight back on.
        	J2DM_Main.getInstance().setPauseToRuntimeStore(false); //Para que no se vuelva a activar el pause
            _pause = false;

            int cant = _suscribePauseElements.size();

            for (int i = 0; i < cant; i++) {
                ((IPaused) _suscribePauseElements.elementAt(i)).pauseOff();
            }
        }

    }

    private void deleteSuscribeElements() {
        _suscribeElements.removeAllElements();
    }

    @Override
    public void keyPressed(char key){
        // Key methods are not synchronized, so they can run on the input thread while a frame is
        // in progress.
        if(_currentState != null){
            _currentState.keyPressed(key);
        }
    }

    @Override
    public void keyReleased(char key){
        if(_currentState != null){
            _currentState.keyReleased(key);
        }
    }

    @Override
    public void keyRepeated(char key){
        if(_currentState != null){
            _currentState.keyRepeated(key);
        }
    }

    @Override
    public void specialKeyPressed(int keyCode){
        if(_currentState != null){
            _currentState.specialKeyPressed(keyCode);
        }
    }

    @Override
    public void specialKeyReleased(int keyCode){
        if(_currentState != null){
            _currentState.specialKeyReleased(keyCode);
        }
    }

    @Override
    public void specialKeyRepeated(int keyCode){
        if(_currentState != null){
            _currentState.specialKeyRepeated(keyCode);
        }
    }

}
