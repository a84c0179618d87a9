package tv.evlenex.j2dm.loader.items;

import tv.evlenex.j2dm.loader.ILoader;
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
	public void load(ILoader _callBackLoader)
	{
		//Archivo ya descargado
		if ( _status == 2 )
		{
			if ( _callBackLoader != null )
				_callBackLoader.onItemLoaderFinish( this );
			
			return;
		}	
		
		if ( J2DM_StringTools.validateString( this.getPath() ))
		{
			_status = 1;
			_callBackFinish = _callBackLoader;
			
			loadHttpResource();
			
			return;
		}
		else
		{
			J2DM_Console.getInstance().addLog("J2DM_ItemLoaderHttpText::load", "invalid getPath:"+_path, J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR);
		}						
	}		

	protected void onLoadComplete(String data)
	{		
		_content = data;	
		_status = 2;
		if (_callBackFinish != null)
			_callBackFinish.onItemLoaderFinish(this);		
	}
}
