/*
 * Holds an update-info result and a queue of success listeners. setResult marks the task complete
 * and drains the queue, polling off each listener and giving it the result once.
 */
package unnamed;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import java.util.ArrayDeque;

/**
 * A Play Core task: once its result is set, each queued success listener gets it once.
 */
public final class PlayCoreTask {

    public final ArrayDeque<SuccessListenerEntry> listenerQueue = new ArrayDeque<>();
    public AppUpdateInfo result;
    public boolean complete;

    public void setResult(AppUpdateInfo result) {
        this.result = result;
        complete = true;
        dispatchIfComplete();
    }

    public void dispatchIfComplete() {
        if (complete) {
            SuccessListenerEntry entry;
            // A listener queued after completion is delivered only when dispatchIfComplete is
            // called again.
            while ((entry = listenerQueue.poll()) != null) {
                entry.dispatch(result);
            }
        }
    }
}
