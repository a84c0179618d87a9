/*
 * Pops up score numbers at given positions, using a fixed pool of number fields built in the
 * constructor. showScore takes the first free field, sets its value and position, starts its frame
 * countdown and adds it to the stage's foreground layer. The manager subscribes itself to the game
 * loop. Each update counts the active fields down and removes and frees a field when its countdown
 * runs out. destroy removes the fields still on screen, destroys the whole pool and unsubscribes.
 */
package tv.evlenex.j2dm.gameplay;

import tv.evlenex.j2dm.core.ICommonBehavior;
import tv.evlenex.j2dm.core.J2DM_AbstractGameLoop;
import tv.evlenex.j2dm.display.textfield.J2DM_NumberField;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;

/**
 * Administra la cantidad de textfields disponibles
 * para ser ubicados en el level de acuerdo a los puntos
 * obtenidos
 */
public class J2DM_ManagerShowScore implements ICommonBehavior{
	
	/**
	 * Pool created up front and reused; its size never changes.
	 */
	private J2DM_NumberField _arrayTextFields[];
	/**
	 * Indica cual va a ser el tiempo que se debe renderizado el puntaje 
	 */
	private int _timeShowBalls[];
	/**
	 * Pool size, which is also the most scores that can be on screen at once.
	 */
	private int _lengthBuffer;	
	/**
	 * Countdown start value given to each field when it is claimed.
	 */
	private int _framesToShow;
	private String _fontName;
	
	public J2DM_ManagerShowScore(int lengthBuffer, int framesToShow, String fontName){
		_arrayTextFields = new J2DM_NumberField[lengthBuffer];
		_timeShowBalls = new int[lengthBuffer];		
		_fontName = fontName;
		_framesToShow = framesToShow;
		_lengthBuffer = lengthBuffer;
		for (int i = 0; i < _lengthBuffer; i++){
			// Each field is centred on its point, so the x and y passed to showScore mark the
			// middle of the number.
			_arrayTextFields[i] = new J2DM_NumberField(_fontName, 0);
			_arrayTextFields[i].setAnchorX(J2DM_Graphics.HCENTER);
			_arrayTextFields[i].setAnchorY(J2DM_Graphics.VCENTER);
			// -1 marks a slot with no running countdown.
			_timeShowBalls[i] = -1;
		}
		J2DM_AbstractGameLoop.suscribeElement(this);		
	}
	
	public void showScore(int x, int y, int score){
		J2DM_NumberField textField = getFreeTextField();
		// When every field is in use, the score is dropped without being shown.
		if (textField != null){
			textField.setTextNumber(score);
			textField.setX(x);
			textField.setY(y);
			J2DM_Stage.getInstance().addElement(textField, J2DM_StageLayerTypes.FOREGROUND);
		}
	}
	
	private J2DM_NumberField getFreeTextField(){
		for (int i = 0; i < _lengthBuffer; i++){
			if (_arrayTextFields[i].getFreeState()){
				_arrayTextFields[i].setFreeState(false);
				_timeShowBalls[i] = _framesToShow;
				return  _arrayTextFields[i]; 
			}
		}
		return null;
	}

	public void update() {
		for (int i = 0; i < _lengthBuffer; i++){
			// Example with framesToShow 3: the counter goes 3, 2, 1, 0, then -1 on the fourth
			// update. At that point the field is removed and freed, so a score stays for
			// framesToShow + 1 updates.
			if (_timeShowBalls[i] > -1){
				_timeShowBalls[i]--;
				if (_timeShowBalls[i] <= -1){
					_timeShowBalls[i] = -1;
					J2DM_Stage.getInstance().removeElement(_arrayTextFields[i], J2DM_StageLayerTypes.FOREGROUND);
					_arrayTextFields[i].setFreeState(true);
				}				
			}
		}
	}

	public void destroy() {
		for (int i = 0; i < _lengthBuffer; i++){
			// Only fields with a running countdown are on the stage, so only those are removed;
			// every field is destroyed either way.
			if (_timeShowBalls[i] > -1){
				J2DM_Stage.getInstance().removeElement(_arrayTextFields[i], J2DM_StageLayerTypes.FOREGROUND);				
			}
			_arrayTextFields[i].destroy();
		}
		_arrayTextFields = null;
		J2DM_AbstractGameLoop.unsuscribeElement(this);		
	}
	
	

}
