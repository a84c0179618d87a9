package tv.evlenex.j2dm.loader;

import java.util.Vector;

import tv.evlenex.j2dm.loader.items.J2DM_ItemLoader;
import tv.evlenex.j2dm.loader.items.J2DM_ItemLoaderHttpImage;
import tv.evlenex.j2dm.loader.items.J2DM_ItemLoaderHttpText;
import tv.evlenex.j2dm.loader.items.J2DM_ItemLoaderImage;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

/**
 * This class is a friendly interface with the different sub classes that
 * inherits from J2DM_ItemLoader. Through the methods of this class, developers
 * can start a loading process, know the loading current state, among others
 * other possibilities.<br>
 * This class allows loading different types of resources at the same time,
 * regardless of the type of resource. Besides, J2DM_Loader notifies the
 * subscribed ILoader elements when a J2DM_ItemLoader has finished.
 */
public class J2DM_Loader implements ILoader {

	/**
	 * Maximum count of simultaneous loaders. If more than this limit is used, the Loader
	 * will keep the elements to load in a queue and loads them until that there be space to do so.
	 */
	private int _maxSimultaneousLoaders = 5;
	/**
	 * Queue of items waiting to be loaded.
	 */
	private Vector _waitingQueue;
	/**
	 * Collection of different types of J2DM_ItemLoader. A J2DM_ItemLoader keeps the asset
	 * to be loaded, its origin, destination and status. Save many instances of this class allows to
	 * the developers access to the loaded assets.
	 */
	private Vector _itemsLoader = new Vector();
	/**
	 * Simultaneous task counter. Keeps a value according to instances of J2DM_ItemLoader
	 * that are in progress.
	 */
	private int _dynamicCounter;
	/**
	 * Private instance of singleton Design Pattern.
	 */
	private static J2DM_Loader _instance;
	/**
	 * Array of ILoader that subscribe to J2DM_Loader.
	 */
	private Vector _suscribeElements;

	/**
	 * Private Constructor Method. Can be called only by inside of this class.
	 */
	private J2DM_Loader() {

		_waitingQueue = new Vector();
		_dynamicCounter = 0;
		_suscribeElements = new Vector();
	}

	/**
	 * Method exists as part of Singleton Design Pattern.<br>
	 * The Developer can access to this Loader instance through
	 * this method so you will start to creating Loading operations.
	 *
	 * @return The Singleton instance of the Loader Class.
	 */
	public static J2DM_Loader getInstance() {

		// The single instance is created on the first call and reused afterwards.
		if (_instance == null) {

			_instance = new J2DM_Loader();
		}

		return _instance;
	}

	/** Add an element to load into the current list. By adding an element into this list
	 * doesn't mean it will starts loading. By using this method you need to call
	 * the method loadResources to run loading tasks.
	 * @param item The instance of J2DM_ItemLoader that will hold the asset to be loaded,
	 * origin and destination.
	 * @return Item ID in the current list, or -1 if the item is null.
	 */
	public int addItem(J2DM_ItemLoader item) {

		if (item == null) {

			J2DM_Console.getInstance().addLog("J2DM_Loader::addItem", "The item is null", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return -1;
		}

		_itemsLoader.addElement(item);
		// An item's ID is its index in _itemsLoader. No code here removes entries, so IDs stay
		// valid. If the same item is added twice, its ID is overwritten with the later index.
		item.setId(_itemsLoader.size() - 1);
		return item.getId();
	}

	/**
	 * Change the maximum number of items that can be loaded simultaneously. By default
	 * the maximum of simultaneous items that can be loaded at the same time is set to 5.
	 * If the new value is greater, queued items are started until the new limit is reached.
	 */
	public void setMaxSimultaneousLoaders(int value) {

		// Queued items are started here only when the limit is raised; lowering it stops nothing
		// that is already running.
		if (value > _maxSimultaneousLoaders && _waitingQueue.size() > 0) {

			// The loop checks the new value before it is stored. For example, with a limit of 5, 5
			// running and 3 queued, setting 7 starts 2 items and leaves 1 queued.
			while (_waitingQueue.size() > 0 && _dynamicCounter < value) {

				J2DM_ItemLoader newItem = (J2DM_ItemLoader) _waitingQueue.elementAt(0);
				newItem.load(this);
				_waitingQueue.removeElementAt(0);
				_dynamicCounter++;
			}
		}

		_maxSimultaneousLoaders = value;
	}

	/**
	 * Start the loading process. Through this method, you can keep loading the items
	 * previously added to the list.
	 * @param idItemLoader ID list of J2DM_ItemLoader that will be loaded.
	 */
	public void loadResources(int[] idItemLoader) {

		for (int i = 0; i < idItemLoader.length; i++) {

			int act = idItemLoader[i];

			// Out-of-range IDs are logged and skipped, and the rest of the array is still
			// processed.
			if (act >= 0 && act < _itemsLoader.size()) {

				// Each item passes this object to load(), so it reports back through
				// onItemLoaderFinish.
				if (_dynamicCounter < _maxSimultaneousLoaders) {

					((J2DM_ItemLoader) _itemsLoader.elementAt(act)).load(this);
					_dynamicCounter++;
				}
				else {

					// Items are queued in the order of the array and started from the front of the
					// queue, first in first out.
					_waitingQueue.addElement(_itemsLoader.elementAt(act));
				}
			}
			else {

				J2DM_Console.getInstance().addLog("J2DM_Loader::loadResources", "Item loader ID " + act + " is out of range", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			}
		}
	}

	/** Returns the current status of the requested Item according to its ID.
	 * @param idItemLoader The requested Item ID by which searched the respective item.
	 * @return The matching status from J2DM_ItemStatusTypes, or -1 if the ID is out of range.
	 * @see J2DM_ItemStatusTypes
	 */
	public int getStatusById(int idItemLoader) {

		if (idItemLoader >= 0 && idItemLoader < _itemsLoader.size()) {

			J2DM_ItemLoader item = (J2DM_ItemLoader) _itemsLoader.elementAt(idItemLoader);
			return item.getStatus();
		}
		else {

			J2DM_Console.getInstance().addLog("J2DM_Loader::getStatusById", "Item loader ID " + idItemLoader + " is out of range", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
		}

		// -1 never matches any J2DM_ItemStatusTypes value (0 to 3), so callers can tell an invalid
		// ID apart from a status.
		return -1;
	}

	/**
	 * Returns the corresponding asset to the requested item ID.
	 * @param idItemLoader Item ID to locate the matching J2DM_Image asset.
	 * @return The asset specified for the given idItemLoader parameter; if the
	 * specified asset doesn't exists for any causes or doesn't be in the requested
	 * type, returns null and add a log to J2DM_Console.
	 */
	public J2DM_Image getImageById(int idItemLoader) {

		if (idItemLoader >= 0 && idItemLoader < _itemsLoader.size()) {

			J2DM_ItemLoader item = (J2DM_ItemLoader) _itemsLoader.elementAt(idItemLoader);

			// Content is returned only for COMPLETE items. Items that are loading or in ERROR give
			// null and a warning.
			if (item.getStatus() == J2DM_ItemStatusTypes.COMPLETE) {

				// The type is checked before the cast, so the wrong kind of item gives null
				// instead of a ClassCastException.
				if (item instanceof J2DM_ItemLoaderImage || item instanceof J2DM_ItemLoaderHttpImage) {

					return (J2DM_Image) item.getContent();
				}
				else {

					J2DM_Console.getInstance().addLog("J2DM_Loader::getImageById", "Item ID " + idItemLoader + " is not an Image Item Loader", J2DM_ConsoleMessageTypes.WARNING);
				}
			}
			else {

				J2DM_Console.getInstance().addLog("J2DM_Loader::getImageById", "Item ID " + idItemLoader + " is not fully loaded", J2DM_ConsoleMessageTypes.WARNING);
			}


		}
		else {

			J2DM_Console.getInstance().addLog("J2DM_Loader::getImageById", "Item loader ID " + idItemLoader + " is out of range", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
		}

		return null;
	}

	/**
	 * Returns the corresponding text to the requested item ID.
	 * @param idItemLoader Item ID to locate the matching text asset.
	 * @return The asset specified for the given idItemLoader parameter; if the
	 * specified asset doesn't exists for any causes or doesn't be in the requested
	 * type, returns null and add a log to J2DM_Console.
	 */
	public String getTextById(int idItemLoader) {

		if (idItemLoader >= 0 && idItemLoader < _itemsLoader.size()) {

			J2DM_ItemLoader item = (J2DM_ItemLoader) _itemsLoader.elementAt(idItemLoader);

			if (item.getStatus() == J2DM_ItemStatusTypes.COMPLETE) {

				// Only J2DM_ItemLoaderHttpText items are treated as text, so any other item type
				// returns null here.
				if (item instanceof J2DM_ItemLoaderHttpText) {

					return (String) item.getContent();
				}
				else {

					J2DM_Console.getInstance().addLog("J2DM_Loader::getTextById", "Item ID " + idItemLoader + " is not a Text Item Loader", J2DM_ConsoleMessageTypes.WARNING);
				}
			}
			else {

				J2DM_Console.getInstance().addLog("J2DM_Loader::getTextById", "Item ID " + idItemLoader + " is not fully loaded", J2DM_ConsoleMessageTypes.WARNING);
			}


		}
		else {

			J2DM_Console.getInstance().addLog("J2DM_Loader::getTextById", "Item loader ID " + idItemLoader + " is out of range", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
		}

		return null;
	}

	/**
	 * Get the path of a Item Loader by ID.
	 * @param idItemLoader Item ID to locate the matching Item Loader.
	 * @return The path of the specified Item Loader, or null if the ID is out of range.
	 */
	public String getPathById(int idItemLoader) {

		if (idItemLoader >= 0 && idItemLoader < _itemsLoader.size()) {

			J2DM_ItemLoader item = (J2DM_ItemLoader) _itemsLoader.elementAt(idItemLoader);
			return item.getPath();
		}
		else {

			J2DM_Console.getInstance().addLog("J2DM_Loader::getPathById", "Item loader ID " + idItemLoader + " is out of range", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
		}

		return null;
	}

	/** Get the total number of bytes of the item.
	 * @param idItemLoader Identifier for the element to be searched within the element list.
	 * @return Number of total bytes, return -1 if the value is out of range.
	 */
	public int getBytesTotalById(int idItemLoader) {

		if (idItemLoader >= 0 && idItemLoader < _itemsLoader.size()) {

			J2DM_ItemLoader item = (J2DM_ItemLoader) _itemsLoader.elementAt(idItemLoader);
			return item.getBytesTotal();
		}
		else {

			J2DM_Console.getInstance().addLog("J2DM_Loader::getBytesTotalById", "Item loader ID " + idItemLoader + " is out of range", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
		}

		// -1 is returned so an invalid ID can be told apart from a real byte count, which can be
		// 0.
		return -1;
	}
	/** Get the total number of bytes loaded from origin.
	 * @param idItemLoader Identifier for the element to be searched within the element list.
	 * @return Number of bytes loaded until the moment, return -1 if value is out of range.
	 */
	public int getBytesLoadedById(int idItemLoader) {

		if (idItemLoader >= 0 && idItemLoader < _itemsLoader.size()) {

			J2DM_ItemLoader item = (J2DM_ItemLoader) _itemsLoader.elementAt(idItemLoader);
			return item.getBytesLoaded();
		}
		else {

			J2DM_Console.getInstance().addLog("J2DM_Loader::getBytesLoadedById", "Item loader ID " + idItemLoader + " is out of range", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
		}

		return -1;
	}

	/** Get the percentage of progress loaded for various Item Loader.
	 * The percentage given by this method is the average of the percentages of
	 * each valid J2DM_ItemLoader in the vector.
	 * @param idItemLoader Identifier for the element to be searched within the element list.
	 * @return Float value between 0-100, depends on the vector content.
	 */
	public float getPercentByVector(int[] idItemLoader) {

		float acumulator = 0;
		int validLength = 0;

		for (int i = 0; i < idItemLoader.length; i++) {

			int act = idItemLoader[i];

			if (act >= 0 && act < _itemsLoader.size()) {

				J2DM_ItemLoader item = (J2DM_ItemLoader) _itemsLoader.elementAt(act);

				// An item whose total is 0 adds 0% but is still counted in the average. For
				// example, items at 50%, 100% and one with a total of 0 give (50 + 100 + 0) / 3 =
				// 50.
				if (item.getBytesTotal() != 0) {

					// Multiplying by the float 100f keeps the fraction. For example, 3 of 8 bytes
					// gives 37.5 instead of integer 0.
					acumulator += (item.getBytesLoaded() * 100f / item.getBytesTotal());
				}

				validLength++;
			}
			else {

				J2DM_Console.getInstance().addLog("J2DM_Loader::getPercentByVector", "Item loader ID " + idItemLoader[i] + " is out of range", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			}
		}

		// An empty array, or one with only invalid IDs, returns 0 instead of dividing by zero.
		if (validLength == 0) {

			return 0;
		}
		else {

			return acumulator / validLength;
		}
	}

	/**
	 * Removes the contents previously loaded of the Items Loader specified in the array.
	 * @param idItemLoader Identifier for the element to be searched within the element list.
	 */
	public void deleteItemContentByVector(int[] idItemLoader) {

		for (int i = 0; i < idItemLoader.length; i++) {

			int act = idItemLoader[i];

			if (act >= 0 && act < _itemsLoader.size()) {

				J2DM_ItemLoader item = (J2DM_ItemLoader) _itemsLoader.elementAt(act);
				item.deleteContent();
			}
			else {

				J2DM_Console.getInstance().addLog("J2DM_Loader::deleteItemContentByVector", "Item loader ID " + idItemLoader[i] + " is out of range", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			}
		}
	}

	/**
	 * Removes the contents previously loaded of the specified Item Loader.
	 * @param idItemLoader Identifier for the element to be searched within the element list.
	 */
	public void deleteItemContentById(int idItemLoader) {

		if (_itemsLoader != null && idItemLoader >= 0 && idItemLoader < _itemsLoader.size()) {

			J2DM_ItemLoader item = (J2DM_ItemLoader) _itemsLoader.elementAt(idItemLoader);
			item.deleteContent();
		}
		else {

			J2DM_Console.getInstance().addLog("J2DM_Loader::deleteItemContentById", "Item loader ID " + idItemLoader + " is out of range", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
		}
	}

	/** Checks if all the specified items are in a Load Complete status.
	 * @param idItemLoader Identifier for the element to be searched within the element list.
	 * @return True if all items are in Load Complete status; false otherwise or if any ID is out of range.
	 */
	public boolean checkCompleteStateByVector(int[] idItemLoader) {

		// The check stops at the first item that is not COMPLETE or the first invalid ID. An empty
		// array returns true.
		for (int i = 0; i < idItemLoader.length; i++) {

			int act = idItemLoader[i];

			if (act >= 0 && act < _itemsLoader.size()) {

				J2DM_ItemLoader item = (J2DM_ItemLoader) _itemsLoader.elementAt(act);

				if (item.getStatus() != J2DM_ItemStatusTypes.COMPLETE) {

					return false;
				}
			}
			else {

				J2DM_Console.getInstance().addLog("J2DM_Loader::checkCompleteStateByVector", "Item loader ID " + idItemLoader[i] + " is out of range", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
				return false;
			}
		}

		return true;
	}

	/**
	 * Method that will be callback when a J2DM_ItemLoader has finished its loading.
	 * @param itemLoader Complete Item Loader.
	 * @see J2DM_ItemLoader
	 */
	public void onItemLoaderFinish(J2DM_ItemLoader itemLoader) {

		// Only ERROR and COMPLETE are acted on; any other status leaves the running counter, the
		// queue and the subscribers untouched.
		switch (itemLoader.getStatus()) {

			case J2DM_ItemStatusTypes.ERROR:

				J2DM_Console.getInstance().addLog("J2DM_Loader::onItemLoaderFinish", "Error loading item ID " + itemLoader.getId(), J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			// ERROR deliberately has no break and falls through, so a failed item also frees or
			// hands over its slot and still notifies subscribers, just like a completed one.
			case J2DM_ItemStatusTypes.COMPLETE:

				// When a queued item is started here, the finished item's slot passes straight to
				// it, so _dynamicCounter stays the same.
				if (_waitingQueue.size() > 0 && _dynamicCounter <= _maxSimultaneousLoaders) {

					J2DM_ItemLoader newItem = (J2DM_ItemLoader) _waitingQueue.elementAt(0);
					newItem.load(this);
					_waitingQueue.removeElementAt(0);
				}
				else {

					// No queued item took over the slot, so the running count drops by one.
					_dynamicCounter--;
				}

				// Subscribers are told only after the next queued item, if any, has been started.
				this.dispatchSuscribeElements(itemLoader);
				break;
			default:
				break;
		}
	}

	/**
	 * Add an element to an an instance of ILoader that will receive
	 * callback calls when an item loader has finished loading content.
	 *
	 * @param element ILoader to be subscribe.
	 * @return True if the element can be subscribed, false if not.
	 */
	public boolean suscribeElement(ILoader element) {

		if (element == null) {

			J2DM_Console.getInstance().addLog("J2DM_Loader::suscribeElement", "The Element is null", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}

		int cant = _suscribeElements.size();

		for (int i = 0; i < cant; i++) {

			// Subscribers are compared by identity, not equals(), so the same instance can be
			// subscribed only once.
			if (element == _suscribeElements.elementAt(i)) {

				J2DM_Console.getInstance().addLog("J2DM_Loader::suscribeElement", "The Element already exists", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
				return false;
			}
		}

		_suscribeElements.addElement(element);
		return true;
	}

	/**
	 * Removes the specified element from the array holding ILoader's elements that have been subscribed to the Loader.
	 *
	 * @param element Element to unsubscribe.
	 * @return True if the element was successfully unsubscribed.
	 */
	public boolean unsuscribeElement(ILoader element) {

		if (element == null) {

			J2DM_Console.getInstance().addLog("J2DM_Loader::unsuscribeElement", "Null Element", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
			return false;
		}

		int cant = _suscribeElements.size();

		for (int i = 0; i < cant; i++) {

			// Only the first matching entry is removed, and the method returns at once, so the
			// shifted indexes are never read.
			if (_suscribeElements.elementAt(i) == element) {

				_suscribeElements.removeElementAt(i);
				return true;
			}
		}

		return false;
	}

	/**
	 * Notify to the ILoader's elements that an Item Loader has finished.
	 *
	 * @param itemLoader Item loader complete.
	 */
	private void dispatchSuscribeElements(J2DM_ItemLoader itemLoader) {

		// Subscribers are called from a copy, so one that subscribes or unsubscribes during its
		// callback does not shift the indexes of this loop.
		int cant = _suscribeElements.size();
		Object[] array = new Object[cant];
		_suscribeElements.copyInto(array);

		for (int i = 0; i < cant; i++) {

			if (array[i] instanceof ILoader) {

				((ILoader) array[i]).onItemLoaderFinish(itemLoader);
			}
		}
	}
}
