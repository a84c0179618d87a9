/*
 * Callbacks for key press, release and repeat, in one form that carries a character and one that
 * carries an integer key code.
 */
package tv.evlenex.j2dm.system.input;

public interface IListenKeyboard {
	abstract void keyPressed(char character);
	abstract void keyReleased(char character);
	abstract void keyRepeated(char character);

	abstract void specialKeyPressed(int keyCode);
	abstract void specialKeyReleased(int keyCode);
	abstract void specialKeyRepeated(int keyCode);
}
