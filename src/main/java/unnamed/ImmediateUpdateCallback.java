/*
 * Install-status callback for immediate updates; onUpdateStatus ignores every status it receives,
 * failures included.
 */
package unnamed;

import com.torvavel.ps2games.pspgames.inappupdater.UpdateManager;

/**
 * Immediate mode: Play's own screen runs the install, and no install status is registered for,
 * so there is nothing to do.
 */
public final class ImmediateUpdateCallback implements UpdateManager.UpdateCallback {

    @Override
    public void onUpdateStatus(int installStatus) {
    }
}
