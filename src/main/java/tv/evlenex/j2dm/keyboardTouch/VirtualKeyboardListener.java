/*
 * Callback contract: implementers receive an integer transaction id with text through okPressed.
 */
package tv.evlenex.j2dm.keyboardTouch;

public interface VirtualKeyboardListener {
	public void okPressed(int transactionId, String text);
}
