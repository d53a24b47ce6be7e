// Stand-in for Play Core's listener of a flexible update's install status.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    /**
     * Takes the status int itself, whereas the real listener gets an InstallState object.
     */
    void onStateUpdate(int installStatus);
}
