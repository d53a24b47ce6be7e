/*
 * Click handler for the main menu's games icon that delegates to MyApplication.openGame with the
 * main activity.
 */
package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.PSPMainActivity;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

/**
 * The main menu's games icon: opens the games page the config names.
 */
public final class GamesPopupClickListener implements View.OnClickListener {

    public final int kind;
    public final PSPMainActivity activity;

    public GamesPopupClickListener(int kind, PSPMainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same call as GamesClickListener; kind does not change what happens.
        MyApplication.getInstance().openGame(activity);
    }
}
