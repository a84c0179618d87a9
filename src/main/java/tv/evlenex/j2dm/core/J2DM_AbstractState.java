/*
 * Base for game states, tied to the loader singleton: each instance subscribes in its constructor
 * and unsubscribes in destroy(). The game loop builds a state with the no-argument constructor,
 * then calls setParameters and create(), calls update() once per frame, and calls destroy() on the
 * next change. loadResources marks the state LOADING, can show a preloader, and asks the loader
 * for a list of item ids. Once onItemLoaderFinish sees all of those ids complete, the state
 * becomes READY, the preloader is removed and loadResourcesComplete() is called.
 */
package tv.evlenex.j2dm.core;

import tv.evlenex.j2dm.loader.ILoader;
import tv.evlenex.j2dm.loader.J2DM_AbstractLoaderProgress;
import tv.evlenex.j2dm.loader.J2DM_DefaultLoaderProgress;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.loader.items.J2DM_ItemLoader;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.system.input.IListenKeyboard;

public class J2DM_AbstractState implements ICommonBehavior, IListenKeyboard, ILoader{

    protected J2DM_AbstractStateParameters _params;
    protected J2DM_AbstractGameLoop _gameLoop;
    protected int[]         _itemsLoaderIds;
    /**
     * Holds J2DM_StateTypes values: LOADING while resources load, READY once all are complete.
     */
    protected int            _state;
    private boolean          _implementPreload;
    /**
     * Non-null only while a preloader is on screen.
     */
    protected J2DM_AbstractLoaderProgress _loaderProgress;

    /**
     * Default Constructor
     */
    public J2DM_AbstractState() {
        // Used by the game loop through newInstance; _params and _gameLoop stay unset until
        // setParameters is called.
        init();
    }

    /**
     * Constructor set all params for the State
     */
    public J2DM_AbstractState(J2DM_AbstractStateParameters params) {

        setParameters(params);
        init();
    }
   
    private void init(){
        gc();
        // Subscribing here means every constructed state receives loader callbacks, even before it
        // loads anything.
        J2DM_Loader.getInstance().suscribeElement(this);
    }
    
    /**
     * Static, so the setting applies to every state at once.
     */
    private static boolean _useGc = false;
    
    public static void setUseGC(boolean value){
        _useGc = value;
    }
    
    public static boolean getUseGC(){
        return _useGc;
    }
    
    public static void gc(){
        if(_useGc){
            System.gc();
        }
    }

    /**
     * Unlike gc(), always requests collection, whatever setUseGC says.
     */
    public static void gcCommit(){
        System.gc();
    }
    /** Create */  
    public void create() {
    }
    
    public void destroy(){        
        // Overrides must call super.destroy(), or the state stays subscribed and keeps receiving
        // loader callbacks after it is replaced.
        J2DM_Loader.getInstance().unsuscribeElement(this);
    }
    
    public void update() {
    }

    public void setParameters(J2DM_AbstractStateParameters params) {
        _params = params;

        // params must not be null, since getGameLoop is called on it; a null loop is logged and
        // _gameLoop keeps its previous value.
        if (_params.getGameLoop() == null) {
            J2DM_Console.getInstance().addLog("J2DM_AbstractState::Constructor", "gameloop parameter is null",
                    J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
        } else {
            _gameLoop = _params.getGameLoop();
        }
    }

    // ///States
    public final void loadResources(int[] itemsLoaderIds, boolean showPreloader) {
        // Definimos por defecto el LoaderProgress
        loadResources(itemsLoaderIds, showPreloader, null);
    }
    
    /**
     * A null preloader with showPreloader true falls back to the default loader progress; with
     * showPreloader false, no preloader is shown at all.
     */
    public final void loadResources(int[] itemsLoaderIds, boolean showPreloader, J2DM_AbstractLoaderProgress preloader) {
    
        // Replaces any earlier list, so only the most recent request decides completion.
        _itemsLoaderIds = itemsLoaderIds;
        _state = J2DM_StateTypes.LOADING;
        _implementPreload = showPreloader;
        
        // Comprovamos si se va a mostrar el Preloader, de lo contrario continuamos cargando
        if (_implementPreload) {
            // Definimos si es necesario crear el Default LoaderProgress, de lo contrario
            // implementamos el J2DM_AbstractLoaderProgress
            if(preloader != null){
                _loaderProgress = preloader;
            }
            else {
                _loaderProgress = new J2DM_DefaultLoaderProgress();
            }
            
            _loaderProgress.show();
        }

        // Requested after the preloader is shown, so it is already visible if items finish
        // immediately.
        J2DM_Loader.getInstance().loadResources(_itemsLoaderIds);
    }

    public void onFinishState(int typeButton){
    }
    
    
    public void onFinishState() {
    }

    public void onItemLoaderFinish(J2DM_ItemLoader item) {
        // Preguntamos si ha finalizado definitivamente el Preloader, y en ese caso
        // realizamos el cambio de estado.
        boolean isComplete = J2DM_Loader.getInstance().checkCompleteStateByVector(_itemsLoaderIds);
        // The READY guard makes the hook fire only once per loadResources call. For example, with
        // ids {3,5}, finishing 3 does nothing, and finishing 5 switches to READY.
        if (isComplete && _state != J2DM_StateTypes.READY) {
            _state = J2DM_StateTypes.READY;
            // En caso de que haya un LoaderProgress y exista
            if (_loaderProgress != null) {
                _loaderProgress.destroy();
                _loaderProgress = null;
            }
            // Called after the preloader is removed, so the hook runs without it on screen.
            loadResourcesComplete();
        }
    }

    /**
     * Forma de Estados luego de un LoadResource
     */
    protected void loadResourcesComplete() {
    }

    @Override
    public void keyPressed(char key){}

    @Override
    public void keyReleased(char key){}

    @Override
    public void keyRepeated(char key){}

    @Override
    public void specialKeyPressed(int keyCode){}

    @Override
    public void specialKeyReleased(int keyCode){}

    @Override
    public void specialKeyRepeated(int keyCode){}

}
