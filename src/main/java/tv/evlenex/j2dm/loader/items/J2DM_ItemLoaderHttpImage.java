/*
 * Downloads an image over HTTP and decodes it into a J2DM_Image held as content. load returns
 * early for an item already COMPLETE. Otherwise it checks the path, marks the item LOADING, stores
 * the callback and starts loadHttpImageResource. The worker thread then calls
 * onLoadComplete(byte[]), which decodes the bytes and notifies the callback.
 */
package tv.evlenex.j2dm.loader.items;

import tv.evlenex.j2dm.loader.ILoader;
import tv.evlenex.j2dm.loader.J2DM_ItemStatusTypes;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.utils.J2DM_StringTools;

/**
 * J2DM_ItemLoaderHttpImage
 */ 
public class J2DM_ItemLoaderHttpImage extends J2DM_ItemLoaderHttp
{

//==============================================================================

	/**
	 * Constructor
	 */
	public J2DM_ItemLoaderHttpImage(String path)
	{
		super(path);
	}		
	
	/**
	 * Constructor
	 */
	public J2DM_ItemLoaderHttpImage(String path, int bytesTotal)
	{
		super(path, bytesTotal);
	}
	
//==============================================================================

	/**
	 * void load
	 */
	public void load(ILoader callBackLoader)
	{
		//Archivo ya descargado
		if ( _status == J2DM_ItemStatusTypes.COMPLETE )
		{
			// When the item is already loaded, the new callback is told synchronously and
			// _callBackFinish keeps its earlier value.
			if ( callBackLoader != null )
				callBackLoader.onItemLoaderFinish( this );
			
			return;
		}
		
		if ( J2DM_StringTools.validateString( this.getPath() ))
		{
			// Status and callback are set before the thread starts, so the worker's completion
			// sees them.
			_status = J2DM_ItemStatusTypes.LOADING;
			_callBackFinish = callBackLoader;
			
			loadHttpImageResource();
			
			return;
		}
		else
		{
			// With an invalid path the request is only logged; the status stays unchanged and the
			// callback is never called.
			J2DM_Console.getInstance().addLog("J2DM_ItemLoaderHttpImage::load", "invalid getPath:"+_path, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
		}						
	}		

	protected void onLoadComplete(byte[] data)
	{		
		try
		{
			// Decodes the whole array; a decode failure sets ERROR, and the callback below runs in
			// both cases.
			_content = J2DM_Image.createImage(data, 0 , data.length);			
			_status = J2DM_ItemStatusTypes.COMPLETE;
		}
		catch(Exception e)
		{
			J2DM_Console.getInstance().addLog("J2DM_ItemLoaderHttpImage::onLoadComplete", "File:"+_path+" Error Trying to create Image from Data", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);				
			_status = J2DM_ItemStatusTypes.ERROR;
		}
		
		if (_callBackFinish != null)
			_callBackFinish.onItemLoaderFinish(this);		
	}	
}
