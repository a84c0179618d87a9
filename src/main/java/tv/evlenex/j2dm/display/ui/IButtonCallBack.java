package tv.evlenex.j2dm.display.ui;

/**
 * 
 * Use this interface to receive events of class J2DM_GenericButton.
 * 
 */
public interface IButtonCallBack {
	
	/**
	*
	* Event throwed by J2DM_GenericButton.
	*
	* @param eventType 		Type of event throwed.
	* @param refOfElement	Reference to button throwing the event.
	*
	*/
	public void buttonEvent ( int eventType, J2DM_GenericButton refOfElement );
}
