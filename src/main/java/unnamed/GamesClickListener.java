/*
 * Click handler for the main menu's games tile that delegates to MyApplication.openGame with the
 * main activity.
 */
package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.PSPMainActivity;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

/**
 * The main menu's games tile: opens the games page the config names.
 */
public final class GamesClickListener implements View.OnClickListener {

    public final PSPMainActivity activity;
    public final int kind;

    public GamesClickListener(PSPMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // kind is not read; every tap makes the same call.
        MyApplication.getInstance().openGame(activity);
    }
}
