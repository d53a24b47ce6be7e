// Stand-in for androidx.appcompat.app.AppCompatActivity: a plain Activity with the fragment manager and lifecycle under their shrunk names.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import unnamed.SupportFragmentManager;

public class AppCompatActivity extends Activity {
    public Lifecycle w;

    private final SupportFragmentManager fragmentManager = new SupportFragmentManager();

    public SupportFragmentManager A() {
        return fragmentManager;
    }
}
