package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.pix.DetailsGamesPixActivity;
import com.torvavel.ps2games.pspgames.Activity.pix.MainGamesPixActivity;
import com.torvavel.ps2games.pspgames.Activity.wanted.GamePlayWantedActivity;
import com.torvavel.ps2games.pspgames.R;

public final class BackClickListener3 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackClickListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (target instanceof GamePlayWantedActivity) {
            ((GamePlayWantedActivity) target).onBackPressed();
            return;
        }
        // The Puzzle & Logic tile on the Game Pix hub lists that category's games.
        if (target instanceof MainGamesPixActivity) {
            MainGamesPixActivity activity = (MainGamesPixActivity) target;
            activity.startActivity(new Intent(activity, DetailsGamesPixActivity.class).putExtra("title", activity.getString(R.string.pix_puzzle_logic)));
            return;
        }
    }
}
