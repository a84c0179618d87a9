package tv.evlenex.j2dm.loader;

/**
 * Class with the Status Types that an Item Loader takes in different moments.
 */
public class J2DM_ItemStatusTypes {

	/**
	 * No Status.
	 *
	 * @see J2DM_ItemStatusTypes
	 */
	public static final int NONE = 0;

	/**
	 * Loading Status.
	 *
	 * @see J2DM_ItemStatusTypes
	 */
	public static final int LOADING = 1;

	/**
	 * Complete status.
	 *
	 * @see J2DM_ItemStatusTypes
	 */
	public static final int COMPLETE = 2;

	/**
	 * Error status.
	 *
	 * @see J2DM_ItemStatusTypes
	 */
	public static final int ERROR = 3;
}
