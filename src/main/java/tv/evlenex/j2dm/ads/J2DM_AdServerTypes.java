/*
 * Distinct integer codes from 0 to 6, one for each ad server type this package names.
 */
package tv.evlenex.j2dm.ads;

public class J2DM_AdServerTypes {
	/*
	 * Types
	 */
	public final static int INNERACTIVE	= 0;
	public final static int BLACKBERRY	= 1;
	public final static int OCEAN		= 2;
	public final static int ADIQUITY	= 3;
	public final static int VSERV		= 4;
	public final static int TAPJOY		= 5;
	public final static int FLURRY		= 6;
}
