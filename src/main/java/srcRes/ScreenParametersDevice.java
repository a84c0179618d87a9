/*
 * Extends ScreenParametersScreen with one static method whose body is empty.
 */
package srcRes;

public class ScreenParametersDevice extends ScreenParametersScreen{
	
public static void recalculateParametersSpecific(){
        		

	}
}
