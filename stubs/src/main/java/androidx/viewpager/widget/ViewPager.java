// Stand-in for androidx.viewpager.widget.ViewPager: instantiates every page of its adapter, shows the current one and tells its page-change listeners of a new page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> pageChangeListeners = new ArrayList<>();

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

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    /**
     * Jumps with no scroll, so only onPageSelected is called, never onPageScrolled or
     * onPageScrollStateChanged as ViewPager would. Out-of-range items are ignored here, where
     * ViewPager clamps them.
     */
    public void setCurrentItem(int item) {
        if (item == currentItem || item < 0 || item >= pages.size()) {
            return;
        }
        currentItem = item;
        showCurrent();
        for (OnPageChangeListener listener : pageChangeListeners) {
            listener.onPageSelected(item);
        }
    }

    private void showCurrent() {
        for (int position = 0; position < pages.size(); position++) {
            pages.get(position).setVisibility(position == currentItem ? VISIBLE : GONE);
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
