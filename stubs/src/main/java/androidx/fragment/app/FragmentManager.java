// Stand-in for androidx.fragment.app.FragmentManager: the activity's fragment manager, as it hands it to FragmentStateAdapter. The pager attaches each page's fragment itself, so the manager holds nothing.
package androidx.fragment.app;

public final class FragmentManager {
}
