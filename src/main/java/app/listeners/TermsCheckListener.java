/*
 * Handles the continue button on the loading screen. If the consent box is ticked, it swaps two
 * layouts, records the acceptance and opens the start screen with a slide. If not, it shows a
 * snackbar.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.belnebex.live.score.cricketliveline.livecricketscore.activity.LoadingActivity;
import com.belnebex.live.score.cricketliveline.livecricketscore.activity.StartActivity;
import com.google.android.material.snackbar.Snackbar;

import app.config.AppConfig;

public final class TermsCheckListener implements View.OnClickListener {

    public final LoadingActivity activity;
    public final LinearLayout hideView;
    public final LinearLayout showView;

    public TermsCheckListener(LoadingActivity activity, LinearLayout hideView, LinearLayout showView) {
        this.activity = activity;
        this.hideView = hideView;
        this.showView = showView;
    }

    @Override
    public final void onClick(View view) {
        if (activity.consentCheckBox.isChecked()) {
            // hideView is hidden and showView is shown before the start screen opens.
            hideView.setVisibility(View.GONE);
            showView.setVisibility(View.VISIBLE);

            // Acceptance is recorded under CHECKBOX_CLICK with apply, which writes asynchronously,
            // and the app-open ad is skipped for the running process.
            activity.adPrefs.editor.putBoolean("CHECKBOX_CLICK", true).apply();
            AppConfig.skipAppOpenAd = true;

            // The loading activity is not finished here, so it stays in the back stack beneath
            // StartActivity.
            activity.startActivity(new Intent(activity, StartActivity.class));
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            // Nothing is recorded and no layout changes, so the user can tick the box and tap
            // again.
            Snackbar.make(activity.rootLayout, "Please Accept terms of Service to Continue", Snackbar.LENGTH_LONG).show();
        }
    }
}
