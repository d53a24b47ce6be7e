/*
 * Posts every submitted Runnable to a main-looper Handler, so Play Core callbacks run on the UI
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Play Core's default task executor: the main thread.
 */
public final class UpdateExecutors {

    public static final Executor defaultExecutor = new Handler(Looper.getMainLooper())::post;
}
