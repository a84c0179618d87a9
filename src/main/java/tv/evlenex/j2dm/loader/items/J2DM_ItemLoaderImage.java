/*
 * Loads an image synchronously through J2DM_Image.loadImage on the caller's thread, so the
 * callback fires before load returns. deleteContent also destroys the image before the base reset.
 */
package tv.evlenex.j2dm.loader.items;

import tv.evlenex.j2dm.loader.ILoader;
import tv.evlenex.j2dm.loader.J2DM_ItemStatusTypes;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;
import tv.evlenex.j2dm.utils.J2DM_StringTools;

/**
 * J2DM_ItemLoaderImage
 */ 
public class J2DM_ItemLoaderImage extends J2DM_ItemLoader
{

//==============================================================================

	/**
	 * Constructor
	 */
	public J2DM_ItemLoaderImage(String path)
	{
		super(path);
	}		
	
	/**
	 * Constructor
	 */
	public J2DM_ItemLoaderImage(String path, int bytesTotal)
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
			if ( callBackLoader != null )
				callBackLoader.onItemLoaderFinish( this );
			
			return;
		}	
		
		if ( J2DM_StringTools.validateString( this.getPath() ))
		{
			_status = J2DM_ItemStatusTypes.LOADING;
			_callBackFinish = callBackLoader;
			
			// Content is assigned directly here; the String passed to onLoadComplete or
			// onLoadError below carries nothing and only selects the outcome.
			_content = J2DM_Image.loadImage(_path);
			
			// A null result from loadImage is the only failure signal checked, and it goes through
			// the base error path, which logs and marks ERROR.
			if (_content!=null)
				onLoadComplete("");
			else
				onLoadError("");
			return;
		}
		else
		{
			J2DM_Console.getInstance().addLog("J2DM_ItemLoaderImage::load", "invalid getPath:"+_path, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
		}						
	}		

	protected void onLoadComplete(String data)
	{		
		_status = J2DM_ItemStatusTypes.COMPLETE;
		if (_callBackFinish != null)
			_callBackFinish.onItemLoaderFinish(this);		
	}

	/**
	 * void deleteContent
	 */
	public void deleteContent()
	{
		// The image is destroyed before the base method clears the reference, and only when one
		// was loaded.
		if (_content!=null)
			((J2DM_Image)_content).destroy();
		super.deleteContent();
	}	
}
