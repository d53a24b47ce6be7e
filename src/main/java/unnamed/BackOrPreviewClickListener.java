/*
 * One click handler shared by several screens, chosen by the runtime type of target. The first
 * matching block runs and returns. Depending on the screen, a tap steps back, closes the screen,
 * opens a Game Pix category, or opens a game's preview link or game page.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.games.ActionGamesActivity;
import com.torvavel.ps2games.pspgames.Activity.games.GamePlay;
import com.torvavel.ps2games.pspgames.Activity.pix.DetailsGamesPixActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.MainGamesPixActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamePlayWantedActivity;
import com.torvavel.ps2games.pspgames.R;
import com.torvavel.ps2games.pspgames.extra.MyApplication;

/**
 * Back and preview taps of several screens; each screen (target) has its own block.
 */
public final class BackOrPreviewClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Unlike the sibling listeners, the constructor takes kind before target.
     */
    public final Object target;

    public BackOrPreviewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof GamePlayWantedActivity) {
            ((GamePlayWantedActivity) target).onBackPressed();
            return;
        }
        if (target instanceof ActionGamesActivity) {
            ((ActionGamesActivity) target).finish();
            return;
        }
        if (target instanceof GamePlay) {
            // A game without a preview shows the star animation on this button: it opens the
            // configured game page instead.
            GamePlay activity = (GamePlay) target;
            // An empty preview string counts as no preview; any other text, whatever its case,
            // takes the else branch.
            if (activity.game.getGamePreviews().equalsIgnoreCase("")) {
                MyApplication.getInstance().openGame(activity);
            } else {
                // The preview text is parsed as a URI and sent with ACTION_VIEW, so the system
                // chooses which app shows it.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.game.getGamePreviews())));
            }
            return;
        }
        // The Puzzle & Logic tile on the Game Pix hub lists that category's games.
        if (target instanceof MainGamesPixActivity) {
            MainGamesPixActivity activity = (MainGamesPixActivity) target;
            // The category reaches the details screen only as its localized resource string under
            // the "title" key.
            activity.startActivity(new Intent(activity, DetailsGamesPixActivity.class).putExtra("title", activity.getString(R.string.pix_puzzle_logic)));
            return;
        }
    }
}
