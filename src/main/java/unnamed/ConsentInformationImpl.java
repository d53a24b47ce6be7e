/*
 * The executor posts each task to a Handler on the main Looper, so queued work runs later on the
 * UI thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Consent information of this install; its updates run on the main thread.
 */
public final class ConsentInformationImpl {
    public final Executor executor = new Handler(Looper.getMainLooper())::post;
}
