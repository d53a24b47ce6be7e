package unnamed;

import androidx.viewpager.widget.PagerAdapter;

/**
 * The intro's pager adapter type: the screen's own adapter supplies the slides.
 */
public abstract class WelcomePagerAdapter extends PagerAdapter {
}
