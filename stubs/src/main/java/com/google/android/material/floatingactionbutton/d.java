// Stand-in for Material's internal floatingactionbutton.d (the FAB's implementation: view q, last rotation j, refresh m()).
package com.google.android.material.floatingactionbutton;

import android.view.View;

public abstract class d {
    public final View q;
    public float j;

    public d(View q) {
        this.q = q;
    }

    public abstract void m();
}
