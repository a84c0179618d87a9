/*
 * Defines an empty subclass of J2DM_StateOceanAnalytics, inheriting its behaviour unchanged.
 */
package tv.evlenex.cubeMatch.platform;

import tv.evlenex.j2dm.ads.ocean.J2DM_StateOceanAnalytics;

public class WebtrendsConfigApplication extends J2DM_StateOceanAnalytics {
}
