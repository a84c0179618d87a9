/*
 * Integer codes for the two progress bar orientations: horizontal 0, vertical 1.
 */
package tv.evlenex.j2dm.display.progressBar;

//-------------------
public class J2DM_ProgressBarTypes
{

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
}
