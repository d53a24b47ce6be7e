/*
 * Success handler for an update info query in flexible mode.
 */
package unnamed;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.torvavel.ps2games.pspgames.inappupdater.UpdateManager;

/**
 * Flexible mode: installs an update that finished downloading earlier.
 */
public final class FlexibleUpdateInfoHandler implements OnSuccessListener<AppUpdateInfo> {

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // Covers an update that finished downloading while the app was not listening: if the query
        // reports DOWNLOADED, completeUpdate installs it, and any other status does nothing.
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            UpdateManager.instance.appUpdateManager.completeUpdate();
        }
    }
}
