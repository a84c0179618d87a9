/*
 * Abstract name-entry screen for a high score. It replaces the game's current displayable with a
 * touch keyboard while the player types, then puts the game's displayable back. Construction
 * reports a Webtrends screen view, builds and styles the keyboard, and stores both the transaction
 * id from resetKeyBoard and the displayable that was showing. okPressed restores that displayable
 * only for the matching transaction, then hands the typed text to finishEnterScoreNokia, which
 * subclasses override.
 */
package tv.evlenex.j2dm.states;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.keyboardTouch.TouchKeyboard;
import tv.evlenex.j2dm.keyboardTouch.VirtualKeyboardListener;
import tv.evlenex.j2dm.platform.J2DM_Main;
import tv.evlenex.j2dm.platform.J2DM_WebTrendsTypeMessages;
import tv.evlenex.j2dm.platform.J2DM_WebtrendsManager;

public abstract class J2DM_StateEnterScoreNokiaS605th extends J2DM_AbstractState implements VirtualKeyboardListener
{
    private TouchKeyboard _tkb;


    private int _nameTransId;

    private Displayable _gameDisplay;

    public J2DM_StateEnterScoreNokiaS605th( )
    {
        init( );
    }

    public J2DM_StateEnterScoreNokiaS605th ( J2DM_AbstractStateParameters params )
    {
        super( params );
        init( );
    }

    private void init( )
    {
        J2DM_WebtrendsManager.getInstance( ).sendData( J2DM_WebTrendsTypeMessages.SHOW_SCREEN,
                                                       "/mainscreen/EnterScoreStateNokiaS605th",
                                                       "Enter Score State",
                                                       "Enter Score State",
                                                       null );

        // getABC is called from the constructor, so an override runs before the subclass's own
        // field initializers and must not depend on them. The default "" is passed straight to
        // TouchKeyboard.
        String abc = getABC( );

        _tkb = new TouchKeyboard( TouchKeyboard.KEYBOARD_BIG, 0, 0, false, abc );

        _tkb.setTextFieldBkgColor( ( 0xE0DBCA ) );
        _tkb.setTextFieldBorderColor( 0x040477 );
        _tkb.setTextFieldFontColor( 0x033CC );
        _tkb.setBackgroundColor( 0x44A51C );
        _tkb.togglePointer( );

        _tkb.setVirtualKeyboardListener( this );
        // The id returned here is the only one okPressed accepts, so text from any other keyboard
        // transaction is ignored.
        _nameTransId = _tkb.resetKeyBoard( );
        _tkb.setMaxSize( 20 );
        _tkb.setText( "" );

        Display display = Display.getDisplay( J2DM_Main.getInstance( ).getMidletApplication( ) );
        // The current displayable is saved before the keyboard replaces it, so that okPressed can
        // put the game screen back.
        _gameDisplay = display.getCurrent( );
        display.setCurrent( _tkb );
    }

    protected String getABC( )
    {
        return "";
    }


    public void okPressed( int transactionId, String text )
    {
        if ( transactionId == _nameTransId )
        {
            Display display = Display.getDisplay( J2DM_Main.getInstance( ).getMidletApplication( ) );
            display.setCurrent( _gameDisplay );
            // The keyboard reference is dropped once its text has been taken, and the game display
            // is restored before the subclass hook runs.
            _tkb = null;
            finishEnterScoreNokia( text );
        }
    }

    protected void finishEnterScoreNokia( String text )
    {

    }
}
