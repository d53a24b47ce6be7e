/*
 * Holds saved-state providers keyed by string and a restored Bundle from which callers take their
 * own sub-bundles. Registration rejects a key that is already taken. The restored Bundle is reset
 * to null once its last entry has been taken.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;

@SuppressLint({ "RestrictedApi" })
public final class SavedStateRegistry {
    public final ProviderMap<String, SavedStateProvider> components;
    // Stays null until assigned elsewhere, and is reset to null after every entry has been
    // consumed.
    public Bundle restoredState;
    public boolean isRestored;
    public boolean attached;
    
    public SavedStateRegistry() {
        this.components = new ProviderMap<>();
    }

    // Each key can be consumed only once, because its entry is removed after reading, so a second
    // call returns null; calling before isRestored is set throws.
    public final Bundle consumeRestoredStateForKey(final String key) {
        if (!this.isRestored) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
        }
        final Bundle restoredState = this.restoredState;
        if (restoredState != null) {
            final Bundle bundle = restoredState.getBundle(key);
            restoredState.remove(key);
            // Dropping the emptied Bundle lets later lookups take the null branch directly.
            if (restoredState.isEmpty()) {
                this.restoredState = null;
            }
            return bundle;
        }
        return null;
    }

    public final void registerSavedStateProvider(final String key, final SavedStateProvider provider) {
        // A non-null result means the key was already registered, and the call then throws.
        final Object previous = this.components.putIfAbsent(key, provider);

        if (previous == null) {
            return;
        }
        throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
    }

    public interface AutoRecreated
    {
        void onRecreated(final RegistryOwner owner);
    }

    public interface SavedStateProvider
    {
        Bundle saveState();
    }
}
