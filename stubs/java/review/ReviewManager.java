// Stand-in for Play Core's review and update managers: no update, a failing review request (tests may switch either on).
package review;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;

import com.google.android.play.core.review.ReviewInfo;

import app.tasks.ReviewTask;
import app.update.AppUpdateInfo;
import app.update.UpdateType;

public class ReviewManager {

    public static boolean reviewGranted = false;
    public static boolean updateAvailable = false;

    private final Context context;

    public ReviewManager(Context context) {
        this.context = context;
    }

    /** Asks for the app's update info: availability 1 (none) or 2 (available). */
    public ReviewTask requestFlow() {
        if (!updateAvailable) {
            return ReviewTask.success(new AppUpdateInfo(1, null));
        }
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
        return ReviewTask.success(new AppUpdateInfo(2, PendingIntent.getActivity(context, 0, store, flags)));
    }

    /** Asks for a review: its result is a ReviewInfo, or the task fails. */
    public ReviewTask requestReviewFlow() {
        if (!reviewGranted) {
            return ReviewTask.failure(new IllegalStateException("The review service is not available"));
        }
        return ReviewTask.success(new ReviewInfo());
    }

    /** Completes once the review flow is over; shows nothing. */
    public ReviewTask launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return ReviewTask.success(null);
    }

    /** Starts the update intent for the type; false when the info allows no such update. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        PendingIntent intent = info.updateIntentFor(UpdateType.of(updateType));
        if (intent == null) {
            return false;
        }
        activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
