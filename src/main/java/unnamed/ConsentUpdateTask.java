package unnamed;

import android.app.Activity;

/**
 * Updates the consent information: no consent form applies to this app, so consent is not
 * required and the update always succeeds.
 */
public final class ConsentUpdateTask implements Runnable {
    public final ConsentInformationImpl consentInformation;
    public final Activity activity;
    public final ConsentRequestParams params;
    public final ConsentUpdateListener updateListener;
    public final ConsentErrorListener errorListener;

    public ConsentUpdateTask(ConsentInformationImpl consentInformation, Activity activity, ConsentRequestParams params,
                             ConsentUpdateListener updateListener, ConsentErrorListener errorListener) {
        this.consentInformation = consentInformation;
        this.activity = activity;
        this.params = params;
        this.updateListener = updateListener;
        this.errorListener = errorListener;
    }

    @Override
    public void run() {
        updateListener.onConsentInfoUpdateSuccess(params);
    }
}
