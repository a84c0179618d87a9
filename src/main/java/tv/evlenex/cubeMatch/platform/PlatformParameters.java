/*
 * Holds resource path prefixes and, in init, recalculates screen parameters, application values
 * before device-specific ones.
 */
package tv.evlenex.cubeMatch.platform;

import srcRes.ScreenParametersDevice;

import tv.evlenex.cubeMatch.application.ScreenParametersApplication;

public class PlatformParameters {

    public static final String PREFIJO_NAME_FILES = "/res/";
    /**
     * Sounds load from the same folder prefix as other resource files.
     */
    public static final String PATH_SOUNDS = "/res/";

    public static void init() {
        ScreenParametersApplication.recalculateParameters();
        ScreenParametersDevice.recalculateParametersSpecific();
    }
}
