/*
 * Holds a progress bar's rectangle, maximum value, type code and colour. The fields are set only
 * in the constructor and read back through getters.
 */
package tv.evlenex.j2dm.display.progressBar;

import tv.evlenex.j2dm.utils.J2DM_Rect;

public class J2DM_ProgressBarParameters
{
    private J2DM_Rect _rect;
    private int _type;
    private int _color;
    private int _maxValue;
    
    public J2DM_ProgressBarParameters(J2DM_Rect rect, int maxValue, int type, int color)
    {
        //---Parameters---
        _rect = rect;
        _maxValue = maxValue;
        // A zero or negative maximum falls back to 100, so the stored maximum is always positive;
        // for example, maxValue -5 makes getMaxValue() return 100.
        if (_maxValue <= 0)
        {
            //Cant not be <=0
            _maxValue = 100;
        }
        _type = type;
        _color = color;
    }

    // Control
    public J2DM_Rect getRect()
    {
        return _rect;
    }

    public int getType()
    {
        return _type;
    }

    public int getColor()
    {
        return _color;
    }

    public int getMaxValue()
    {
        return _maxValue;
    }

}
