/*
 * Bridges the MIDP canvas to the shared J2DM_Stage: paint hands the device Graphics to the stage
 * through a reused J2DM_Graphics wrapper, pointer callbacks become stage mouse events, and key
 * callbacks are sorted into game-action codes, code 8 and character keys. Every visibility or
 * pause callback sets the game loop's pause flag.
 */
package tv.evlenex.j2dm.platform;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.stage.J2DM_Stage;

public class J2DM_CanvasScreen extends GameCanvas{
	
	private J2DM_Graphics			_graphics;
	private J2DM_Stage				_stage;
	private boolean					_supportTouch;
	
	
	//Constructor
	public J2DM_CanvasScreen(){
		// Passing false keeps key events reaching keyPressed, keyReleased and keyRepeated rather
		// than suppressing them.
		super(false);
		
		setFullScreenMode(true);
		_graphics = new J2DM_Graphics();
		_stage = J2DM_Stage.getInstance();
		
		//default config
		_supportTouch = false;
	}
	

	public boolean onCloseVserv() {
		return false;
	}

	
	public boolean isReady(){
		return true;
	}
	
	
	//
	// Canvas methods;
	//
	
	public void paint(Graphics g) {
		// The wrapper is rebound on every paint before the stage draws, so the stage always draws
		// onto the Graphics of the current paint call.
		_graphics.setGraphics(g);
		_stage.paint(_graphics);
	}
	
	public void refreshScreen(int offsetX, int offsetY, int widthScale, int heightScale){
		// Only schedules a repaint of the whole canvas; the offset and scale arguments do not
		// change what is drawn.
		repaint();
	}
	

	public int getCurrentWidth(){
		return getWidth();
	}
	
	
	public int getCurrentHeight(){
		return getHeight();
	}
	
	
	public void setSupportTouch(boolean value){
		_supportTouch = value;
	}
	
	
	public boolean supportTouch(){
		if(hasPointerEvents() && hasPointerMotionEvents()){
			return true;
		}else{
			return false;
		}
	}
	
	
	public void pointerPressed(int x, int y){
		_stage.onMouseDown(x, y);
	}

	
	public void pointerReleased(int x, int y){
		_stage.onMouseUp(x, y);
	}

	
	public void pointerDragged(int x, int y){
		_stage.onMouseMove(x, y);
	}
	
	
	public void keyPressed(int keyCode){
		// Only codes at or above -7 are tested for game actions; lower codes skip straight to the
		// code-8 and character checks.
		if(keyCode >= -7){
			int actionKey = getGameAction(keyCode);
			// Game actions map to special codes UP 0, DOWN 1, LEFT 2, RIGHT 3, FIRE 4, and the raw
			// code is also sent as a normal key when J2DM_KeyCodes maps it to a character other
			// than '|'. For example a mapped LEFT key yields keyPressed(code) then
			// specialKeyPressed(2), while UP and FIRE send the special code first.
			switch(actionKey){
				case Canvas.UP:
					_stage.specialKeyPressed(0);
					if(J2DM_KeyCodes.getInstance().getCharFromKeyCode(keyCode) != '|' ){
						_stage.keyPressed(keyCode);
					}
					return;
				case Canvas.LEFT:
					if(J2DM_KeyCodes.getInstance().getCharFromKeyCode(keyCode) != '|' ){
						_stage.keyPressed(keyCode);
					}
					_stage.specialKeyPressed(2);
					return;
				case Canvas.DOWN:
					if(J2DM_KeyCodes.getInstance().getCharFromKeyCode(keyCode) != '|' ){
						_stage.keyPressed(keyCode);
					}
					_stage.specialKeyPressed(1);
					return;
				case Canvas.RIGHT:
					if(J2DM_KeyCodes.getInstance().getCharFromKeyCode(keyCode) != '|' ){
						_stage.keyPressed(keyCode);
					}
					_stage.specialKeyPressed(3);
					return;
				case Canvas.FIRE:
					_stage.specialKeyPressed(4);
					if(J2DM_KeyCodes.getInstance().getCharFromKeyCode(keyCode) != '|' ){
						_stage.keyPressed(keyCode);
					}
					return;
			}	
		}
		if (keyCode == 8) {
			_stage.specialKeyPressed(8);
			return;
		}
		// Other keys go to keyPressed when they map to a character other than '|'; otherwise the
		// raw code itself is sent as a special key.
		if(J2DM_KeyCodes.getInstance().getCharFromKeyCode(keyCode) != '|'){
			_stage.keyPressed(keyCode);
		}else{
			_stage.specialKeyPressed(keyCode);
			
		}
	}
	
	
	public void keyReleased(int keyCode){
		// Here game-action keys report only their special code, never keyReleased, and there is no
		// lower bound on the key code.
		int actionKey = getGameAction(keyCode);
		switch(actionKey){
			case Canvas.UP:
				_stage.specialKeyReleased(0);
				return;
			case Canvas.LEFT:
				_stage.specialKeyReleased(2);
				return;
			case Canvas.DOWN:
				_stage.specialKeyReleased(1);
				return;
			case Canvas.RIGHT:
				_stage.specialKeyReleased(3);
				return;
			case Canvas.FIRE:
				_stage.specialKeyReleased(4);
				return;
		}
		if (keyCode == 8) {
			_stage.specialKeyReleased(8);
			return;
		}
		if(J2DM_KeyCodes.getInstance().getCharFromKeyCode(keyCode) != '|'){
			_stage.keyReleased(keyCode);
		}else{
			_stage.specialKeyReleased(keyCode);
		}
	}
	
	
	public void keyRepeated(int keyCode){
		int actionKey = getGameAction(keyCode);
		switch(actionKey){
			case Canvas.UP:
				_stage.specialKeyRepeated(0);
				return;
			case Canvas.LEFT:
				_stage.specialKeyRepeated(2);
				return;
			case Canvas.DOWN:
				_stage.specialKeyRepeated(1);
				return;
			case Canvas.RIGHT:
				_stage.specialKeyRepeated(3);
				return;
			case Canvas.FIRE:
				_stage.specialKeyRepeated(4);
				return;
		}
		if (keyCode == 8) {
			_stage.specialKeyRepeated(8);
			return;
		}
		if(J2DM_KeyCodes.getInstance().getCharFromKeyCode(keyCode) != '|'){
			_stage.keyRepeated(keyCode);
		}else{
			_stage.specialKeyRepeated(keyCode);
		}
	}
	
	
	public void pauseApp(){
		// Each lifecycle hook here only sets the pause flag; this class never clears it.
		J2DM_AbstractGameLoop.setPauseOn();
	}
	
	
	public void showNotify(){
		J2DM_AbstractGameLoop.setPauseOn();
	}
	
	
	public void showNotifys60(){
		J2DM_AbstractGameLoop.setPauseOn();
	}
	
	
	public void hideNotify(){
		J2DM_AbstractGameLoop.setPauseOn();
		
	}


	public void activateTouchKeyboard() {
		
	}


	public void deactivateTouchKeyboard() {
		
	}


	public void setOrientationScreen(int orientation) {
		
	}
	
}
