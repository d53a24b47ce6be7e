package unnamed;

import android.view.View;

import com.torvavel.ps2games.pspgames.Activity.wanted.GamesTrendyActivity;

public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (target instanceof GamesTrendyActivity) {
            ((GamesTrendyActivity) target).onBackPressed();
            return;
        }
    }
}
