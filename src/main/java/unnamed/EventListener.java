/*
 * Listener with three callbacks; FinishedEvent delivers itself by calling onFinish.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcdd;

public interface EventListener {
    void onCompleted(zzcdd value);

    void onFinish();

    void onCancel();
}
