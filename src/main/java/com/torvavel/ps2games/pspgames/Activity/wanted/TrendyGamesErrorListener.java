/*
 * Hides the progress overlay of GamesTrendyActivity when the latest-games request fails. The
 * stored table, the saved date and the grid are not touched.
 */
package com.torvavel.ps2games.pspgames.Activity.wanted;

import android.view.View;

import unnamed.ResponseCallbacks;

public final class TrendyGamesErrorListener implements ResponseCallbacks.FailureListener {
    private final GamesTrendyActivity activity;

    public TrendyGamesErrorListener(GamesTrendyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        activity.progressLayout.setVisibility(View.GONE);
    }
}
