/*
 * Static helpers for device actions: openBrowser goes through the MIDlet stored in J2DM_Main, and
 * getFreeMem truncates the runtime's free memory to int.
 */
package tv.evlenex.j2dm.platform;

public class J2DM_Utilities {
	public static void openBrowser(String url){
		try { 
			 J2DM_Main.getInstance().getMidletApplication().platformRequest(url); 
        } catch(Exception e) { 
        } 
	}
	
	public static void openMail(String subject, String body, String recipient){
	}
	
	public static int getFreeMem(){
		return (int)Runtime.getRuntime().freeMemory();
	}
	
}
