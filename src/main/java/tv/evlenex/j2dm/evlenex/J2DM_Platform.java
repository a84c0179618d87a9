/*
 * Integer codes 0 to 2 for the three platforms, which J2DM_Releases.getCurrentPlatformFromRelease
 * returns.
 */
package tv.evlenex.j2dm.evlenex;

/**
 * =========== Framework Data ============
 * Mobile platforms.
 * =================================================
 */
public class J2DM_Platform {

    public static final int BLACKBERRY = 0;
    public static final int NOKIA = 1;
	public static final int ANDROID = 2;
}
