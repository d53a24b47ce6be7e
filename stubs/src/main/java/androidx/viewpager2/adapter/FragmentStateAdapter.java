// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: c() counts the pages, createFragment makes each page's Fragment.
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import unnamed.SupportFragmentManager;

public abstract class FragmentStateAdapter {
    public FragmentStateAdapter(SupportFragmentManager fragmentManager, Lifecycle lifecycle) {
    }

    public abstract int c();

    public abstract Fragment createFragment(int position);
}
