// Stand-in for androidx.appcompat.widget.AppCompatRatingBar: a plain RatingBar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Unlike the library class, this stub applies no AppCompat progress-drawable tinting.
 */
public class AppCompatRatingBar extends RatingBar {
    public AppCompatRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
