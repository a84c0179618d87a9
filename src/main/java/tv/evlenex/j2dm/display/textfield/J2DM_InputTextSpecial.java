/*
 * Phone-keypad multi-tap entry on top of the base input text. The first press of a digit appends
 * the first character of that digit's string, and further presses of the same digit replace that
 * last character with the next one in the string. keyPressed drives the insert/replace state, and
 * deleteKey or a different digit returns it to insert. draw ends the replace window once
 * _replaceTime milliseconds have passed since the last press, so the timeout only advances while
 * the field is being drawn.
 */
package tv.evlenex.j2dm.display.textfield;

import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_KeyCodes;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

//Texto con numeros con varias letras asociadas al mismo numero
public class J2DM_InputTextSpecial extends J2DM_InputText {

	/**
	 * Indexed by digit value 0 to 9; keyPressed calls charAt on these entries, so a table given to
	 * setLetterXNum needs ten non-empty strings.
	 */
	private String _letterXnum[];
	
	private static final int INSERT=0;
	private static final int REPLACE=1;
	
	private int _stateInsertKey;
	private int _lastKeyPressed;
	
	private int _indiceSubNumero;
	private long _timeInsert;
	private int _replaceTime;
	
	public J2DM_InputTextSpecial(String font, int maxCharacters, String name) {
		super(font, maxCharacters, name);
		
		_letterXnum=new String[10];
		_letterXnum[0]="0";
		_letterXnum[1]=".,:;$!?()=&1";
		_letterXnum[2]="abc2";
		_letterXnum[3]="def3";
		_letterXnum[4]="ghi4";
		_letterXnum[5]="jkl5";
		_letterXnum[6]="mn\u00f1o6";
		_letterXnum[7]="pqrs7";
		_letterXnum[8]="tuv8";
		_letterXnum[9]="wxyz9";
		
		init();
	}
	public J2DM_InputTextSpecial(String font, int maxCharacters) {
		super(font, maxCharacters);
		
		_letterXnum=new String[10];
		_letterXnum[0]="0";
		_letterXnum[1]=".,:;$!?()=&1";
		_letterXnum[2]="abc2";
		_letterXnum[3]="def3";
		_letterXnum[4]="ghi4";
		_letterXnum[5]="jkl5";
		_letterXnum[6]="mn\u00f1o6";
		_letterXnum[7]="pqrs7";
		_letterXnum[8]="tuv8";
		_letterXnum[9]="wxyz9";
		
		init();
	}
	public int getReplaceTime() {
		return _replaceTime;
	}
	public void setReplaceTime(int replaceTime) {
		_replaceTime = replaceTime;
	}
	
	public String[] getLetterXNum() {
		return _letterXnum;
	}
	public void setLetterXNum(String[] letterXnum) {
		_letterXnum = letterXnum;
	}
	
	private void init(){
		_stateInsertKey=INSERT;		
		// Milliseconds; a _lastKeyPressed of -1 matches no digit code, so the first digit pressed
		// always inserts.
		_replaceTime=1000;
		_lastKeyPressed=-1;	
	}
	public  void keyPressed(char key) {
		int keyCode= J2DM_KeyCodes.getInstance().getKeyCodeFromChar(key);
		if(keyCode==-1){
			return;
		}
		//'#' and '*' delete the last character
		if(keyCode=='#' || keyCode=='*'){
			deleteKey();
		}
		
		
		if(keyCode>='0' && keyCode<='9')
		{
			int number= keyCode-'0';			
			//if pressed a different number, begin cicle (0...9...0)
			if(_lastKeyPressed!=keyCode){
				_stateInsertKey=INSERT;				
			}
			//alredy max characters and not "replace" time
			if((_text[0].length()>=_maxCharacters) && _stateInsertKey==INSERT){
				return;
			}
			if(_stateInsertKey==INSERT){
				_indiceSubNumero=0;
				char cNumber=_letterXnum[number].charAt(_indiceSubNumero);
				cNumber=checkLowerUpperCase(cNumber); //in case that Lower/Upper case was forced			
				if(_font.hasCharacter(cNumber)==false){
					J2DM_Console.getInstance().addLog("J2DM_InputTextSpecial::specialKeyPressed", "The keyCode " + keyCode + " does not exist in Font", J2DM_ConsoleMessageTypes.ERROR);
					return;
				}	
				_text[0]=_text[0]+cNumber;
				_xCursor+=_font.getCharWidth(cNumber);
				
				_stateInsertKey=REPLACE;
				_timeInsert=System.currentTimeMillis();
			}
			else{
				char lastChar=checkLowerUpperCase(_letterXnum[number].charAt(_indiceSubNumero));
				// The width of the character being replaced comes off the cursor before the new
				// character's width is added back.
				_xCursor-=_font.getCharWidth(lastChar);
				
				_indiceSubNumero++;
				if(_indiceSubNumero>=_letterXnum[number].length()){
					_indiceSubNumero=0;
				}
				char cNumber=_letterXnum[number].charAt(_indiceSubNumero);
				cNumber=checkLowerUpperCase(cNumber); //in case that Lower/Upper case was forced
				// If the font lacks the character, the method logs it and returns before the text
				// is changed.
				if(_font.hasCharacter(cNumber)==false){
					J2DM_Console.getInstance().addLog("J2DM_InputTextSpecial::specialKeyPressed", "The keyCode " + keyCode + " does not exist in Font", J2DM_ConsoleMessageTypes.ERROR);
					return;
				}				
				_text[0]=_text[0].substring(0,_text[0].length()-1);	
				_text[0]=_text[0]+cNumber;
				_xCursor+=_font.getCharWidth(cNumber);
				_timeInsert=System.currentTimeMillis();
			}
			_lastKeyPressed=keyCode;		
		}
		
		
	}
	public void deleteKey(){
		super.deleteKey();
		// Forcing insert mode makes the next press of the same digit append instead of overwriting
		// the character before the deleted one.
		_stateInsertKey=INSERT;
	}
	public  void specialKeyPressed(int keyCode) {
		super.specialKeyPressed(keyCode);
		
		System.out.println("specialKeyPressed():"+keyCode);
		
		
               
        if(keyCode==-7) {
            deleteKey();
        }
	}
	public void draw(J2DM_Graphics g){
		super.draw(g);
		if(_stateInsertKey==REPLACE){
			long newTimeInsert=System.currentTimeMillis();
			if((newTimeInsert-_timeInsert)>_replaceTime){
				_stateInsertKey=INSERT;				
			}
		}
	}

}
