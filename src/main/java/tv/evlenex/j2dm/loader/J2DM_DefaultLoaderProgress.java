package tv.evlenex.j2dm.loader;

/**
 * Class to view the progress of the Loader. This class performs a graphical
 * status display, also developers can use the getPercent method to access the
 * real progress of the Loader.<br>
 * This class represents the framework loading system, so with this element, the
 * developers should focus on create graphics and don't care about how the Loader
 * works to get its progress.
 */
public class J2DM_DefaultLoaderProgress extends J2DM_AbstractLoaderProgress {
	
}
