package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.monetize.GamePlayGirlsActivity;

/**
 * Share on the girls games details: sends the game's name and address.
 */
public final class ShareButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final GamePlayGirlsActivity activity;

    public ShareButtonClickListener(int kind, GamePlayGirlsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.game.getName() + "\n" + activity.game.getUrl());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
