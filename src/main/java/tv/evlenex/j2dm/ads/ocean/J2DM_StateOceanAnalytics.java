/*
 * Declares an empty type that the ocean parameters hold as their analytics configuration.
 */
package tv.evlenex.j2dm.ads.ocean;

public class J2DM_StateOceanAnalytics {
}
