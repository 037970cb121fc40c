/*
 * Fills two roles depending on which constructor built it. It is the completion listener for the
 * start screen's in-app review request, and the pull-to-refresh listener for the playing XI
 * fragment. Each instance suits only one role, because each callback casts target to its own
 * class.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.belnebex.live.score.cricketliveline.livecricketscore.activity.StartActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

import app.ads.binding.PlayingXiFragment;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class StartReviewListener implements OnCompleteListener, SwipeRefreshLayout.OnRefreshListener {

    public final Object target;

    public StartReviewListener(StartActivity target) { this.target = target; }
    public StartReviewListener(PlayingXiFragment target) { this.target = target; }

    @Override
    public void onComplete(Task task) {
        // This cast holds only for instances built with a StartActivity.
        StartActivity startActivity = (StartActivity) this.target;

        Objects.requireNonNull(startActivity);

        // If the review request succeeds, its ReviewInfo goes to launchReviewFlow. Otherwise a
        // fallback dialog asks the user to rate: the positive button opens the store through
        // OpenStoreListener, and the negative button uses DialogActionListener kind 2, which
        // dismisses the dialog and finishes the task.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo)task.getResult();

            // The task's activities are finished once the review flow is over.
            startActivity.reviewManager.launchReviewFlow(startActivity, reviewInfo)
                    .addOnCompleteListener(StartTaskListener.instance)
                    .addOnCompleteListener(flow -> startActivity.finishAffinity());
        } else {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(startActivity);

            builder.setTitle(R.string.rate_app_title);
            // The dialog can only be closed with one of its two buttons, not by tapping outside or
            // pressing Back.
            builder.setCancelable(false);
            builder.setMessage(R.string.rate_app_message);
            builder.setPositiveButton(R.string.rate_btn_pos, new OpenStoreListener(startActivity));
            builder.setNegativeButton(R.string.rate_btn_neg, new DialogActionListener(startActivity));
            builder.show();
        }
    }

    @Override
    public void onRefresh() {
        // Valid only for instances built with a PlayingXiFragment; a pull-to-refresh reloads the
        // playing XI data.
        PlayingXiFragment playingXiFragment = (PlayingXiFragment)this.target;
        playingXiFragment.loadPlayingXi();
    }
}
