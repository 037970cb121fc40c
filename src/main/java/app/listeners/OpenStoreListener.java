package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.belnebex.live.score.cricketliveline.livecricketscore.activity.StartActivity;

/**
 * Positive button of the rate dialog: closes the dialog and opens this app's store page.
 */
public final class OpenStoreListener implements DialogInterface.OnClickListener {

    public final StartActivity activity;

    public OpenStoreListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
