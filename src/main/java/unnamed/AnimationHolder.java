package unnamed;

import android.animation.Animator;
import android.view.animation.Animation;

/**
 * A holder for {@link Animator} and {@link Animation}.
 *
 * Only one of the fields may be set at a time.
 */
public final class AnimationHolder {
    /**
     * Each constructor sets exactly one field and nulls the other, so a null check picks the kind.
     */
    public AnimationHolder(final Animator animator) {
        this.animator = animator;
        this.animation = null;
    }

    public AnimationHolder(final Animation animation) {
        this.animator = null;
        this.animation = animation;
    }

    public final Animation animation;
    public final Animator animator;
}
