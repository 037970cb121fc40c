package app.listeners;

import android.content.IntentSender;

import com.belnebex.live.score.cricketliveline.livecricketscore.activity.LoadingActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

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
    public void onSuccess(final Object updateInfoObject) {
        // NOTE: The object is cast from the generic Object type
        final AppUpdateInfo updateInfo = (AppUpdateInfo) updateInfoObject;

        // Checks if an update is available
        boolean isAvailable = updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;

        if (isAvailable) {
            // Checks if a non-null result is returned for the update type
            final AppUpdateOptions immediateUpdateOptions = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE);
            boolean isAllowed = updateInfo.updateIntentFor(immediateUpdateOptions) != null;

            if (isAllowed) {
                try {
                    // The same type, IMMEDIATE, used in the check is passed to the flow, and 1001 is
                    // the request code. A failure to send the intent is only printed, and the
                    // activity keeps running.
                    activity.appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, activity, 1001);

                } catch (IntentSender.SendIntentException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
