package tv.evlenex.j2dm.loader;

import tv.evlenex.j2dm.loader.items.J2DM_ItemLoader;

/**
 * Interface that must implements the "subscribed" objects to the J2DM_Loader.
 */
public interface ILoader {
	/**
	 * Method that will be callback when an Item is loaded. It can be
	 * loaded complete or being an ERROR state.
	 * @param itemLoader Complete Item Loader.
	 */
	void onItemLoaderFinish(J2DM_ItemLoader itemLoader);
}
