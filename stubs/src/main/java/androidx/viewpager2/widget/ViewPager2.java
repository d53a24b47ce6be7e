// Stand-in for androidx.viewpager2.widget.ViewPager2: attaches a Fragment page for every position of its adapter, shows the current one through the page transformer and tells its page-change callbacks of a new page.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    private final List<OnPageChangeCallback> pageChangeCallbacks = new ArrayList<>();

    private final List<View> pages = new ArrayList<>();
    private PageTransformer pageTransformer;
    private int currentItem;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        removeAllViews();
        pages.clear();
        currentItem = 0;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            View page = adapter.createFragment(position).performCreateView(this);
            addView(page);
            pages.add(page);
        }
        showCurrent();
    }

    public void setPageTransformer(PageTransformer transformer) {
        pageTransformer = transformer;
        showCurrent();
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        pageChangeCallbacks.add(callback);
    }

    /**
     * Out-of-range items are dropped here, where ViewPager2 clamps them into range.
     */
    public void setCurrentItem(int item) {
        if (item == currentItem || item < 0 || item >= pages.size()) {
            return;
        }
        currentItem = item;
        showCurrent();
        for (OnPageChangeCallback callback : pageChangeCallbacks) {
            callback.onPageSelected(item);
        }
    }

    private void showCurrent() {
        for (int position = 0; position < pages.size(); position++) {
            View page = pages.get(position);
            page.setVisibility(position == currentItem ? VISIBLE : GONE);
            if (pageTransformer != null) {
                // Pages move at once, so the transformer sees only whole offsets, such as -1 for
                // the page before the current one, never the fractions of a scroll.
                pageTransformer.transformPage(page, position - currentItem);
            }
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
