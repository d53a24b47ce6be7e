/*
 * Hides the progress overlay of GamesWantedActivity when the all-games request fails. The stored
 * table, the saved date and the grid are left as they were.
 */
package com.torvavel.ps2games.pspgames.Activity.wanted;

import android.view.View;

import unnamed.ResponseCallbacks;

public final class AllGamesErrorListener implements ResponseCallbacks.FailureListener {
    private final GamesWantedActivity activity;

    public AllGamesErrorListener(GamesWantedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        activity.progressLayout.setVisibility(View.GONE);
    }
}
