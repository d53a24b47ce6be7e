// Stand-in for Play Core's app-update service: every check reports that no update is available.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import unnamed.PlayCoreTask;

public class AppUpdateManager {

    public AppUpdateManager(Context context) {
    }

    public PlayCoreTask getAppUpdateInfo() {
        PlayCoreTask task = new PlayCoreTask();
        task.setResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN));
        return task;
    }

    /**
     * The listener is never called here.
     */
    public void registerListener(InstallStateUpdatedListener listener) {
    }

    /**
     * Does nothing here, whereas the real call opens the Play update flow.
     */
    public void startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
    }

    public void completeUpdate() {
    }
}
