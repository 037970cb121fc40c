package app.listeners;

import android.content.IntentSender;

import com.belnebex.live.score.cricketliveline.livecricketscore.activity.LoadingActivity;

import app.tasks.OnSuccessListener;
import app.update.AppUpdateInfo;
import app.update.UpdateType;

/**
 * Starts an update flow only when both the availability check and the type check pass; every other
 * outcome returns silently.
 */
public class UpdateResultListener implements OnSuccessListener {

    public final LoadingActivity activity;
    public UpdateResultListener(final LoadingActivity activity) {
        this.activity = activity;
    }

    /**
     * Executed when the update info has been retrieved.
     * @param updateInfoObject The AppUpdateInfo object containing availability/type info.
     */
    @Override
    public void onResult(final Object updateInfoObject) {
        // NOTE: The object is cast from the generic Object type
        final AppUpdateInfo updateInfo = (AppUpdateInfo) updateInfoObject;

        // Checks if the update availability status is 2
        boolean isAvailable = updateInfo.updateAvailability == 2;

        if (isAvailable) {
            // Checks if a non-null result is returned for the update type
            final UpdateType immediateUpdateType = UpdateType.of(1);
            boolean isAllowed = updateInfo.updateIntentFor(immediateUpdateType) != null;

            if (isAllowed) {
                try {
                    LoadingActivity loadingActivity = this.activity;
                    // The same type value 1 used in the check is passed to the flow, and 1001 is
                    // the request code. A failure to send the intent is only printed, and the
                    // activity keeps running.
                    loadingActivity.remoteConfig.startUpdateFlowForResult(updateInfo, 1, loadingActivity, 1001);

                } catch (IntentSender.SendIntentException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
