/*
 * Forwards the AppUpdateInfo of a successful lookup, unchanged, to the handler given at
 * construction.
 */
package com.torvavel.ps2games.pspgames.inappupdater;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Hands the update info to the handler of the manager's mode.
 */
public final class UpdateInfoSuccessListener implements OnSuccessListener<AppUpdateInfo> {

    public final OnSuccessListener<AppUpdateInfo> handler;

    public UpdateInfoSuccessListener(OnSuccessListener<AppUpdateInfo> handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // The handler is called without a null check, so it must be set.
        handler.onSuccess(info);
    }
}
