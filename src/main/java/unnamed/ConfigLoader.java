/*
 * Contract for a loader that takes an enabled flag, a Context and options, and may throw
 * LoadException.
 */
package unnamed;

import android.content.Context;

public interface ConfigLoader {
    void load(final boolean enabled, final Context context, final LoadOptions options) throws LoadException;
}
