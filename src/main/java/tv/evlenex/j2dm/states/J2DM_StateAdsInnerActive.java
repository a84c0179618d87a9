/*
 * Runs an InnerActive ad screen on the generic API ad state. create first loads a stored client
 * id, or "-1" if there is none. setStateLoadingXml sends that id with the app id, stage size and
 * distribution channel as a GET query, and parseXML pulls a client id, a click URL and an image
 * URL out of the reply by plain string search. The client id from the reply is saved in the record
 * store, so a later run sends it back instead of "-1". Each lifecycle hook also reports a
 * Webtrends event under /mainscreen/InnerActive Ads after delegating to the superclass.
 */
package tv.evlenex.j2dm.states;

import tv.evlenex.j2dm.ads.J2DM_StateGenericApiAds;
import tv.evlenex.j2dm.ads.inneractive.J2DM_StateParametersInnerActive;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.loader.items.J2DM_ItemLoaderHttpText;
import tv.evlenex.j2dm.persistentData.J2DM_RMSException;
import tv.evlenex.j2dm.persistentData.J2DM_RecordManager;
import tv.evlenex.j2dm.platform.J2DM_WebTrendsTypeMessages;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

public class J2DM_StateAdsInnerActive extends J2DM_StateGenericApiAds
{
    /**
     * These are the error ids that parseXML passes to onError. A missing image tag also reports
     * ERROR_URL, so both URL failures share one id.
     */
    public static final int ERROR_ID_CLIENT     = 0;
    public static final int ERROR_URL           = 1;
    public static final int ERROR_LINK          = 2;


    /**
     * Record-store key under which the client id parsed from the server reply is kept between
     * runs.
     */
    protected static final String RMS_ID_CLIENT = "rsmIdInnerActiveClient";
    protected static final String HTTP_XML_URL  = "http://m2m1.inner-active.com/simpleM2M";

    /**
     * These pieces are joined in setStateLoadingXml to form the query that follows HTTP_XML_URL.
     * Each later piece starts with '&' because PREFIX_APP_ID opens the query with '?'.
     */
    protected static final String PREFIX_APP_ID         = "/clientRequestAd?aid=";
    protected static final String PREFIX_CLIENT_SESSION = "&cid=";
    protected static final String PREFIX_VERSION        = "&v=Sm2m-1.5.1";
    protected static final String PREFIX_WIDTH          = "&w=";
    protected static final String PREFIX_HEIGHT         = "&h=";
    protected static final String PREFIX_DIST_CHANNEL   = "&po=";


    /**
     * Client id sent as cid. It is "-1" until a reply has supplied one, and after that it is the
     * value parsed from the last good reply.
     */
    protected String _idClient;


    public J2DM_StateAdsInnerActive( )
    {

    }

    public J2DM_StateAdsInnerActive ( J2DM_StateParametersInnerActive params )
    {
        super( params );
    }

    public void create( )
    {
        J2DM_WebtrendsManager.getInstance( ).sendData( J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
                                                       "/mainscreen/InnerActive Ads",
                                                       "InnerActive Ads Start",
                                                       "InnerActive Ads Start",
                                                       null );
        // This runs before super.create, so _idClient already holds the stored id or "-1" when the
        // shared flow starts.
        checkIdClient( );
        super.create( );
    }

    private void checkIdClient( )
    {
        // The default is set first so that a failed read, which throws before the assignment,
        // still leaves "-1". An empty stored string is also turned into "-1".
        _idClient = "-1";
        try
        {
            _idClient = J2DM_RecordManager.getInstance( ).readData( RMS_ID_CLIENT );
            if ( _idClient.equals( "" ) )
            {
                _idClient = "-1";
            }
        }
        catch ( J2DM_RMSException e )
        {
        }
    }


    protected void setStateLoadingXml( )
    {
        super.setStateLoadingXml( );
        // This is assigned after the superclass call, so the loading-XML state is the value _state
        // keeps.
        _state = STATE_LOADING_XML;
        String appId = ( (J2DM_StateParametersInnerActive)_params ).getAppId( );
        String width = PREFIX_WIDTH + J2DM_Stage.getInstance( ).getWidth( );
        String height = PREFIX_HEIGHT + J2DM_Stage.getInstance( ).getHeight( );
        String distChannel = ( (J2DM_StateParametersInnerActive)_params ).getDistChannel( );
        // For example, app id A, client id -1, a 240 by 320 stage and channel X give HTTP_XML_URL
        // followed by /clientRequestAd?aid=A&cid=-1&v=...&w=240&h=320&po=X. The app id and channel
        // are inserted exactly as the parameters return them, with no escaping here.
        String finalUrl = HTTP_XML_URL + PREFIX_APP_ID + appId + PREFIX_CLIENT_SESSION + _idClient +
                          PREFIX_VERSION + width + height + PREFIX_DIST_CHANNEL + distChannel;

        J2DM_ItemLoaderHttpText itemLoader = new J2DM_ItemLoaderHttpText( finalUrl );
        itemLoader.setConnectionType( "GET" );
        _idLoaderXML = J2DM_Loader.getInstance( ).addItem( itemLoader );

        _itemsLoader = new int[1];
        _itemsLoader[0] = _idLoaderXML;

        loadResources( _itemsLoader, false );

        J2DM_Console.getInstance( ).addLog( "J2DM_StateAdsInnerActive::final URL=", finalUrl, J2DM_ConsoleMessageTypes.LOG );

    }

    protected boolean parseXML( String data )
    {
        J2DM_Console.getInstance( ).addLog( "J2DM_StateAdsInnerActive::parseXML=", data, J2DM_ConsoleMessageTypes.LOG );

        // This stays true only if all three lookups succeed. Each failure logs, calls onError and
        // carries on, so one bad reply can raise several errors.
        boolean validData = true;

        //obtain id client
        int pos, posF;

        StringBuffer idCliente = new StringBuffer( );
        char car = ' ';
        // car starts as a space, so when the marker is missing the check below finds no closing
        // quote and treats the id as not found.
        pos = data.indexOf( "<tns:Client Id=", 0 );
        if ( pos != -1 )
        {
            // add 1 to skip the opening quote
            pos = pos + "<tns:Client Id=".length( ) + 1;
            // Copies characters up to the closing quote, which is read but not appended; for
            // example, <tns:Client Id="123"> gives "123". If the text ends first, car holds the
            // last character read, which is not a quote, so parsing fails.
            while ( pos < data.length( ) && ( car = data.charAt( pos++ ) ) != '"' )
            {
                idCliente.append( car );
            }
        }
        // Success is judged by whether the last character read was the closing quote, and only the
        // loop stopping on a quote produces that.
        if ( car == '"' )
        { //Parseo correcto
            _idClient = idCliente.toString( );
            try
            {
                // A save failure is only logged. The new id is still used in this session, but it
                // may not be there for the next run.
                J2DM_RecordManager.getInstance( ).saveData( RMS_ID_CLIENT, _idClient );
            }
            catch ( J2DM_RMSException e )
            {
                J2DM_Console.getInstance( ).addLog( "J2DM_StateAdsInnerActive::create", "Error saving idClient", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR );
            }

        }
        else
        {
            J2DM_Console.getInstance( ).addLog( "J2DM_StateAdsInnerActive::parseXML", "Error parsing idClient", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR );
            onError( ERROR_ID_CLIENT );
            validData = false;
        }



        //Obtain URL to click
        pos = data.indexOf( "<tns:URL>", 0 );
        // Both tags are found by searching from the start of the text, so only the first URL
        // element is used. The text between the tags is kept as it is apart from entity
        // unescaping.
        posF = data.indexOf( "</tns:URL>", 0 );
        if ( pos == -1 || posF == -1 )
        {
            J2DM_Console.getInstance( ).addLog( "J2DM_StateAdsInnerActive::parseXML", "Error parsing url Click", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR );
            onError( ERROR_URL );
            validData = false;

        }
        else
        {
            pos = pos + "<tns:URL>".length( );
            _xmlClick = data.substring( pos, posF );
            _xmlClick = delAmpersand( _xmlClick );

        }








        //Obtain URL Image
        pos = data.indexOf( "<tns:Image>", 0 );
        posF = data.indexOf( "</tns:Image>", 0 );
        if ( pos == -1 || posF == -1 )
        {
            J2DM_Console.getInstance( ).addLog( "J2DM_StateAdsInnerActive::parseXML", "Error parsing url image", J2DM_ConsoleMessageTypes.FRAMEWORK_ERROR );
            // This reports ERROR_URL, the same id used for a missing click URL.
            onError( ERROR_URL );
            validData = false;
        }
        else
        {
            pos = pos + "<tns:Image>".length( );
            _xmlUrlImage = data.substring( pos, posF );
            _xmlUrlImage = delAmpersand( _xmlUrlImage );
        }

        return validData;
    }

    protected void onLoadingImage( )
    {
        super.onLoadingImage( );
        J2DM_WebtrendsManager.getInstance( ).sendData( J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
                                                       "/mainscreen/InnerActive Ads",
                                                       "InnerActive Ads SUCCEED",
                                                       "InnerActive Ads SUCCEED",
                                                       null );
    }

    protected void onSkipButton( )
    {
        super.onSkipButton( );
        J2DM_WebtrendsManager.getInstance( ).sendData( J2DM_WebTrendsTypeMessages.PUSH_BUTTON,
                                                       "/mainscreen/InnerActive Ads",
                                                       "InnerActive Ads SKIP",
                                                       "InnerActive Ads SKIP",
                                                       null );
    }

    protected void onGoButton( )
    {
        super.onGoButton( );

        J2DM_WebtrendsManager.getInstance( ).sendData( J2DM_WebTrendsTypeMessages.PUSH_BUTTON,
                                                       "/mainscreen/InnerActive Ads",
                                                       "InnerActive Ads GO",
                                                       "InnerActive Ads GO",
                                                       null );
    }

    protected void loadInHouseBanner( )
    {
        super.loadInHouseBanner( );
        J2DM_WebtrendsManager.getInstance( ).sendData( J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
                                                       "/mainscreen/InnerActive Ads",
                                                       "InnerActive Ads LoadInHouseAd",
                                                       "InnerActive Ads LoadInHouseAd",
                                                       null );
    }


    /**
     * Turns each &amp; entity back into '&'. A match on "&amp" is taken to be the five-character
     * "&amp;", so five characters are dropped and one '&' is put in; for example, "a&amp;b=1"
     * becomes "a&b=1". The search restarts at index 0 after every replacement, so a doubly escaped
     * "&amp;amp;" collapses all the way to "&".
     */
    protected String delAmpersand( String text )
    {
        String newText = text;
        int pos = newText.indexOf( "&amp", 0 );
        while ( pos >= 0 )
        {
            newText = newText.substring( 0, pos ) + "&" + newText.substring( pos + 5, newText.length( ) );
            pos = newText.indexOf( "&amp", 0 );
        }
        return newText;
    }

    protected void onError( int idError )
    {
        super.onError( idError );
        J2DM_WebtrendsManager.getInstance( ).sendData( J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
                                                       "/mainscreen/InnerActive Ads",
                                                       "InnerActive Ads XML ERROR, idError:" + idError,
                                                       "InnerActive Ads XML ERROR, idError:" + idError,
                                                       null );
    }

    public void destroy( )
    {
        super.destroy( );
    }

}
