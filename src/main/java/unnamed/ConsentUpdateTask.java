/*
 * A Runnable that passes its stored params to the listener's success method, so with
 * tagForUnderAgeOfConsent true personalizationMode becomes 1. The constructor keeps only the
 * params and the update listener.
 */
package unnamed;

import android.app.Activity;

/**
 * Updates the consent information: no consent form applies to this app, so consent is not
 * required and the update always succeeds.
 */
public final class ConsentUpdateTask implements Runnable {
    public final ConsentRequestParams params;
    public final ConsentUpdateListener updateListener;

    public ConsentUpdateTask(ConsentInformationImpl consentInformation, Activity activity, ConsentRequestParams params,
                             ConsentUpdateListener updateListener, ConsentErrorListener errorListener) {
        this.params = params;
        this.updateListener = updateListener;
    }

    @Override
    public void run() {
        updateListener.onConsentInfoUpdateSuccess(params);
    }
}
