/*
 * Building it starts the update-info lookup at once and keeps that task. startUpdate then launches
 * the store's update flow for a given info, and the result comes back to the activity under
 * REQUEST_CODE. Install-state events go to updateCallback.
 */
package com.torvavel.ps2games.pspgames.inappupdater;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import unnamed.PlayCoreTask;

/**
 * In-app updates: asks the store for update info once, and starts an update in its mode
 * (1 immediate, 0 flexible).
 */
public final class UpdateManager {

    public interface UpdateCallback {
        void onUpdateStatus(int installStatus);
    }

    public static final int REQUEST_CODE = 64534;
    public static UpdateManager instance;

    public final Activity activity;
    public final AppUpdateManager appUpdateManager;
    public final PlayCoreTask appUpdateInfoTask;
    /**
     * Passed as the update type; it is 0 until set, so set it before startUpdate.
     */
    public int mode;
    public UpdateCallback updateCallback;
    /**
     * updateCallback is read only when an event arrives, so it must be set by then.
     */
    public final InstallStateUpdatedListener installStateListener = installStatus -> updateCallback.onUpdateStatus(installStatus);

    public UpdateManager(Activity activity) {
        this.activity = activity;
        appUpdateManager = new AppUpdateManager(activity);
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
    }

    public void startUpdate(AppUpdateInfo info) {
        appUpdateManager.startUpdateFlowForResult(info, mode, activity, REQUEST_CODE);
    }
}
