package app.listeners;

import android.content.DialogInterface;

import com.belnebex.live.score.cricketliveline.livecricketscore.activity.StartActivity;

/**
 * Positive button of the rate dialog: closes the dialog and opens this app's store page as the rate button does.
 */
public final class OpenStoreListener implements DialogInterface.OnClickListener {

    public final StartActivity activity;

    public OpenStoreListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new LinkClickListener(activity).onClick(null);
    }
}
