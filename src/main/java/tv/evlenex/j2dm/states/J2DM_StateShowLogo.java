/*
 * Shows a logo sprite on the stage's interface layer over a chosen background colour for a set
 * time, fades it out near the end and then finishes the state. showLogo must be called before
 * update, because it places the sprite, records the start time and saves the stage's colour.
 * update restores that colour, removes the sprite and calls onFinishState once the time runs out.
 * destroy undoes the same changes if the sprite is still held.
 */
package tv.evlenex.j2dm.states;

import tv.evlenex.j2dm.core.J2DM_AbstractState;
import tv.evlenex.j2dm.core.J2DM_AbstractStateParameters;
import tv.evlenex.j2dm.display.J2DM_Sprite;
import tv.evlenex.j2dm.platform.J2DM_Image;
import tv.evlenex.j2dm.stage.J2DM_Stage;
import tv.evlenex.j2dm.stage.J2DM_StageLayerTypes;
import tv.evlenex.j2dm.utils.J2DM_Point;

public class J2DM_StateShowLogo
            extends J2DM_AbstractState
{
    protected int       _x;
    protected int       _y;
    protected int       _bgColor;

    protected long      _timeToShowLogo;
    protected long      _timeInit;
    private int         _timeFading;

    private J2DM_Sprite _spriteLogo;

    private int         _backUpBgColor;

    public J2DM_StateShowLogo( )
    {
        init( );
    }

    public J2DM_StateShowLogo ( J2DM_AbstractStateParameters params )
    {
        super( params );
        init( );
    }

    private void init( )
    {
        // Default fade length in milliseconds, taken from the end of the display time; alpha drops
        // during this window.
        _timeFading = 500;
    }

    public void showLogo( J2DM_Image image, int x, int y, int bgColor, long time )
    {
        _x = x;
        _y = y;
        _bgColor = bgColor;
        _timeToShowLogo = time;
        _timeInit = System.currentTimeMillis( );

        // The point passed is the image's centre, computed with integer division; for example, a
        // 101 by 50 image gives (50, 25).
        _spriteLogo = new J2DM_Sprite( image, new J2DM_Point( image.getWidth( ) / 2,
                                                              image.getHeight( ) / 2 ) );

        J2DM_Stage.getInstance( ).addElement( _spriteLogo, J2DM_StageLayerTypes.INTERFACE );
        _spriteLogo.setX( x );
        _spriteLogo.setY( y );
        // The previous stage colour is saved before it is replaced, so update and destroy can put
        // it back.
        _backUpBgColor = J2DM_Stage.getInstance( ).getBgColor( );
        J2DM_Stage.getInstance( ).setBgColor( bgColor );

    }

    public void setTimeFading( int timeFading )
    {
        _timeFading = timeFading;
    }

    public int getTimeFading( )
    {
        return _timeFading;
    }

    public void destroy( )
    {
        super.destroy( );
        if ( _spriteLogo != null )
        {
            J2DM_Stage.getInstance( ).setBgColor( _backUpBgColor );
            J2DM_Stage.getInstance( ).removeElement( _spriteLogo, J2DM_StageLayerTypes.INTERFACE );
            _spriteLogo.destroy( );
            _spriteLogo = null;
        }
    }

    public void update( )
    {
        long timeNow = System.currentTimeMillis( );

        long timeLeft = _timeToShowLogo - ( timeNow - _timeInit );
        // The elapsed time is compared with the display time on every call. Once it is over, the
        // stage colour is restored and the sprite removed before onFinishState ends the state.
        if ( ( timeNow - _timeInit ) > _timeToShowLogo )
        {
            J2DM_Stage.getInstance( ).setBgColor( _backUpBgColor );
            J2DM_Stage.getInstance( ).removeElement( _spriteLogo, J2DM_StageLayerTypes.INTERFACE );
            onFinishState( );
        }
        else
        if ( timeLeft < _timeFading )
        {
            // Alpha falls from 255 to 0 over the last _timeFading milliseconds. For example, with
            // 500 ms of fading and 250 ms left, porc is 50 and alpha is 50*255/100 = 127. Before
            // this window the sprite's alpha is left unchanged.
            int porc = (int)( ( timeLeft * 100L / _timeFading ) );
            int alpha = porc * 255 / 100;
            _spriteLogo.setAlpha( alpha );
        }
    }
}
