// Stand-in for Play Core's AppUpdateInfo: availability 1 is "no update", 2 is "update available".
package app.update;

import android.app.PendingIntent;

public class AppUpdateInfo {

    public final int updateAvailability;
    private final PendingIntent updateIntent;

    public AppUpdateInfo(int updateAvailability, PendingIntent updateIntent) {
        this.updateAvailability = updateAvailability;
        this.updateIntent = updateIntent;
    }

    /** The intent that starts an update of the given type, or null when none is allowed. */
    public PendingIntent updateIntentFor(UpdateType type) {
        return updateAvailability == 2 ? updateIntent : null;
    }
}
