package unnamed;

/**
 * With no consent required, consent counts as obtained; users tagged under the age of consent
 * get non-personalised ads.
 */
public final class ConsentUpdateListener {
    public final ConsentManager consentManager;

    public ConsentUpdateListener(ConsentManager consentManager) {
        this.consentManager = consentManager;
    }

    public void onConsentInfoUpdateSuccess(ConsentRequestParams params) {
        consentManager.consentObtained = true;
        ConsentManager.personalizationMode = params.tagForUnderAgeOfConsent ? 1 : 0;
    }
}
