package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.wanted.GamePlayWantedActivity;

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
    }
}
