package unnamed;

import android.annotation.SuppressLint;
import android.os.BaseBundle;
import android.os.Bundle;

@SuppressLint({ "RestrictedApi" })
public final class SavedStateRegistry {
    // Providers keyed by name; each key may be registered only once.
    public final ProviderMap<String, SavedStateProvider> a;
    // Restored state; set to null once its last key has been consumed.
    public Bundle c;
    public boolean d;
    public boolean b;
    
    public SavedStateRegistry() {
        this.a = new ProviderMap<>();
    }

    // Each key can be consumed only once, because its entry is removed after reading, so a second
    // call returns null; calling before d is set throws.
    public final Bundle consumeRestoredStateForKey(final String s) {
        if (!this.d) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component".toString());
        }
        final Bundle restoredState = this.c;
        if (restoredState != null) {
            final Bundle bundle = restoredState.getBundle(s);
            final Bundle restoredState2 = this.c;
            if (restoredState2 != null) {
                restoredState2.remove(s);
            }
            final BaseBundle restoredState3 = this.c;
            if (restoredState3 == null || restoredState3.isEmpty()) {
                this.c = null;
            }
            return bundle;
        }
        return null;
    }

    public final void registerSavedStateProvider(final String s, final SavedStateProvider savedStateProvider) {
        final Object previous;
        // putIfAbsent keeps the first provider, so a duplicate key throws and leaves the original
        // registration in place.
        previous = this.a.putIfAbsent(s, savedStateProvider);

        if (previous == null) {
            return;
        }
        throw new IllegalArgumentException("SavedStateProvider with the given key is already registered".toString());
    }

    public interface a
    {
        void a(final RegistryOwner owner);
    }

    public interface SavedStateProvider
    {
        Bundle a();
    }
}
