package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public final class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl fab;

    public FabRotationListener(FloatingActionButtonImpl fab) {
        this.fab = fab;
    }

    /**
     * Stores the view's current rotation and refreshes the FAB when it changed since the last draw.
     */
    @Override
    public boolean onPreDraw() {
        float currentRotation = fab.view.getRotation();
        // updateFromViewRotation is called only when the rotation differs from the stored one, so
        // unchanged frames skip it.
        if (fab.rotation != currentRotation) {
            fab.rotation = currentRotation;
            fab.updateFromViewRotation();
        }
        // Returning true lets the current draw pass proceed.
        return true;
    }
}
