package unnamed;

import android.view.ViewTreeObserver;

public final class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final com.google.android.material.floatingactionbutton.d fab;

    public FabRotationListener(com.google.android.material.floatingactionbutton.d fab) {
        this.fab = fab;
    }

    /**
     * Stores the view's current rotation and refreshes the FAB when it changed since the last draw.
     */
    @Override
    public boolean onPreDraw() {
        com.google.android.material.floatingactionbutton.d fab = this.fab;
        float currentRotation = fab.q.getRotation();
        // m is called only when the rotation differs from the value stored in j, so unchanged
        // frames skip it.
        if (fab.j != currentRotation) {
            fab.j = currentRotation;
            fab.m();
        }
        // Returning true lets the current draw pass proceed.
        return true;
    }
}
