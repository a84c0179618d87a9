/*
 * Draws a filled bar whose length is proportional to a clamped value within a maximum,
 * horizontally or vertically, using the rectangle, type and color from a parameter object. The
 * constructors hand the parameters to init, which falls back to a built-in default set when they
 * are null, copies the maximum out of them and calls suscribeUpdate, which destroy pairs with
 * unsuscribeUpdate.
 */
package tv.evlenex.j2dm.display.progressBar;

import tv.evlenex.j2dm.display.J2DM_GameObject;
import tv.evlenex.j2dm.platform.J2DM_Graphics;
import tv.evlenex.j2dm.utils.J2DM_Rect;

public class J2DM_ProgressBar extends J2DM_GameObject
{
    //------Variables------
    protected J2DM_ProgressBarParameters _parameters;
    protected int _value; //Range 0.._maxValue
    /**
     * Copied from the parameters in init; setMaxValue changes only this copy and does not reclamp
     * _value. draw divides by it, so it must not be zero when the bar is drawn.
     */
    protected int _maxValue;

    // Constructor

    public J2DM_ProgressBar(J2DM_ProgressBarParameters parameters, String name){
        super(name);
        //----------
        init(parameters);
    }

    public J2DM_ProgressBar(J2DM_ProgressBarParameters parameters){
        super();
        //----------
        init(parameters);
    }
    private void init(J2DM_ProgressBarParameters parameters){
        if(parameters!=null){
            _parameters=parameters;
        }else{
            _parameters= new J2DM_ProgressBarParameters(
                    new J2DM_Rect(0, 0, 100, 5),
                    100,
                    J2DM_ProgressBarTypes.HORIZONTAL,
                    0xFF0000);
        }
        //----------
        _value=0;
        _maxValue=_parameters.getMaxValue();
        suscribeUpdate();
    }

    //  Control Functions
    public J2DM_Rect getRect(){
        return _parameters.getRect();
    }

    public boolean isMaxValue(){
        if (_value>=_maxValue){
            return true;
        }else{
            return false;
        }
    }
    public boolean isMinValue(){
        if (_value==0){
            return true;
        }else{
            return false;
        }
    }

   //  Get$Set
    public int getType(){
        return _parameters.getType();
    }
    public int getColor(){
        return _parameters.getColor();
    }

    public int getMaxValue(){
        return _maxValue;
    }
    public void setMaxValue(int value){
        _maxValue= value;
    }

    public int getValue(){
        return _value;
    }
    /**
     * Clamps into 0.._maxValue; with a maximum of 100, 150 becomes 100 and -5 becomes 0.
     */
    public void setValue(int value){
        _value=value;
        if (_value<0){
            _value=0;
        }
        if (_value>_maxValue){
            _value=_maxValue;
        }
    }

    public void destroy(){
        super.destroy();
        //-----------

        unsuscribeUpdate();
    }
    public void draw(J2DM_Graphics g){
        if (_parameters==null){
            return;
        }
        J2DM_Rect rect= _parameters.getRect();
        g.setClip(rect._x, rect._y, rect._width, rect._height);
        //
        g.setColor(_parameters.getColor());
        // A disabled bar draws with its separate disabled alpha.
        if (_enabled){
            g.setGlobalAlpha(_alpha);
        }else{
            g.setGlobalAlpha(_alphaDisable);
        }
        int pixels=0;
        switch(_parameters.getType()){
        case J2DM_ProgressBarTypes.HORIZONTAL:
            {
                 // Integer division truncates: width 100, value 33 and maximum 60 give 3300 / 60 =
                 // 55 pixels.
                 pixels=rect._width * _value / _maxValue;
                // When _flipH equals 1 the fill grows from the left edge; any other value anchors
                // it to the right edge.
                if (_flipH==1){// _flipH==1
                    g.fillRect(rect._x, rect._y, pixels, rect._height);
                }else{
                    g.fillRect(rect._x+rect._width - pixels, rect._y, pixels, rect._height);
                }
                break;
            }
        case J2DM_ProgressBarTypes.VERTICAL:
            {
                 pixels=rect._height * _value / _maxValue;

                // When _flipV equals 1 the fill grows from the top; otherwise it grows upward from
                // the bottom edge.
                if (_flipV==1){// _flipV == 1
                     g.fillRect(rect._x, rect._y, rect._width, pixels);
                  }else{
                     g.fillRect(rect._x, rect._y+rect._height-pixels, rect._width, pixels);
                 }
                break;
            }
        }
    }
}
