package tv.evlenex.j2dm.platform;

public class J2DM_WebTrendsTypeMessages {
	/** Any action in the banner */
	public static final int AD_CLICK = 0;
	
	/** Showing the banner */
	public static final int AD_SHOW = 1;
	
	/** Any screen entry */
	public static final int SHOW_SCREEN = 2;
	
	/** Push button */
	public static final int PUSH_BUTTON = 3;
}
