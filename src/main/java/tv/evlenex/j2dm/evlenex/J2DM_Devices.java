/*
 * Integer codes for target device configurations, one distinct value per constant from 0 to 20.
 * They are plain int constants rather than an enum, so nothing restricts which int is passed where
 * a device code is expected.
 */
package tv.evlenex.j2dm.evlenex;

/**
 * =========== Framework Data ============
 * Mobile devices.
 * =================================================
 */
public class J2DM_Devices {

    /**
     * Code 0 is the only one whose name carries neither a platform nor a screen size.
     */
    public static final int WIRELESS_TOOLKIT = 0;
    public static final int NOKIA_640x360 = 1;
    public static final int NOKIA_320x240 = 2;
    public static final int NOKIA_240x320 = 3;
    public static final int NOKIA_176x208 = 4;
    public static final int NOKIA_128x160 = 5;
	public static final int NOKIA_640x480 = 6;
	public static final int ANDROID_320x240 = 7;
	public static final int ANDROID_480x320 = 8;
	public static final int ANDROID_800x480 = 9;
	public static final int ANDROID_960x540 = 10;
	public static final int ANDROID_1280x720 = 11;
	public static final int ANDROID_400x240 = 12;
	public static final int ANDROID_1024x600 = 13;
	public static final int ANDROID_1280x800 = 14;
	public static final int ANDROID_854x480 = 15;
	/**
	 * Codes 16 to 20 carry on from 15 instead of sitting beside codes of the same platform, so a
	 * code's number tells nothing about its platform or resolution.
	 */
	public static final int NOKIA_176x220 = 16;
	public static final int NOKIA_400x240 = 17;
	/**
	 * Codes 3, 18 and 19 all have 240x320 in their names, so the size alone does not pick out one
	 * code.
	 */
	public static final int NOKIA_240x320_ASHA = 18;
	public static final int NOKIA_240x320_501 = 19;
	public static final int BLACKBERRY_GENERAL = 20;
}
