/*
 * Turns the progress bar into a countdown: start records the clock and takes the bar's maximum as
 * a duration in milliseconds, update sets the value to the time left, and reaching zero
 * deactivates the bar and reports its id to the callback. Pauses are tracked as an accumulated
 * duration that update subtracts from the elapsed time, so the value freezes while paused.
 */
package tv.evlenex.j2dm.display.progressBar;

/*
    Description: Use a J2DM_GameObject,
        The reference to the callback is done for multiple or unique,
        we can use only a J2DM_ProgressBar, ex: a wait load state.
 */
public class J2DM_ProgressTimeBar extends J2DM_ProgressBar
{

    protected int _id;
    protected int _timeBar; // total duration in milliseconds
    protected long _timeStart;
    protected long _timePause;
    protected boolean _pause;
    protected long _initTimePause;
    protected IProgressTimeBar _callback;
    protected boolean _active;

    //-----------
    public J2DM_ProgressTimeBar(int id, IProgressTimeBar callback, 
            J2DM_ProgressBarParameters parameters, String name)
    {

        super(parameters, name);
        //----------
        init(id, callback);
    }

    public J2DM_ProgressTimeBar(int id, IProgressTimeBar callback, 
            J2DM_ProgressBarParameters parameters)
    {

        super(parameters);
        //----------
        init(id, callback);
    }

    private void init(int id, IProgressTimeBar callback)
    {
        _id = id;
        _callback = callback;
        _pause = false;
        _active = false;
        _timePause = 0;
    }

    //Function Control
    public void start()
    {
        _active = true;
        _timeBar = getMaxValue();
        _timeStart = System.currentTimeMillis();
        _timePause = 0; //reset timePause
        _initTimePause = _timeStart;
    }

    public void setPauseOn()
    {
        if (!_pause && _active)
        {
            _pause = true;
            _initTimePause = System.currentTimeMillis();
        }
    }

    public void setPauseOff()
    {
        if (_pause && _active)
        {
            _pause = false;
            _timePause += (System.currentTimeMillis() - _initTimePause);
        }
    }

    public void update()
    {
        if (!_pause && _active)
        {
            long timeNow = System.currentTimeMillis();
            // Elapsed time excludes pauses: with a 3000 ms bar, 500 ms paused and 2000 ms since
            // start, delta is 1500 and the value becomes 1500. setValue then clamps it to at most
            // the maximum and at least 0.
            long deltaTime = timeNow - (_timeStart + _timePause);
            setValue((int) (_timeBar - deltaTime));
            // _active is cleared before the callback, so the callback fires once per start.
            if (_value <= 0)
            {
                //finish:
                _active = false;
                //Callback if not is null
                if (_callback != null)
                {
                    _callback.finishProgressTimeBar(_id);
                }
            }
        }
    }
}
