// Stand-in for com.google.android.material.tabs.TabLayout: a row of tab labels; tapping one selects it and tells the listeners in h0.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public final ArrayList<d> h0 = new ArrayList<>();

    private final ArrayList<g> tabs = new ArrayList<>();
    private g selectedTab;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes a new tab, not yet added. */
    public g i() {
        return new g(this);
    }

    /** Adds the tab at the end; the first tab added is selected. */
    public void a(g tab) {
        tab.d = tabs.size();
        tabs.add(tab);
        addView(tab.view);
        if (selectedTab == null) {
            k(tab, true);
        }
    }

    /** The tab at the index, or null. */
    public g h(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    /** Selects the tab: a reselected tab gets c(), otherwise the old one a() and the new one b(tab). */
    public void k(g tab, boolean updateIndicator) {
        if (tab == selectedTab) {
            for (d listener : h0) {
                listener.c();
            }
            return;
        }
        if (selectedTab != null) {
            selectedTab.view.setSelected(false);
            for (d listener : h0) {
                listener.a();
            }
        }
        selectedTab = tab;
        tab.view.setSelected(true);
        for (d listener : h0) {
            listener.b(tab);
        }
    }

    /** A tab: d is its position, a(text) sets its label. */
    public static class g {
        public int d = -1;
        final TextView view;

        g(TabLayout parent) {
            view = new TextView(parent.getContext());
            view.setOnClickListener(v -> parent.k(this, true));
        }

        public g a(CharSequence text) {
            view.setText(text);
            return this;
        }
    }

    /** Tab selection listener: b selected, a unselected, c reselected. */
    public interface d {
        void a();

        void b(g tab);

        void c();
    }
}
