/*
 * Success callback of the Play Core update check. It forwards the AppUpdateInfo to
 * UpdateManager.startUpdate only when an update is available. Every other availability state is
 * dropped here, so no update flow starts for it.
 */
package unnamed;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.torvavel.ps2games.pspgames.inappupdater.UpdateManager;

/**
 * The update check: starts the update in the manager's mode when one is available.
 */
public final class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {

    public final UpdateManager updateManager;

    public UpdateCheckListener(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // Any other availability, such as no update or one already in progress, ends the callback
        // with no action.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            updateManager.startUpdate(info);
        }
    }
}
