// Stand-in for androidx.viewpager.widget.ViewPager: instantiates every page of its adapter, shows the current one and tells its page-change listeners (m0) of a new page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public List<i> m0;

    private final List<View> pages = new ArrayList<>();
    private int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        removeAllViews();
        pages.clear();
        currentItem = 0;
        for (int position = 0; position < adapter.getCount(); position++) {
            Object key = adapter.instantiateItem(this, position);
            for (int child = 0; child < getChildCount(); child++) {
                if (adapter.isViewFromObject(getChildAt(child), key)) {
                    pages.add(getChildAt(child));
                }
            }
        }
        showCurrent();
    }

    public void setCurrentItem(int item) {
        if (item == currentItem || item < 0 || item >= pages.size()) {
            return;
        }
        currentItem = item;
        showCurrent();
        if (m0 != null) {
            for (i listener : m0) {
                listener.c(item);
            }
        }
    }

    private void showCurrent() {
        for (int position = 0; position < pages.size(); position++) {
            pages.get(position).setVisibility(position == currentItem ? VISIBLE : GONE);
        }
    }

    /** Page-change listener: a scrolled, b scroll state changed, c page selected. */
    public interface i {
        void a(float positionOffset, int positionOffsetPixels);

        void b(int state);

        void c(int position);
    }
}
