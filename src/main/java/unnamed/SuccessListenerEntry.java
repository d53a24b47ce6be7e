package unnamed;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

/**
 * A success listener of a PlayCoreTask with the executor it runs on.
 */
public final class SuccessListenerEntry {

    /**
     * Holds one listener with its executor; dispatch hands the onSuccess call to that executor, so
     * it runs on whatever thread the executor uses, which need not be the caller's.
     */
    public final Executor executor;
    public final OnSuccessListener<AppUpdateInfo> listener;

    public SuccessListenerEntry(Executor executor, OnSuccessListener<AppUpdateInfo> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void dispatch(AppUpdateInfo result) {
        // The lambda captures result, so the listener gets the value passed to dispatch even when
        // the executor runs it later.
        executor.execute(() -> listener.onSuccess(result));
    }
}
