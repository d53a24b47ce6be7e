/*
 * Keeps a static instance slot and the static personalizationMode that ConsentUpdateListener
 * writes, so code can read the mode without holding a manager. Each manager owns its own
 * ConsentClient, and through it its own ConsentInformationImpl.
 */
package unnamed;

import android.app.Activity;

/**
 * Ad consent for the splash screen. personalizationMode 1 asks for non-personalised ads.
 */
public final class ConsentManager {
    public static ConsentManager instance;
    public static int personalizationMode;

    public final Activity activity;
    public final ConsentClient consentClient = new ConsentClient();

    public ConsentManager(Activity activity) {
        this.activity = activity;
    }

    public static final class ConsentClient {
        public final ConsentInformationImpl consentInformation = new ConsentInformationImpl();
    }
}
