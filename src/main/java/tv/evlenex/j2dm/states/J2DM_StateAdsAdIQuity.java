/*
 * Runs an AdiQuity ad screen on top of the generic API ad state. It queues one POST request to the
 * AdiQuity endpoint, accepts whatever text comes back and reports each lifecycle step to Webtrends
 * under the /mainscreen/AdiQuity Ads path. Every hook calls the superclass first and then sends
 * its event, except create, which reports the start before super.create runs the shared flow.
 */
package tv.evlenex.j2dm.states;

import tv.evlenex.j2dm.ads.J2DM_StateGenericApiAds;
import tv.evlenex.j2dm.ads.adiquity.J2DM_StateParametersAdiQuity;
import tv.evlenex.j2dm.loader.J2DM_Loader;
import tv.evlenex.j2dm.loader.items.J2DM_ItemLoaderHttpText;
import tv.evlenex.j2dm.platform.J2DM_WebTrendsTypeMessages;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;
import tv.evlenex.j2dm.system.debug.console.J2DM_Console;
import tv.evlenex.j2dm.system.debug.console.J2DM_ConsoleMessageTypes;

public class J2DM_StateAdsAdIQuity extends J2DM_StateGenericApiAds
{
    /**
     * The no-argument form leaves all setup to the superclass default constructor, while the form
     * below hands the AdiQuity parameters to the generic state.
     */
    public J2DM_StateAdsAdIQuity( )
    {

    }

    public J2DM_StateAdsAdIQuity ( J2DM_StateParametersAdiQuity params )
    {
        super( params );
    }

    public void create( )
    {
        // The start event is sent before super.create, so it is recorded ahead of anything the
        // shared ad flow does while it is being created.
        J2DM_WebtrendsManager.getInstance( ).sendData( J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
                                                       "/mainscreen/AdiQuity Ads",
                                                       "AdiQuity Ads Start",
                                                       "AdiQuity Ads Start",
                                                       null );
        super.create( );
    }


    protected void setStateLoadingXml( )
    {
        super.setStateLoadingXml( );

        // This is assigned after the superclass call, so the loading-XML state is what _state
        // holds when this method returns, whatever the superclass set.
        _state = STATE_LOADING_XML;
        String finalUrl = "http://ads.adiquity.com/mapi";

        // Only the connection type is set on the loader. Nothing is added to the endpoint, unlike
        // the InnerActive state, which builds a query string from its parameters.
        J2DM_ItemLoaderHttpText itemLoader = new J2DM_ItemLoaderHttpText( finalUrl );
        itemLoader.setConnectionType( "POST" );
        _idLoaderXML = J2DM_Loader.getInstance( ).addItem( itemLoader );

        // The loader id is wrapped in a one-element array because loadResources takes a list of
        // ids.
        _itemsLoader = new int[1];
        _itemsLoader[0] = _idLoaderXML;

        loadResources( _itemsLoader, false );
    }

    protected boolean parseXML( String data )
    {
        // This only logs the reply and reports success. Unlike the InnerActive parser, it reads no
        // click or image URL from the text, so this override leaves _xmlClick and _xmlUrlImage as
        // they were.
        J2DM_Console.getInstance( ).addLog( "J2DM_StateAds AdIQuity::parseXML=", data, J2DM_ConsoleMessageTypes.LOG );
        return true;
    }

    protected void onLoadingImage( )
    {
        super.onLoadingImage( );

        // This is sent after the superclass has handled the image step, so the SUCCEED event
        // follows whatever that step does.
        J2DM_WebtrendsManager.getInstance( ).sendData( J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
                                                       "/mainscreen/AdiQuity Ads",
                                                       "AdiQuity Ads SUCCEED",
                                                       "AdiQuity Ads SUCCEED",
                                                       null );
    }

    protected void onSkipButton( )
    {
        super.onSkipButton( );
        // Button events are tagged PUSH_BUTTON rather than SHOW_SCREEN, which keeps them apart
        // from the screen-view events sent by the other hooks.
        J2DM_WebtrendsManager.getInstance( ).sendData( J2DM_WebTrendsTypeMessages.PUSH_BUTTON,
                                                       "/mainscreen/AdiQuity Ads",
                                                       "AdiQuity Ads SKIP",
                                                       "AdiQuity Ads SKIP",
                                                       null );
    }

    protected void onGoButton( )
    {
        super.onGoButton( );

        J2DM_WebtrendsManager.getInstance( ).sendData( J2DM_WebTrendsTypeMessages.PUSH_BUTTON,
                                                       "/mainscreen/AdiQuity Ads",
                                                       "AdiQuity Ads GO",
                                                       "AdiQuity Ads GO",
                                                       null );
    }

    protected void loadInHouseBanner( )
    {
        super.loadInHouseBanner( );
        // This is reported only after the superclass has switched to the in-house banner.
        J2DM_WebtrendsManager.getInstance( ).sendData( J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
                                                       "/mainscreen/AdiQuity Ads",
                                                       "AdiQuity Ads LoadInHouseAd",
                                                       "AdiQuity Ads LoadInHouseAd",
                                                       null );
    }

    protected void onError( int idError )
    {
        super.onError( idError );
        // The numeric error id is appended to both labels; for example, idError 2 gives "AdiQuity
        // Ads XML ERROR, idError:2".
        J2DM_WebtrendsManager.getInstance( ).sendData( J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
                                                       "/mainscreen/AdiQuity Ads",
                                                       "AdiQuity Ads XML ERROR, idError:" + idError,
                                                       "AdiQuity Ads XML ERROR, idError:" + idError,
                                                       null );
    }

    public void destroy( )
    {
        super.destroy( );
    }

}
