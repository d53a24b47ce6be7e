// Stand-in for androidx.recyclerview.widget.GridLayoutManager: a layout manager with a span count (1 when none is given).
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager() {
        this(1);
    }

    public GridLayoutManager(int spanCount) {
        super(spanCount);
    }

    public GridLayoutManager(Context context, int spanCount) {
        this(spanCount);
    }
}
