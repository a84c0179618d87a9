/*
 * Keyboard-driven grid menu that adds a 2D array of buttons and an optional background as children
 * of one display container. It keeps one cell as the current selection. init registers the menu as
 * a keyboard listener on the stage. specialKeyPressed moves the selection on arrow codes and
 * presses the selected button on fire, and setIndButtonSelect switches the roll-out/roll-over look
 * between cells. show and hide put the container on or take it off the stage's interface layer,
 * and destroy unsubscribes, destroys every button and hides the menu.
 */
package tv.evlenex.j2dm.display.ui;

import tv.evlenex.j2dm.display.J2DM_DisplayContainer;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.system.input.IListenKeyboard;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class J2DM_SimpleMenu extends J2DM_DisplayContainer implements IListenKeyboard {
	
	protected J2DM_Sprite 			_backGround;
	/**
	 * Indexed as [row][column]. Each row is walked using the length of row 0, so every row must be
	 * at least that long; null slots are allowed as gaps.
	 */
	protected J2DM_GenericButton 	_buttons[][];
	/**
	 * Column (X) and row (Y) of the selected cell, always read as _buttons[Y][X].
	 */
	protected int 					_indButtonSelectX, _indButtonSelectY;		
	/**
	 * Tracks whether the menu is on the stage, so show and hide add or remove it only once.
	 */
	protected boolean 				_inStage;
	/**
	 * Static, so it is shared by every menu. When true, no cell gets the roll-over look, though
	 * keys still move the selection.
	 */
	protected static boolean		_touchDevice = false;
	
	/**
	 * @param buttons
	 * @param backGround
	 */
	public J2DM_SimpleMenu(J2DM_GenericButton buttons[][], J2DM_Sprite backGround, String name) {		
		super(name);
		init(new J2DM_Point(0,0), buttons, backGround);
	}

	/**
	 * @param buttons
	 * @param backGround
	 * @param buttonSel - x; y
	 */
	public J2DM_SimpleMenu(J2DM_GenericButton buttons[][], J2DM_Sprite backGround, J2DM_Point buttonSel, String name) {
		super(name);
		init(buttonSel, buttons, backGround);
	}
	
	/**
	 * @param buttons
	 * @param backGround
	 */
	public J2DM_SimpleMenu(J2DM_GenericButton buttons[][], J2DM_Sprite backGround) {	
		init(new J2DM_Point(0,0), buttons, backGround);
	}

	/**
	 * @param buttons
	 * @param backGround
	 * @param buttonSel - x; y
	 */
	public J2DM_SimpleMenu(J2DM_GenericButton buttons[][], J2DM_Sprite backGround, J2DM_Point buttonSel) {
		init(buttonSel, buttons, backGround);
	}

	public static void setTouchDevice(boolean b){
		_touchDevice = b;
	}
	
	public static boolean getTouchDevice(){
		return _touchDevice;
	}
	
	
	
	/**
	 * @param buttons
	 * @param backGround
	 */
	protected void init(J2DM_Point buttonSel, J2DM_GenericButton buttons[][], J2DM_Sprite backGround) {
		_inStage = false;
		_buttons = buttons;
		// protection
		if (_buttons == null) {
			J2DM_Console.getInstance().addLog("J2DM_SimpleMenu::init", "Null buttons", J2DM_ConsoleMessageTypes.ERROR);			
			return;
		}

		// The background is added before any button, so it is the first child.
		_backGround = backGround;
		if (_backGround != null)
			addChild(_backGround);

		// for each slot in the array..
		for (int i = 0; i < _buttons.length; i++) {
			for (int j = 0; j < _buttons[0].length; j++) {
				if (_buttons[i][j] != null) {
					addChild(_buttons[i][j]);					
				}
			}
		}
		// The point's coordinates are crossed over: its x picks the row and its y the column, so a
		// point (1,2) selects _buttons[1][2].
		_indButtonSelectX = (int) buttonSel.getY();
		_indButtonSelectY = (int) buttonSel.getX();
		// On a non-touch device the starting cell is highlighted; an empty starting cell leaves
		// nothing highlighted.
		if ((!_touchDevice) && (_buttons[_indButtonSelectY][_indButtonSelectX] != null))
			_buttons[_indButtonSelectY][_indButtonSelectX].setRollOver();
		
		J2DM_Stage.getInstance().suscribeKeyboardElement(this);
		
	}


	public void destroy() {
		super.destroy();
		
		// Keyboard events stop here, before _buttons is nulled below, because specialKeyPressed
		// reads _buttons on every key.
		J2DM_Stage.getInstance().unsuscribeKeyboardElement(this);
	
		_backGround = null;
		if (_buttons != null) {
			for (int i = 0; i < _buttons.length; i++) {
				for (int j = 0; j < _buttons[0].length; j++) {
					if (_buttons[i][j] != null) {
						_buttons[i][j].destroy();
						_buttons[i][j] = null;
					}
				}
			}
		}
		_buttons = null;
		
		// Removes the container from the interface layer only if show had added it.
		hide();
	}

	/**
	 * Takes the row first, then the column. The old cell is rolled out before the range check, so
	 * an index past the last row or column keeps the old indices.
	 */
	public void setIndButtonSelect(int indButtonSelectY, int indButtonSelectX) {
		if (_buttons[_indButtonSelectY][_indButtonSelectX] != null)
			_buttons[_indButtonSelectY][_indButtonSelectX].setRollOut();
		if ((indButtonSelectX < _buttons[0].length)
				&& (indButtonSelectY < _buttons.length)) {
			_indButtonSelectX = indButtonSelectX;
			_indButtonSelectY = indButtonSelectY;
			if ((!_touchDevice) && (_buttons[_indButtonSelectY][_indButtonSelectX] != null))
				_buttons[_indButtonSelectY][_indButtonSelectX].setRollOver();
		}
	}

	public int getIndButtonSelectX() {
		return _indButtonSelectX;
	}

	public int getIndButtonSelectY() {
		return _indButtonSelectY;
	}

	//implementacion de los comportamiento de IListenKeyboard
	public void keyPressed(char key) {
	}

	public void keyReleased(char key) {
	}

	public void keyRepeated(char key){		
	}

	/**
	 * Codes 0 to 3 move the selection up, down, left and right, and 4 presses the selected button;
	 * other codes do nothing. Up and down move straight when that neighbour exists and is enabled,
	 * otherwise they jump to the first enabled button of the target row. Left and right have no
	 * such fallback and stop at a gap or a disabled button.
	 */
	public void specialKeyPressed(int keyCode) {
		int maxx = _buttons[0].length;
		int maxy = _buttons.length;
		switch (keyCode) {

		// up
		case 0:
			if ((_indButtonSelectY - 1 >= 0)&&
					(_buttons[_indButtonSelectY - 1][_indButtonSelectX] != null)  
					&&(_buttons[_indButtonSelectY - 1][_indButtonSelectX].getEnable())) {
				setIndButtonSelect(_indButtonSelectY-1, _indButtonSelectX);
			}else{
				// Example: at row 1, column 2 with _buttons[0][2] null, row 0 is scanned from
				// column 0 and its first enabled button, say column 1, becomes the selection; -1
				// leaves the selection unchanged.
				int indX = getIFirstXFillSlotFromY(_indButtonSelectX, _indButtonSelectY-1);
				if (indX >= 0){
					setIndButtonSelect(_indButtonSelectY-1, indX);
				}
			}
			break;

		// down
		case 1:
			if ((_indButtonSelectY + 1 < maxy) 
					&& (_buttons[_indButtonSelectY + 1][_indButtonSelectX] != null)
					&&(_buttons[_indButtonSelectY + 1][_indButtonSelectX].getEnable())) {
				setIndButtonSelect(_indButtonSelectY+1, _indButtonSelectX);
			}else{
				int indX = getIFirstXFillSlotFromY(_indButtonSelectX, _indButtonSelectY+1);
				if (indX >= 0)
					setIndButtonSelect(_indButtonSelectY+1, indX);
			}			
			break;

		// left
		case 2:
			if ((_indButtonSelectX - 1 >= 0) 
					&& (_buttons[_indButtonSelectY][_indButtonSelectX - 1] != null)
					&&(_buttons[_indButtonSelectY][_indButtonSelectX - 1].getEnable()))
				setIndButtonSelect(_indButtonSelectY, _indButtonSelectX - 1);			
			break;

		// right
		case 3:
			if ((_indButtonSelectX + 1 < maxx) 
					&& (_buttons[_indButtonSelectY][_indButtonSelectX + 1] != null)
					&&(_buttons[_indButtonSelectY][_indButtonSelectX + 1].getEnable()))
				setIndButtonSelect(_indButtonSelectY,_indButtonSelectX + 1);			
			break;

		// fire
		case 4:
			// Fire checks only that the cell is filled, not getEnable.
			if (_buttons[_indButtonSelectY][_indButtonSelectX] != null)
				_buttons[_indButtonSelectY][_indButtonSelectX].setPressed();
			break;

		}
	}

	public void specialKeyReleased(int keyCode) {		
	}

	public void specialKeyRepeated(int keyCode) {		
	}
	
	/**
	 * Obtiene el indice del primer elemento enabled para una Y del array
	 * de botones del menu
	 */
	private int getIFirstXFillSlotFromY(int x, int y){
		int maxx = _buttons[0].length;
		int maxy = _buttons.length;
		if ((y < 0)||(y >= maxy))
			return -1;
		for (int i = 0; i < maxx; i++){
			if ((_buttons[y][i] != null)&&
					(_buttons[y][i].getEnable()))
				return i;
		}		
		return -1;
	}
		
	public void show(){
		if (!_inStage){
			_inStage = true;
			J2DM_Stage.getInstance().addElement(this, J2DM_StageLayerTypes.INTERFACE);
		}
	}
	
	public void hide(){
		if (_inStage){
			_inStage = false;
			J2DM_Stage.getInstance().removeElement(this, J2DM_StageLayerTypes.INTERFACE);
		}
	}

	
	
	

}
