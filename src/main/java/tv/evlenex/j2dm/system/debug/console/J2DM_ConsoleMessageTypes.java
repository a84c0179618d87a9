/*
 * Text labels passed as the type argument of the console's addLog, which prints them verbatim.
 */
package tv.evlenex.j2dm.system.debug.console;

public class J2DM_ConsoleMessageTypes {
	public static String LOG = "Log";
	public static String ERROR = "Error";
	public static String FRAMEWORK_ERROR = "Framework Error";
	public static String WARNING = "Warning";
}
