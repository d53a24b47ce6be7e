/*
 * On a failed games request, shows the activity's main content again and hides its progress view,
 * leaving the stored games table and fetch date as they were.
 */
package com.torvavel.ps2games.pspgames.Activity.pix;

import android.view.View;

import unnamed.RequestCallback;

public final class GamesErrorListener implements RequestCallback.FailureListener {

    public final MainGamesPixActivity activity;

    @Override
    public final void onError() {
        activity.mainLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    public GamesErrorListener(MainGamesPixActivity activity) {
        this.activity = activity;
    }
}
