/*
 * Success listener for the update-info query in immediate mode: it restarts the update flow
 * through UpdateManager only when an update the app started is still in progress.
 */
package unnamed;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.torvavel.ps2games.pspgames.inappupdater.UpdateManager;

/**
 * Immediate mode: resumes an update that was started and interrupted.
 */
public final class ImmediateUpdateInfoHandler implements OnSuccessListener<AppUpdateInfo> {

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // Every other availability, including a fresh update being available, is ignored here.
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            UpdateManager.instance.startUpdate(info);
        }
    }
}
