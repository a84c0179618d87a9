/*
 * Runs HTTP requests for subclasses on a new background thread, so load returns at once and every
 * completion or error callback arrives on that worker thread. Both request methods first resolve
 * _path through J2DM_ConnectionManager. loadHttpResource sends the configured method, headers,
 * User-Agent and an optional POST body, then hands the UTF-8 decoded body to
 * onLoadComplete(String). loadHttpImageResource only reads, and hands the raw bytes to
 * onLoadComplete(byte[]). Any failure is reported through onLoadError with a J2DM_LoaderErrors
 * code.
 */
package tv.evlenex.j2dm.loader.items;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;

import tv.evlenex.j2dm.ads.J2DM_HeaderProperty;
import tv.evlenex.j2dm.loader.J2DM_LoaderErrors;
import tv.evlenex.j2dm.platform.J2DM_ConnectionManager;

/**
 * J2DM_ItemLoaderHttp
 * Utilizado como clase base para descargar los recursos via http
 */ 
public class J2DM_ItemLoaderHttp extends J2DM_ItemLoader
{
	//Usada para peticiones via POST
	protected String _connectionType;
	protected boolean _useUserAgent;
	/**
	 * Each entry's bytes are written in order with no separator, so the strings must already carry
	 * their own delimiters; for example, {"a=1", "&b=2"} sends a=1&b=2.
	 */
	protected String[] _postParameters;

	//Propiedades de la cabecera del mensaje http
	protected J2DM_HeaderProperty[] _headerProperties;

//==============================================================================

	/**
	 * Constructor
	 */
	public J2DM_ItemLoaderHttp(String path)
	{
		super(path);
	}		

	/**
	 * Constructor
	 */
	public J2DM_ItemLoaderHttp(String path, int bytesTotal)
	{	
		super(path, bytesTotal);
	}
	
	/**
	 * This runs from the base constructor and does not call super.create, so it repeats the path
	 * and size assignment before setting the GET and no-User-Agent defaults.
	 */
	protected void create(String path, int bytesTotal)
	{	
		_path = path;	
		_bytesTotal = bytesTotal;
		_connectionType = "GET";
		_useUserAgent = false;
	}
	
//==============================================================================
	public void setHeaderProperties(J2DM_HeaderProperty[] value)
	{
		_headerProperties = value;
	}

	public J2DM_HeaderProperty[] getHeaderProperties()
	{
		return _headerProperties;
	}	
	
	public void setPostParameter(String[] value)
	{
		_postParameters = value;
	}

	/**
	 * Returns null when no parameters are set or ind is out of range, for example ind 2 on a
	 * two-element array.
	 */
	public String getPostParameter(int ind)
	{
		if (_postParameters!=null && ind >= 0 && ind < _postParameters.length)
			return _postParameters[ind];
		else
			return null;
	}

	public String getConnectionType()
	{
		return _connectionType;
	}

	public void setConnectionType(String value)
	{
		_connectionType = value;
	}
	
	public boolean getUseUserAgent()
	{
		return _useUserAgent;
	}

	public void setUseUserAgent(boolean value)
	{
		_useUserAgent = value;
	}

//==============================================================================
	/**
	 * void loadHttpResource
	 */
	protected void loadHttpResource()
	{
		// The fields are read when the thread runs rather than when load is called, and the whole
		// request blocks only this thread.
		Thread thread = new Thread(new Runnable()
		{
			public void run()
			{
				//Reviso la url
				String finalPath;

				try
				{
					// Resolves _path to the URL that is actually opened; if this throws, the run
					// ends with CONNECTION_MANAGER before any connection exists.
					finalPath = J2DM_ConnectionManager.getInstance().getConnection( _path );
				}
				catch(Exception e)
				{
					onLoadError(J2DM_LoaderErrors.CONNECTION_MANAGER);
					return;
				}

				//mensaje de respuesta
				HttpConnection connection=null;
				InputStream inputStream=null;
				OutputStream outputStream=null;

				//Guardo información de la página web
				ByteArrayOutputStream strBufferRespuesta = new ByteArrayOutputStream();

				//final path
				try
				{
					int chr; //Instancia del codigo de caracter

					connection = (HttpConnection)Connector.open( finalPath );					

					if ( connection != null )
					{
						// The method string is used as given; the body further down is sent only
						// when it equals "POST" exactly and _postParameters is non-null, so a GET
						// ignores any parameters.
						connection.setRequestMethod(_connectionType);
						connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

						// Custom headers are applied in array order after the Content-Type above.
						if ( _headerProperties  != null )
						{
							//Recorro las cabeceras 
							for(int j=0; j < _headerProperties.length; j++)
							{
								//Añado la propiedad del sistema a la cabecera
								connection.setRequestProperty(_headerProperties[j].getHeader(), _headerProperties[j].getValue());
							}
						}

						if (_useUserAgent)
						{
							// The User-Agent comes from the device property; when that is absent,
							// the literal text "null" is sent instead.
							if (System.getProperty("browser.useragent") != null)
								connection.setRequestProperty("User-Agent", System.getProperty("browser.useragent"));								
							else
								connection.setRequestProperty("User-Agent", "null");								
						}

						//Envío de datos tipo POST
						if ( "POST".equals(_connectionType) && _postParameters != null )
						{
							//Informo que se vá a mandar información.
							outputStream = ((OutputConnection)connection).openOutputStream(); 

							//recorro todos los parámetros y los inserto al tipo POST									
							for(int i=0; i < _postParameters.length;i++)
							{
								//Almaceno
								outputStream.write( _postParameters[i].getBytes() );				
							}

							//Envío
							outputStream.flush();				
						}

						//Guardo el flujo de entrada a la solicitud
						inputStream = ((InputConnection)connection).openInputStream();

						//leo cada uno de los caracteres de la página
						while( (chr = inputStream.read()) != -1)		//retornara -1 cuando ya no tenga datos
						{					
							// The body is copied one byte at a time into memory, so the whole
							// response is held before it is decoded.
							strBufferRespuesta.write( chr );
						}

						// The body is always decoded as UTF-8, whatever charset the server
						// declares.
						String respuesta = new String(strBufferRespuesta.toByteArray(), "UTF-8");
						System.out.println("HTTP:"+respuesta);

						// The status is checked only after the whole body has been read; on any
						// code other than 200, the body is dropped and RESPONSE_ERROR is reported.
						if ( connection.getResponseCode() == HttpConnection.HTTP_OK )
							onLoadComplete(respuesta);
						else
							onLoadError(J2DM_LoaderErrors.RESPONSE_ERROR);
					}
					else
					{
						onLoadError(J2DM_LoaderErrors.OPEN_CONNECTION_ERROR);						
					}   						
				}
				catch(Exception e)
				{
					// Any exception while opening, writing or reading maps to UNKNOW_ERROR.
					onLoadError(J2DM_LoaderErrors.UNKNOW_ERROR);
				}
				finally
				{
					try
					{
						// Errors while closing are swallowed by the empty catch below, so they
						// never reach the callback.
						if ( inputStream != null )
							inputStream.close();	
						inputStream=null;						
						connection.close();
						connection = null;
						
						if ( outputStream != null )
						{
							outputStream.close();
							outputStream = null;
						}						
					}
					catch( Exception e ){}				
				}		
			}
		});

		thread.start();
	}

	/**
	 * void loadHttpImageResource
	 */
	protected void loadHttpImageResource()
	{
		// Same threading and path resolution as loadHttpResource, but only for reading binary
		// data.
		Thread thread = new Thread(new Runnable()
		{
			public void run()
			{
				//Reviso la url
				String finalPath;

				try
				{
					finalPath = J2DM_ConnectionManager.getInstance().getConnection( _path );
				}
				catch(Exception e)
				{
					onLoadError(J2DM_LoaderErrors.CONNECTION_MANAGER);
					return;
				}				

				//Objetos de conexión
				HttpConnection connection = null;
				InputStream inputStream=null;

				//buffer de escritura
				ByteArrayOutputStream bStrm = new ByteArrayOutputStream();

				//final path
				try
				{
					int chr; //Instancia del codigo de caracter

					// Opened read-only with the timeout flag set; no custom headers or POST body
					// are sent on this path.
					connection = (HttpConnection)Connector.open( finalPath, Connector.READ, true );

					if ( connection != null )
					{
						connection.setRequestMethod(_connectionType);
						connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");

						if (_useUserAgent)
						{
							if (System.getProperty("browser.useragent") != null)
								connection.setRequestProperty("User-Agent", System.getProperty("browser.useragent"));								
							else
								connection.setRequestProperty("User-Agent", "null");								
						}									

						//Guardo el flujo de entrada a la solicitud
						inputStream = ((InputConnection)connection).openInputStream();

						while( (chr = inputStream.read()) != -1)		//retornara -1 cuando ya no tenga datos
						{		
							bStrm.write(chr);							
						}	
						// The raw bytes are passed on undecoded; turning them into an image is
						// left to the subclass's onLoadComplete(byte[]).
						if ( connection.getResponseCode() != HttpConnection.HTTP_OK )
							onLoadError(J2DM_LoaderErrors.RESPONSE_ERROR);						
						else
							onLoadComplete(bStrm.toByteArray());
					}
					else
					{
						onLoadError(J2DM_LoaderErrors.OPEN_CONNECTION_ERROR);												
					}   		
				}
				catch ( Exception e )
				{
					onLoadError(J2DM_LoaderErrors.UNKNOW_ERROR);
				}
				finally
				{
					try
					{
						if ( inputStream != null )
							inputStream.close();			
						inputStream=null;							
						connection.close();
						connection = null;
					}
					catch(Exception e){}
				}
			}				
		});
		thread.start();
	}	
}
