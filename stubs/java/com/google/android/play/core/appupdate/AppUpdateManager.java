// Stand-in for Play Core's AppUpdateManager: no update is available (a test may switch one on).
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;

import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {

    public static boolean updateAvailable = false;

    private final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    /** Asks for the app's update info: no update, or an update available with its store intent. */
    public Task getAppUpdateInfo() {
        if (!updateAvailable) {
            return Task.success(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, null));
        }
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
        return Task.success(new AppUpdateInfo(UpdateAvailability.UPDATE_AVAILABLE, PendingIntent.getActivity(context, 0, store, flags)));
    }

    /** Starts the update intent for the type; false when the info allows no such update. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        PendingIntent intent = info.updateIntentFor(AppUpdateOptions.defaultOptions(appUpdateType));
        if (intent == null) {
            return false;
        }
        activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
