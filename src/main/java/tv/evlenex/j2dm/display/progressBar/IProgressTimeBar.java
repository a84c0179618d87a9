/*
 * Callback run when a timed progress bar, identified by id, finishes.
 */
package tv.evlenex.j2dm.display.progressBar;

public interface  IProgressTimeBar   {
    public abstract void finishProgressTimeBar(int id);
}
