/*
 * Integer codes for distribution channels, set in numeric blocks by platform: 0-2 BlackBerry,
 * 100-102 Nokia, 1000 Android. getCurrentPlatformFromRelease maps a release code back to its
 * J2DM_Platform value by testing each block's members in turn.
 */
package tv.evlenex.j2dm.evlenex;

/**
 * =========== Framework Data ============
 * Mobile releases, from each platform.
 * =================================================
 */
public class J2DM_Releases {

    public static final int BLACKBERRY_APPWORLD = 0;
    public static final int BLACKBERRY_GETJAR = 1;
    public static final int BLACKBERRY_MOBIHAND = 2;
    public static final int NOKIA_OVI = 100;
    public static final int NOKIA_GETJAR = 101;
    public static final int NOKIA_MOBIHAND = 102;
	public static final int ANDROID_MARKET = 1000;

    /**
     * A code outside the seven listed values, such as 3 or 103, passes every test and gets
     * BLACKBERRY, the same result as a real BlackBerry release.
     */
    public static int getCurrentPlatformFromRelease(int release) {

		// The Android check comes first, but since no two release codes are equal, the order of
		// the checks does not change the result.
		if ((release == ANDROID_MARKET))
		{
			return J2DM_Platform.ANDROID;
		}
		
        //BLACKBERRY GROUP.
        if ((release == BLACKBERRY_APPWORLD) ||
                (release == BLACKBERRY_GETJAR) ||
                (release == BLACKBERRY_MOBIHAND)) {
            return J2DM_Platform.BLACKBERRY;
        }

        //NOKIA GROUP.
        if ((release == NOKIA_OVI) ||
                (release == NOKIA_GETJAR) ||
                (release == NOKIA_MOBIHAND)) {
            return J2DM_Platform.NOKIA;
        }

        //Default to Blackberry.
        return J2DM_Platform.BLACKBERRY;
    }
}
