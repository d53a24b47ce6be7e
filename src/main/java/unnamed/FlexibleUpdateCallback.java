/*
 * Flexible update listener that reacts only to the downloaded status.
 */
package unnamed;

import com.google.android.play.core.install.model.InstallStatus;
import com.torvavel.ps2games.pspgames.inappupdater.UpdateManager;

/**
 * Flexible mode: installs the update once its download is done.
 */
public final class FlexibleUpdateCallback implements UpdateManager.UpdateCallback {

    @Override
    public void onUpdateStatus(int installStatus) {
        // Every other status is ignored, so this can be called repeatedly while the download
        // progresses. UpdateManager.instance must be set before a status arrives.
        if (installStatus == InstallStatus.DOWNLOADED) {
            UpdateManager.instance.appUpdateManager.completeUpdate();
        }
    }
}
