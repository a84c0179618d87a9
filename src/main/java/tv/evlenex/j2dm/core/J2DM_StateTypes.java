/*
 * Defines integer codes for two states: READY as 0 and LOADING as 1.
 */
package tv.evlenex.j2dm.core;

public class J2DM_StateTypes {
    public static final int READY     = 0;
    public static final int LOADING   = 1;
}
