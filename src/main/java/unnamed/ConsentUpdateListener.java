/*
 * Writes the static ConsentManager.personalizationMode: 1 when the params are tagged under the age
 * of consent, otherwise 0.
 */
package unnamed;

/**
 * With no consent required, users tagged under the age of consent get non-personalised ads.
 */
public final class ConsentUpdateListener {

    public ConsentUpdateListener(ConsentManager consentManager) {
    }

    public void onConsentInfoUpdateSuccess(ConsentRequestParams params) {
        ConsentManager.personalizationMode = params.tagForUnderAgeOfConsent ? 1 : 0;
    }
}
