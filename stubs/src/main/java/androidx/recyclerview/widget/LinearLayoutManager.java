// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: lays a RecyclerView's items out in columns of a given count.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    LinearLayoutManager(int spanCount) {
        super(spanCount);
    }
}
