/*
 * Downloads text over HTTP and stores the decoded string as content. load returns early for an
 * item already COMPLETE. Otherwise it validates the path, marks the item LOADING, stores the
 * callback and starts loadHttpResource, whose worker thread calls onLoadComplete(String).
 */
package tv.evlenex.j2dm.loader.items;

import tv.evlenex.j2dm.loader.ILoader;
import tv.evlenex.j2dm.loader.J2DM_ItemStatusTypes;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.utils.J2DM_StringTools;

/**
 * J2DM_ItemLoaderHttpText
 */ 
public class J2DM_ItemLoaderHttpText extends J2DM_ItemLoaderHttp
{

//==============================================================================

	/**
	 * Constructor
	 */
	public J2DM_ItemLoaderHttpText(String path)
	{
		super(path);
	}		
	
	/**
	 * Constructor
	 */
	public J2DM_ItemLoaderHttpText(String path, int bytesTotal)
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
			// When the item is already loaded, the new callback is told at once on the caller's
			// thread and the stored callback is left unchanged.
			if ( callBackLoader != null )
				callBackLoader.onItemLoaderFinish( this );
			
			return;
		}	
		
		if ( J2DM_StringTools.validateString( this.getPath() ))
		{
			_status = J2DM_ItemStatusTypes.LOADING;
			_callBackFinish = callBackLoader;
			
			loadHttpResource();
			
			return;
		}
		else
		{
			// With an invalid path the request is only logged; the status stays the same and no
			// callback fires.
			J2DM_Console.getInstance().addLog("J2DM_ItemLoaderHttpText::load", "invalid getPath:"+_path, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
		}						
	}		

	protected void onLoadComplete(String data)
	{		
		// Runs on the worker thread, and only after a 200 response.
		_content = data;	
		_status = J2DM_ItemStatusTypes.COMPLETE;
		if (_callBackFinish != null)
			_callBackFinish.onItemLoaderFinish(this);		
	}
}
