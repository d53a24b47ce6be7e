// Stand-in for androidx.appcompat.app.AppCompatActivity: a plain Activity with a fragment manager; it keeps no lifecycle (getLifecycle gives null).
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

public class AppCompatActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager();

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    /**
     * Null here, where AndroidX activities return their lifecycle registry.
     */
    public Lifecycle getLifecycle() {
        return null;
    }
}
