/*
 * Forwards a tap to the MyApplication singleton's openQuiz, passing the main activity held since
 * construction rather than the clicked view's context.
 */
package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.PSPMainActivity;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

/**
 * The main menu's quiz tile: opens the quiz page the config names.
 */
public final class QuizClickListener implements View.OnClickListener {

    public final PSPMainActivity activity;
    public final int kind;

    public QuizClickListener(PSPMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The stored activity is passed, so this listener keeps that activity reachable for as
        // long as the view holds the listener.
        MyApplication.getInstance().openQuiz(activity);
    }
}
