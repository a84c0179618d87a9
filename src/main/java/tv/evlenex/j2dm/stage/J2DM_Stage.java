package tv.evlenex.j2dm.stage;

import java.util.Vector;

import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.display.J2DM_Display;
import tv.evlenex.j2dm.display.J2DM_DisplayContainer;
import tv.evlenex.j2dm.display.textfield.J2DM_TextField;
import tv.evlenex.j2dm.platform.J2DM_CanvasScreen;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.platform.J2DM_KeyCodes;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.system.input.IListenKeyboard;
import tv.evlenex.j2dm.system.input.IMouseCapture;
import tv.evlenex.j2dm.system.input.J2DM_InputKeyboard;
import tv.evlenex.j2dm.utils.J2DM_Rect;
import tv.evlenex.j2dm.utils.J2DM_StringTools;

/**
 * Escenario, es el contenedor y manejador de todos los objetos visuales.
 * por asi decirlo es el Director de la escena del juego
 *
 * esta clase administra todos los recursos visuales por los que pasa el juego,
 * los organiza por capas, las muestra a nivel global en el dispositivo.
 * Tiene la misma funcionalidad del GameLoop respecto a eventos
 * pero tambien puede implementar los controles sobre cualquier dispositivo
 * definido en IMouseCapture y/o IListenKeyboard
 *
 * @see J2DM_AbstractGameLoop
 * @see IMouseCapture
 * @see IListenKeyboard
 * @see J2DM_Layer
 */
public class J2DM_Stage extends J2DM_Layer {
	
	/**
	 * Unica instancia de J2DM_Stage
	 */
	private static J2DM_Stage _instance;
	
	/**
	 * Superficie de dibujo del celular
	 * @see J2DM_CanvasScreen
	 */
	private J2DM_CanvasScreen _canvasScreen;

	/**
	 * Ancho definido para el stage de dibujo
	 */
	private int _width;

	/**
	 * Alto definido para el stage de dibujo
	 */
	private int _height;
	
	/**
	 * Imagenes con el tamano asignado para el stage, hay 2 back buffers;
	 * con doble buffer se dibuja en uno mientras el otro se muestra
	 */
	private J2DM_Image _backBuffer0, _backBuffer1;
	
	/**
	 * back buffer que se usara para su actualizacion posterior
	 */
	private J2DM_Image _currentBuffer;
	
	/**
	 * back buffer que representa al buffer usado para dibujarse actualmente
	 */
	private J2DM_Image _drawingBuffer;
	
	private J2DM_Graphics _gBuffer;

	/**
	 * Color de fondo para el stage, al iniciar se define el color gris
	 */
	private int _bgColor;
	
	/**
	 * Referencia a la logica de datos ejecutada sobre el loop
	 */
	private J2DM_AbstractGameLoop _gameLoop;
	
	/**
	 * Entrada de teclado
	 */
	private J2DM_InputKeyboard _inputKeyBoard;

	/**
	 * Capa sobre el mecanismo principal de J2DM_AbstractGameLoop, permite suscribir componentes del teclado
	 * @see J2DM_AbstractGameLoop
	 */
	private Vector _suscribeKeyboardElements = new Vector();

	/**
	 * Capa sobre el mecanismo principal de J2DM_AbstractGameLoop, permite suscribir componentes del mouse
	 * @see J2DM_AbstractGameLoop
	 */
	private Vector _suscribeMouseElements = new Vector();

	private boolean _useDoubleBuffer;

	private boolean _flagMsgOrientation;
	private J2DM_TextField _textFieldMsgOrientation;

	/**
	 * Letterbox placement of the scaled stage on the canvas, set by changeCurrentResolution. After
	 * init they are zero offsets and the stage size, so drawing is 1:1.
	 */
	private int _offsetX, _offsetY, _widthScale, _heightScale;
	/**
	 * Ratio of on-screen pixels to stage pixels, the same on both axes except for integer
	 * rounding.
	 */
	private float _xFactorScale, _yFactorScale;
	
	/**
	 * Inicia una nueva instancia de J2DM_Stage, el constructor por ser singleton es privado
	 *
	 */
	private J2DM_Stage() {
		super();
	}
	
	/**
	 * Devuelve la unica instancia de J2DM_Stage, si no se encuentra definida se encarga de crearla
	 *
	 * @return unica instancia de J2DM_Stage
	 */
	public static J2DM_Stage getInstance(){
		// Created on first use. Later calls return the same stage.
		if(_instance==null){
			_instance = new J2DM_Stage();
		}
		return _instance;
	}
	
	/**
	 * Componentes necesarios para el uso del stage, mantiene la referencia al loop y 
	 * los ancho y alto admisibles para el dibujo, más la estructura del contenedor (capas)
	 *  
	 * @param gameLoop			loop con el renderizado de los elementos del juego
	 * 
	 * @param width				ancho de la superficie de dibujo
	 * @param height			alto de la superficie de dibujo
	 * 
	 * @param canvasScreen		canvas sobre el cual se realizara el renderizado
	 * final del GameLoop
	 * 
	 * @param useDoubleBuffer	no se usa, el stage siempre usa doble buffer
	 */
	public void init(J2DM_AbstractGameLoop gameLoop, int width, int height,
			J2DM_CanvasScreen canvasScreen, boolean useDoubleBuffer){
		// The parameter is ignored; double buffering is always on.
		_useDoubleBuffer = true;
		_gameLoop = gameLoop;
		_offsetX = 0;
		_offsetY = 0;
		_widthScale = width;
		_heightScale = height;
		_xFactorScale = 1;
		_yFactorScale = 1;

		//CAPAS
		//background, middle, foreground
		addChild(new J2DM_Layer());
		addChild(new J2DM_Layer());
		addChild(new J2DM_Layer());
		
		//interface
		addChild(new J2DM_Layer());
		
		//capa de cargador de recursos
		addChild(new J2DM_Layer());
		//capa de sistema
		addChild(new J2DM_Layer());
		
		_width = width;
		_height = height;
		
		_backBuffer0 = new J2DM_Image(
				J2DM_Image.getDefaultType(), _width, _height);

		if (_useDoubleBuffer){
			_backBuffer1 = new J2DM_Image(
					J2DM_Image.getDefaultType(), _width, _height);
		}

		// Default background is grey until setBgColor is called.
		_bgColor = 0xAAAAAA;

		if (canvasScreen==null){
			_canvasScreen = new J2DM_CanvasScreen();
		}else{
			_canvasScreen = canvasScreen;
		}

		_inputKeyBoard = J2DM_InputKeyboard.getInstance();

		_flagMsgOrientation = false;
		
		// Called last, after the buffers, canvas and keyboard are set.
		suscribeUpdate();
	}

	/**
	 * Keeps the stage aspect ratio and fits it inside the canvas, centred. Example: canvas
	 * 480x800, stage 240x320 gives 480x640 at offset (0,80), factor 2.0. Canvas 800x480 gives
	 * 360x480 at offset (220,0), factor 1.5. Both values must be non-zero.
	 */
	public void changeCurrentResolution(int widthValue, int heightValue){
		// This width stays as the scaled width when the height fits. The height read on the next
		// line is always replaced.
		_widthScale = _canvasScreen.getCurrentWidth();
		_heightScale = _canvasScreen.getCurrentHeight();

		_heightScale = (int)(1.0*_canvasScreen.getCurrentWidth()/widthValue*heightValue);
		// When the stage scaled to full width is too tall, it is fitted to the canvas height
		// instead and the width is derived from it.
		if (_heightScale>_canvasScreen.getCurrentHeight()){
			_heightScale = _canvasScreen.getCurrentHeight();
			_widthScale = (int)(1.0*_canvasScreen.getCurrentHeight()/heightValue*widthValue);
		}
		
		_width = widthValue;
		_height = heightValue;

		// New buffers are not drawn on until the next update. Until then the current buffer still
		// points to the old, differently sized image.
		_backBuffer0 = new J2DM_Image(
				J2DM_Image.getDefaultType(), _width, _height);

		if (_useDoubleBuffer){
			_backBuffer1 = new J2DM_Image(
					J2DM_Image.getDefaultType(), _width, _height);
		}

		_offsetX = (_canvasScreen.getCurrentWidth()-_widthScale)/2;
		_offsetY = (_canvasScreen.getCurrentHeight()-_heightScale)/2;

		_xFactorScale = 1.f*_widthScale/_width;
		_yFactorScale = 1.f*_heightScale/_height;
	}
	
	/**
	 * Devuelve el buffer actualmente en ejecucion
	 *
	 * @return J2DM_Image actual
	 */
	public J2DM_Image getCurrentBuffer(){
		return _currentBuffer;
	}

	/**
	 *
	 * @return La superficie de dibujo actual del stage
	 */
	public J2DM_CanvasScreen getCanvasScreen(){
		return _canvasScreen;
	}
	
	/**
	 * Delega el evento de cierre en la superficie de dibujo del celular
	 * @see J2DM_CanvasScreen
	 */
	public boolean onCloseVserv(){
		return _canvasScreen.onCloseVserv();
	}


	public boolean getUseDoubleBuffer(){
		return _useDoubleBuffer;
	}

	/**
	 * Indica si el stage esta listo para dibujar
	 * @return boolean
	 *
	 * true si esta listo, false si todavia no puede
	 */
	public boolean isReady(){
		// false before init, because the canvas is null until then.
		if (_canvasScreen!=null) {
			return _canvasScreen.isReady();
		}
		return false;
	}

	public boolean getFlagMsgOrientation(){
		return _flagMsgOrientation;
	}

	public void setFlagMsgOrientation(boolean value, String fontName, String textMsgOrientation){
		_flagMsgOrientation = value;

		// A new text field is made on every call, even when value is false.
		_textFieldMsgOrientation = new J2DM_TextField(fontName, textMsgOrientation);
		_textFieldMsgOrientation.setAnchorX(J2DM_Graphics.HCENTER);
		_textFieldMsgOrientation.setAnchorY(J2DM_Graphics.VCENTER);
	}

	public int getOffsetX(){
		return _offsetX;
	}
	public int getOffsetY(){
		return _offsetY;
	}
	public int getWidthScale(){
		return _widthScale;
	}
	public int getHeightScale(){
		return _heightScale;
	}

	public float getXFactorScale(){
		return _xFactorScale;
	}
	public float getYFactorScale(){
		return _yFactorScale;
	}

	public int getCurrentWidth(){
		return _canvasScreen.getCurrentWidth();
	}
	public int getCurrentHeight(){
		return _canvasScreen.getCurrentHeight();
	}
	public int getWidth(){
		return _width;
	}
	public int getHeight(){
		return _height;
	}
	
	/**
	 * Devuelve el color de fondo que se usa para limpiar la superficie de dibujo
	 * @return int con el color
	 */
	public int getBgColor(){
		return _bgColor;
	}
	
	/**
	 * Define el color de fondo del stage
	 * @param bgColor
	 */
	public void setBgColor(int bgColor){
		_bgColor = bgColor;
	}
	
	/**
	 * Devuelve el index de la capa a la cual pertece el elemento buscado
	 *
	 * @param element
	 * @return int index de la capa
	 */
	private int getLayerByElement(J2DM_Display element){
		// Returns the lowest layer that contains the element, or -1 when none does.
		for (int i=0; i<_elements.size(); i++){
			J2DM_Layer layer = (J2DM_Layer)_elements.elementAt(i);
			if (layer.contains(element)){
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Añade un elemento al Stage, el elemento se debe inscribir en el layer definido por parámetro.
	 *
	 * @param element
	 * elemento a inscribir en la capa
	 *
	 * @param layerId
	 * index de la layer en donde se inscribirá el elemento
	 *
	 * @see J2DM_Display
	 *
	 * @return true en caso de insertar el elemento y false en otros casos
	 */
	public boolean addElement(J2DM_Display element, int layerId){
		// Only the upper bound is checked. Callers must pass a layerId of 0 or more.
		if (layerId>=_elements.size()){
			J2DM_Console.getInstance().addLog("J2DM_Stage::addElement",
				"layerId is out of range", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}else if(_elements.elementAt(layerId)==null){
			J2DM_Console.getInstance().addLog("J2DM_Stage::addElement",
				"the layer is null", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}
		return ((J2DM_Layer)_elements.elementAt(layerId)).addChild(element);
	}
	
	/**
	 * Quita el elemento definido por parametro del Stage
	 *
	 * @param element
	 * elemento a eliminar
	 *
	 * @return boolean
	 * true en caso de eliminar el elemento y false en otros casos
	 */
	public boolean removeElement(J2DM_Display element){
		return removeElement(element, -1);
	}
	
	/**
	 * Quita el elemento definido por parametro del Stage si el index es especificado a un layerId <br/><br/>
	 * En caso de estar especificado a un valor negativo buscará sobre todos los layers por
	 * el elemento especificado
	 *
	 * @param element
	 * elemento a eliminar
	 *
	 * @param layerId
	 * index de la layer en donde se encontrará el elemento
	 *
	 * @return boolean
	 * true en caso de eliminar el elemento y false en otros casos
	 */
	public boolean removeElement(J2DM_Display element, int layerId){
		// A negative layerId means the element is looked for in all layers.
		if (layerId>=_elements.size()){
			J2DM_Console.getInstance().addLog("J2DM_Stage::removeElement",
				"layerId is out of range", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}else if(layerId<0){
			layerId = getLayerByElement(element);
			if (layerId<0){
				J2DM_Console.getInstance().addLog("J2DM_Stage::removeElement",
				"the element doesn't exist", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
				return false;
			}
		}
		if(_elements.elementAt(layerId)==null){
			J2DM_Console.getInstance().addLog("J2DM_Stage::removeElement",
				"the layer is null", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}
		return ((J2DM_Layer)_elements.elementAt(layerId)).removeChild(element);
	}
	
	/**
	 * Busca un elemento en el Stage con el nombre definido por una cadena de
	 * caracteres aceptados como un nombre de metodo Java
	 * 
	 * @see J2DM_StringTools#validateString
	 * 
	 * @param name
	 * cadena de caracteres con el nombre del elemento
	 * 
	 * @param layerId
	 * index de la capa en donde se desea buscar, puede ser especificado a -1 para buscar en toda la jerarquia del Stage
	 * 
	 * @return
	 * J2DM_Display en caso de encontrarse o null en caso contrario
	 */
	public J2DM_Display getElementByName(String name, int layerId){
		// The name is checked before any lookup; an invalid name returns null.
		if(!J2DM_StringTools.validateString(name)){
			J2DM_Console.getInstance().addLog("J2DM_Stage::getElementByName",
				"Element name isn't a valid name", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return null;
		}
		if (layerId>=_elements.size()){
			J2DM_Console.getInstance().addLog("J2DM_Stage::getElementByName",
				"layerId is out of range", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return null;
		}else if(layerId>=0){
			J2DM_Layer layer = (J2DM_Layer)_elements.elementAt(layerId);
			return layer.getChildByName(name);
		}else{
			// Searches from layer 0 upward, so the lowest layer wins when names repeat.
			int i, cant = _elements.size();
			for (i=0; i<cant; i++){
				J2DM_Layer layer = (J2DM_Layer)_elements.elementAt(i);
				J2DM_Display element = layer.getChildByName(name);
				if (element!=null){
					return element;
				}
			}
		}
		J2DM_Console.getInstance().addLog("J2DM_Stage::getElementByName",
				"Element doesn't exist", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return null;
	}

	public void destroy(){
	}
	
	/**
	 * Metodo principal de la clase Stage, organiza todos los elementos
	 * de datos por capas ya asignados. <br/>
	 * Este metodo es ejecutado por el GameLoop
	 */
	public void update(){
		// Alternates between the two back buffers. The buffer being drawn is never the one paint()
		// shows.
		_drawingBuffer = getNextBuffer();

		//seteo las graficas con las que voy a dibujar el buffer actual
		_gBuffer = _drawingBuffer.getGraphics();
		_gBuffer.setColor(_bgColor);
		_gBuffer.fillRect(0, 0, _width, _height);

		// The orientation message can only be on after setFlagMsgOrientation, which also creates
		// the text field. So the text field is never null here.
		if (!_flagMsgOrientation){

			//dibujo todos los elementos
			super.draw(_gBuffer);

		}else{

			// Normal drawing goes on while the stage size equals the canvas size. Any mismatch
			// shows only the message.
			if(_width==_canvasScreen.getCurrentWidth() &&
					_height==_canvasScreen.getCurrentHeight()){
				//dibujo todos los elementos
				super.draw(_gBuffer);
				
			}else{
				_gBuffer.setColor(_bgColor);
				_gBuffer.fillRect(0, 0, _height, _width);

				_textFieldMsgOrientation.setX(_canvasScreen.getCurrentWidth()/2);
				_textFieldMsgOrientation.setY(_canvasScreen.getCurrentHeight()/2);
				_textFieldMsgOrientation.draw(_gBuffer);
			}
		}
		

		//actualizo el buffer a mostrar en pantalla
		_currentBuffer = _drawingBuffer;

		//posiblemente este en un backbuffer, por lo que mando a pedir
		//la imagen que debe mostrar el canvas
		_canvasScreen.refreshScreen(_offsetX, _offsetY, _widthScale, _heightScale);
	}
	
	/**
	 * Devuelve el buffer que se usara en el proximo update
	 * @return J2DM_Image usada en el proximo update
	 */
	private J2DM_Image getNextBuffer(){
		// Before the first update _currentBuffer is null, so _backBuffer0 is used first.
		if (!_useDoubleBuffer){
			return _backBuffer0;
		}
		if (_currentBuffer==_backBuffer0){
			return _backBuffer1;
		}
		return _backBuffer0;
	}
	
	/**
	 * Draws unscaled at 0,0. There is nothing to draw before the first update().
	 */
	public void paint(J2DM_Graphics g){
		J2DM_Image.drawImageOverGraphics(g, _currentBuffer, 0, 0, J2DM_Graphics.LEFT, J2DM_Graphics.TOP);
	}

	public boolean supportTouch(){
		return _canvasScreen.supportTouch();
	}

	public void setSupportTouch(boolean value){
		_canvasScreen.setSupportTouch(value);
	}


	/**
	 * Permite suscribir a un objeto para poder escuchar los eventos directamente del
	 * loop, esto no es mas que una capa sobre el mecanismo principal de J2DM_AbstractGameLoop
	 * @see J2DM_AbstractGameLoop
	 * @param element
	 * @return
	 * true en caso de suscribirse o false en otro caso
	 */
	public boolean suscribeKeyboardElement(IListenKeyboard element){
		if (element==null){
			J2DM_Console.getInstance().addLog("J2DM_Stage::suscribeElement",
				"The Element is null", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}
		
		// Duplicates are found by identity (==), not equals(), so one object is subscribed at most
		// once.
		int i, cant = _suscribeKeyboardElements.size();
		for (i=0; i<cant; i++){
			if (element==_suscribeKeyboardElements.elementAt(i)){
				J2DM_Console.getInstance().addLog("J2DM_Stage::suscribeElement",
					"The Element already exists", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
				return false;
			}
		}
		_suscribeKeyboardElements.addElement(element);
		return true;
	}
	

	public boolean unsuscribeKeyboardElement(IListenKeyboard element){
		if (element==null){
			J2DM_Console.getInstance().addLog("J2DM_Stage::unsuscribeElement",
				"Null Element", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}
		int i, cant = _suscribeKeyboardElements.size();
		for (i=0; i<cant; i++){
			if (_suscribeKeyboardElements.elementAt(i)==element){
				_suscribeKeyboardElements.removeElementAt(i);
				return true;
			}
		}
		// An element that was not subscribed returns false without logging.
		return false;
	}
	
	public void deleteSuscribeKeyboardElements(){
		_suscribeKeyboardElements.removeAllElements();
	}
	
	/**
	 * Copia de los elementos suscritos al teclado: un elemento puede
	 * desuscribirse mientras se le avisa de una tecla
	 */
	private Object[] getKeyboardElements(){
		Object[] elements = new Object[_suscribeKeyboardElements.size()];
		_suscribeKeyboardElements.copyInto(elements);
		return elements;
	}
	
	/**
	 * Order of notice: key state, then the game loop, then subscribers in the order they
	 * subscribed.
	 */
	public void keyPressed(int keyCode){
		_inputKeyBoard.keyPressed(keyCode);
		char charKey = J2DM_KeyCodes.getInstance().getCharFromKeyCode(keyCode);
		_gameLoop.keyPressed(charKey);
		
		Object[] elements = getKeyboardElements();
		for (int i=0; i<elements.length; i++){
			((IListenKeyboard)elements[i]).keyPressed(charKey);
		}
	}
	
	public void keyReleased(int keyCode){
		_inputKeyBoard.keyReleased(keyCode);
		char charKey = J2DM_KeyCodes.getInstance().getCharFromKeyCode(keyCode);
		_gameLoop.keyReleased(charKey);
		
		Object[] elements = getKeyboardElements();
		for (int i=0; i<elements.length; i++){
			((IListenKeyboard)elements[i]).keyReleased(charKey);
		}
	}

	/**
	 * Repeats do not touch the keyboard input state, only the listeners.
	 */
	public void keyRepeated(int keyCode){
		char charKey = J2DM_KeyCodes.getInstance().getCharFromKeyCode(keyCode);
		_gameLoop.keyRepeated(charKey);
		
		Object[] elements = getKeyboardElements();
		for (int i=0; i<elements.length; i++){
			((IListenKeyboard)elements[i]).keyRepeated(charKey);
		}
	}
	
	/**
	 * Special keys are passed on as raw key codes, not mapped to a char.
	 */
	public void specialKeyPressed(int keyCode){
		_inputKeyBoard.keyPressed(keyCode);

		_gameLoop.specialKeyPressed(keyCode);
		
		Object[] elements = getKeyboardElements();
		for (int i=0; i<elements.length; i++){
			((IListenKeyboard)elements[i]).specialKeyPressed(keyCode);
		}
	}
	
	public void specialKeyReleased(int keyCode){
		_inputKeyBoard.keyReleased(keyCode);
		_gameLoop.specialKeyReleased(keyCode);
		
		Object[] elements = getKeyboardElements();
		for (int i=0; i<elements.length; i++){
			((IListenKeyboard)elements[i]).specialKeyReleased(keyCode);
		}
	}

	public void specialKeyRepeated(int keyCode){
		_gameLoop.specialKeyRepeated(keyCode);

		Object[] elements = getKeyboardElements();
		for (int i=0; i<elements.length; i++){
			((IListenKeyboard)elements[i]).specialKeyRepeated(keyCode);
		}
	}

	/**
	 * Permite suscribir a un objeto para poder escuchar los eventos directamente del
	 * loop, esto no es mas que una capa sobre el mecanismo principal de J2DM_AbstractGameLoop
	 * @see J2DM_AbstractGameLoop
	 * @param element
	 * @return
	 * true en caso de suscribirse o false en otro caso
	 */
	public boolean suscribeMouseElement(IMouseCapture element){
		if (element==null){
			J2DM_Console.getInstance().addLog("J2DM_Stage::suscribeMouseElement",
				"The Element is null", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}

		// Same identity rule as the keyboard list.
		int i, cant = _suscribeMouseElements.size();
		for (i=0; i<cant; i++){
			if (element==_suscribeMouseElements.elementAt(i)){
				J2DM_Console.getInstance().addLog("J2DM_Stage::suscribeMouseElement",
					"The Element already exists", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
				return false;
			}
		}
		_suscribeMouseElements.addElement(element);
		return true;
	}
	

	public boolean unsuscribeMouseElement(IMouseCapture element){
		if (element==null){
			J2DM_Console.getInstance().addLog("J2DM_Stage::unsuscribeMouseElement",
				"Null Element", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}
		int i, cant = _suscribeMouseElements.size();
		for (i=0; i<cant; i++){
			if (_suscribeMouseElements.elementAt(i)==element){
				_suscribeMouseElements.removeElementAt(i);
				return true;
			}
		}
		return false;
	}
	
	public void deleteSuscribeMouseElements(){
		_suscribeMouseElements.removeAllElements();
	}

	/**
	 * The copy lets a handler subscribe or unsubscribe while this loop runs.
	 */
	public void onMouseDown(int x, int y){
		int i, cant = _suscribeMouseElements.size();
		Object[] array = new Object[cant];
		_suscribeMouseElements.copyInto(array);
		
		for (i=0; i<cant; i++){
			if (array[i] instanceof IMouseCapture){
			
				IMouseCapture element = (IMouseCapture)array[i];
				// Every subscriber gets the stage-wide event, whatever its bounds, enabled or
				// visible state.
				element.onMouseDownStage(x, y);

				J2DM_Rect rect = element.getBounds();
				// Bounds are inclusive on both edges, so a rect 10 wide at x=0 takes x from 0 to
				// 10. Coordinates are used as received, with no offset or scale applied.
				if (rect!=null &&
						element.getEnable() &&
						element.getVisible() &&
						x>=rect._x && x<=rect._x+rect._width &&
						y>=rect._y && y<=rect._y+rect._height){
					element.onMouseDown(x, y);
				}
			}
		}
	}
	
	public void onMouseUp(int x, int y){
		int i, cant = _suscribeMouseElements.size();
		Object[] array = new Object[cant];
		_suscribeMouseElements.copyInto(array);

		for (i=0; i<cant; i++){
			if (array[i] instanceof IMouseCapture){
				IMouseCapture element = (IMouseCapture)array[i];
				// Every subscriber gets the stage-wide release, even one that was never pressed.
				element.onMouseUpStage(x, y);
				
				J2DM_Rect rect = element.getBounds();
				if (rect!=null &&
						element.getEnable() &&
						element.getVisible() &&
						element.isPressed() &&
						x>=rect._x && x<=rect._x+rect._width &&
						y>=rect._y && y<=rect._y+rect._height){
					element.onMouseUp(x, y);
				}
			}
		}
	}

	public void onMouseMove(int x, int y){
		int i, cant = _suscribeMouseElements.size();
		Object[] array = new Object[cant];
		_suscribeMouseElements.copyInto(array);

		for (i=0; i<cant; i++){
			if (array[i] instanceof IMouseCapture){
				IMouseCapture element = (IMouseCapture)array[i];
				// No bounds check: a pressed element keeps getting moves after the pointer leaves
				// it.
				if (element.isPressed() &&
						element.getEnable() &&
						element.getVisible()){
					element.onMouseMove(x, y);
				}
			}
		}
	}

	public void activateTouchKeyboard(){
		_canvasScreen.activateTouchKeyboard();
	}

	public void deactivateTouchKeyboard(){
		_canvasScreen.deactivateTouchKeyboard();
	}

	public void setOrientationScreen(int orientation){
		_canvasScreen.setOrientationScreen(orientation);
	}

}
