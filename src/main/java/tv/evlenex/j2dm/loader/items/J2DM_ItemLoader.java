/*
 * Holds the state every loader item shares: path, expected byte total, status, loaded content and
 * the callback to notify. The base load and onLoadComplete overloads do nothing, so subclasses
 * override load to store the callback and start the work. They then finish through their own
 * onLoadComplete or through onLoadError here. deleteContent returns the status to NONE, so the
 * subclasses' COMPLETE check no longer skips the next load.
 */
package tv.evlenex.j2dm.loader.items;

import tv.evlenex.j2dm.loader.ILoader;
import tv.evlenex.j2dm.loader.J2DM_ItemStatusTypes;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

/**
 * J2DM_ItemLoader
 */ 
 
public abstract class J2DM_ItemLoader
{

	protected int _id;
	
	protected int _bytesTotal;
	protected int _bytesLoaded;

	protected String _path;
	protected int _status;
	
	protected ILoader _callBackFinish;
	
	protected Object _content;
	
//==============================================================================

	/**
	 * Constructor
	 */
	public J2DM_ItemLoader(String path)
	{
		// create is overridable, so a subclass override such as the HTTP one runs from here and
		// sets its own defaults as well.
		create(path, 0);
	}		
	
	/**
	 * Constructor
	 */
	public J2DM_ItemLoader(String path, int bytesTotal)
	{
		create(path, bytesTotal);
	}	
	
	protected void create(String path, int bytesTotal)
	{	
		_path = path;	
		_bytesTotal = bytesTotal;
	}		

	public void setId(int value)
	{
		_id = value;
	}
	
	public int getId()
	{
		return _id;
	}	

	public String getPath()
	{
		return _path;
	}	

	public int getStatus()
	{
		return _status;
	}	

	public Object getContent()
	{
		return _content;
	}				
	
//==============================================================================

	/**
	 * void load
	 */
	public void load(ILoader callBackLoader)
	{
	}	
	
	protected void onLoadComplete(String data)
	{
	}

	protected void onLoadComplete(byte[] data)
	{
	}
	
	protected void onLoadError(String error)
	{
		// The item is marked ERROR and the callback is still notified, so a listener hears of
		// failure the same way as success and must check getStatus.
		J2DM_Console.getInstance().addLog("J2DM_ItemLoader::onLoadError", "File:"+_path+" Error:"+error, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
		
		//Estado de error
		_status = J2DM_ItemStatusTypes.ERROR;
		
		if (_callBackFinish != null)
			_callBackFinish.onItemLoaderFinish(this);
	}

	protected void onLoadProgress()
	{
	}

	/**
	 * void deleteContent
	 */
	public void deleteContent()
	{
		_content = null;
		_bytesLoaded = 0;
		_status = J2DM_ItemStatusTypes.NONE;
	}				

	public int getBytesTotal() { return _bytesTotal; }
	public int getBytesLoaded() { return _bytesLoaded; }	
}
