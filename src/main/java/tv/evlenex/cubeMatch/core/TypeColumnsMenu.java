/*
 * Names three menu column layouts as the codes 0, 1 and 2.
 */
package tv.evlenex.cubeMatch.core;

public class TypeColumnsMenu {
	
	public static final int THREE_COLUMNS = 0;
	public static final int TWO_COLUMNS = 1;
	public static final int ONE_COLUMNS = 2;
	
}
