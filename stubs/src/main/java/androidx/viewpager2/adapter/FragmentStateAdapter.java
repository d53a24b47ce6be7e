// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: getItemCount counts the pages, createFragment makes each page's Fragment.
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

public abstract class FragmentStateAdapter {
    /**
     * Ignores both arguments, which the real adapter needs.
     */
    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
    }

    public abstract int getItemCount();

    public abstract Fragment createFragment(int position);
}
