// Stand-in for Material's internal FloatingActionButtonImpl (the FAB's implementation: its view, the last rotation, updateFromViewRotation).
package com.google.android.material.floatingactionbutton;

import android.view.View;

public abstract class FloatingActionButtonImpl {
    public final View view;
    public float rotation;

    public FloatingActionButtonImpl(View view) {
        this.view = view;
    }

    public abstract void updateFromViewRotation();
}
