// Stand-in for Play Core's ReviewManager: a review request fails (a test may switch it to granted).
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {

    public static boolean reviewGranted = false;

    public ReviewManager(Context context) {
    }

    /** Asks for a review: its result is a ReviewInfo, or the task fails. */
    public Task requestReviewFlow() {
        if (!reviewGranted) {
            return Task.failure(new IllegalStateException("The review service is not available"));
        }
        return Task.success(new ReviewInfo());
    }

    /** Completes once the review flow is over; shows nothing. */
    public Task launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Task.success(null);
    }
}
