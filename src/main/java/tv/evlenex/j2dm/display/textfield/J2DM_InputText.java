/*
 * Single-line text entry field that registers itself with the stage for keyboard events on
 * creation and unregisters in destroy. Typed characters pass through an optional case filter, then
 * a length and font check, before being appended. The cursor x advances by each character's width,
 * and backspace reverses it. draw toggles a cursor line on a timer and paints it beneath the
 * inherited text.
 */
package tv.evlenex.j2dm.display.textfield;

import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.platform.J2DM_KeyCodes;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.system.input.IListenKeyboard;

public class J2DM_InputText extends J2DM_TextField implements IListenKeyboard{
	protected int _maxCharacters;
	protected int _xCursor;
	protected boolean _cursorVisibility;
	protected long _lastTimeBlinking;
	protected int _blinkingTime;
	protected int _cursorColor;
	
	/**
	 * Mode values for _forceLowerUpperCase, applied by checkLowerUpperCase.
	 */
	public static int NONE_CASE=0;
	public static int LOWER_CASE=1;
	public static int UPPER_CASE=2;
	protected int _forceLowerUpperCase;

	public J2DM_InputText(String font, int maxCharacters, String name) {
		super(font, "", name);
		init(maxCharacters);
	}
	public J2DM_InputText(String font, int maxCharacters) {
		super(font,"");
		init(maxCharacters);
	}
	private void init(int maxCharacters){
		J2DM_Stage.getInstance().suscribeKeyboardElement(this);
		setMaxCharacters(maxCharacters);		
		// The text starts empty, so the cursor sits at the field's left edge.
		_xCursor=_x;
		_cursorVisibility=false;
		_lastTimeBlinking=0;
		_text=new String[1]; //only one line of text
		_text[0]="";
		_blinkingTime=300;
		_cursorColor=0xffffff;
		_forceLowerUpperCase=NONE_CASE;
	}
	public int getForceLowerUpperCase()
	{
		return _forceLowerUpperCase;
	}
	public void setForceLowerUpperCase(int forceLowerUpperCase){
		_forceLowerUpperCase=forceLowerUpperCase;
	}
	public void setX(int x){
		super.setX(x);
		_xCursor=x;
	}
	public void setText(String t[]){
		
	}	
	public int getCursorColor() {
		return _cursorColor;
	}
	public void setCursorColor(int cursorColor) {
		_cursorColor = cursorColor;
	}
	public int getBlinkingTime() {
		return _blinkingTime;
	}
	public void setBlinkingTime(int blinkingTime) {
		_blinkingTime = blinkingTime;
	}
	public int getMaxCharacters() {
		return _maxCharacters;
	}
	public void setMaxCharacters(int maxCharacters) {
		_maxCharacters=maxCharacters;
	}
	public void draw(J2DM_Graphics g){
		long newTimeBlinking = System.currentTimeMillis();
		// Visibility flips once per _blinkingTime ms; with 300 the cursor shows for about 300 ms,
		// then hides. Since _lastTimeBlinking starts at 0, the first draw turns it on.
		if ((newTimeBlinking - _lastTimeBlinking) > _blinkingTime)  {
			_cursorVisibility=!_cursorVisibility;
			_lastTimeBlinking=newTimeBlinking;
		}
		if(_cursorVisibility){
			g.setColor(_cursorColor);			
			// The line is as tall as the font size and is drawn before the text, so the text
			// paints over it.
			g.drawLine(_xCursor,_y,_xCursor,_y+_font.getSize());
		}
		
		super.draw(g);
	}
	public void destroy(){
		super.destroy();
		J2DM_Stage.getInstance().unsuscribeKeyboardElement(this);
		
	}
	public void insertChar(char c){
		// With a limit of 10, the eleventh character is ignored once the text already holds 10.
		if(_text[0].length()>=_maxCharacters){
			return;
		}
		// Characters the font cannot render are dropped, so the summed cursor width stays matched
		// to the drawn glyphs.
		if(_font.hasCharacter(c)==false){
			return;
		}
		_text[0]+=c;
		_xCursor+=_font.getCharWidth(c);
	}
	public void deleteKey(){
		if(_text[0].length()==0){
			return;
		}
		// The width must be read from the last character before it is cut off.
		_xCursor-=_font.getCharWidth(_text[0].charAt(_text[0].length()-1));
		_text[0]=_text[0].substring(0,_text[0].length()-1);		
	}	
	public void keyPressed(char key) {
		key=checkLowerUpperCase(key);
		insertChar(key);
		
	}
	public char checkLowerUpperCase(char c){
		int keyCode= J2DM_KeyCodes.getInstance().getKeyCodeFromChar(c);
		if(_forceLowerUpperCase==UPPER_CASE){
			//system stored lowerCase as ASCII code // only apply when (a-z) is required				
			if (keyCode >= 97 && keyCode <= 122)  { 
				keyCode+=(65-97);
				c= J2DM_KeyCodes.getInstance().getCharFromKeyCode(keyCode);
			}
		}else if(_forceLowerUpperCase==LOWER_CASE){
			//system strored upperCase ASCII code //only apply when (A-Z) is required
			if (keyCode >= 65 && keyCode <= 90)  { 
				keyCode+=(97-65);
				c= J2DM_KeyCodes.getInstance().getCharFromKeyCode(keyCode);
			}
		}
		return c;
	}

	public void keyReleased(char key) {

		
	}
	public void keyRepeated(char key) {

		
	}
	public  void specialKeyPressed(int keyCode) {
		
		//backspace
		if(keyCode==8){
			deleteKey();
		}
		
	}
	public  void specialKeyReleased(int keyCode) {
		
	}
	public  void specialKeyRepeated(int keyCode) {
		
		
	}
	

}
