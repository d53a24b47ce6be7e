/*
 * Picks an action from the runtime type of target, testing the types in order, with every block
 * ending in return. The main activity shares an app message with its store address; the three game
 * detail screens pass their current game to shareGame, which ShareButtonClickListener and
 * StarToggleListener call as well.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.PSPMainActivity;
import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayActivity;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.Activity.allgames.GamesPlayActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.GamePixPlayActivity;
import com.torvavel.ps2games.pspgames.model.Gamezop;

/**
 * Share taps of several screens; each screen (target) has its own block.
 */
public final class ShareClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ShareClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // instanceof is false for null, so a null target matches no block.
        if (target instanceof PSPMainActivity) {
            PSPMainActivity activity = (PSPMainActivity) target;
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The text is share_app_text, a space, then the Play Store details address built from
            // the running package name.
            share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text) + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            // createChooser shows the app picker on every tap, titled with share_app, instead of
            // letting a default app take the intent.
            activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_app)));
            return;
        }
        // Share on the top-games details sends the game's name and address.
        if (target instanceof GamesPlayActivity) {
            GamesPlayActivity activity = (GamesPlayActivity) target;
            // activity.game is read at tap time, so the game currently on screen is shared.
            shareGame(activity, activity.game);
            return;
        }
        // Share on the Game Pix details sends the game's name and address.
        if (target instanceof GamePixPlayActivity) {
            GamePixPlayActivity activity = (GamePixPlayActivity) target;
            shareGame(activity, activity.game);
            return;
        }
        // Share on the new-games details sends the game's name and address.
        if (target instanceof GamePlayActivity) {
            GamePlayActivity activity = (GamePlayActivity) target;
            shareGame(activity, activity.game);
            return;
        }
    }

    /**
     * The share sheet of a game's details: its name, then its address.
     */
    public static void shareGame(Activity activity, Gamezop game) {
        // ACTION_SEND with text/plain lets any app that accepts shared text receive the intent.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, game.getName());
        // The name is sent twice, as the subject for apps that use one and as the first line of
        // the text; a game named X with url u gives the text X, a newline, then u.
        share.putExtra(Intent.EXTRA_TEXT, game.getName() + "\n" + game.getUrl());
        // A null game throws NullPointerException at getName, before any chooser opens.
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share)));
    }
}
