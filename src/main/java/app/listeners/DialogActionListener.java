/*
 * Handles dialog button clicks for four screens, dispatching on a kind code fixed by the
 * constructor. The loading screen re-runs its network check. The home screen hands off to its
 * store-opening helper. The start screen closes its task's activities, and the player screen
 * leaves as if Back were pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.belnebex.live.score.cricketliveline.livecricketscore.activity.LoadingActivity;
import com.belnebex.live.score.cricketliveline.livecricketscore.activity.MultiHomeActivity;
import com.belnebex.live.score.cricketliveline.livecricketscore.activity.StartActivity;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.PlayerActivity;

import java.util.Objects;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogActionListener(LoadingActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public DialogActionListener(MultiHomeActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public DialogActionListener(StartActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public DialogActionListener(PlayerActivity target) {
        this.kind = 3;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                LoadingActivity loadingActivity = (LoadingActivity) this.target;

                // checkNetworkAndStart runs before dismiss, so the dialog is still showing while
                // the check begins.
                loadingActivity.checkNetworkAndStart();
                dialog.dismiss();
                break;

            case 1:
                // The dialog and button index are passed on unchanged, and dismissing is left to
                // openStoreListing.
                MultiHomeActivity.openStoreListing((MultiHomeActivity) this.target, dialog, which);
                break;

            case 2:
                StartActivity startActivity = (StartActivity) this.target;

                Objects.requireNonNull(startActivity);
                dialog.dismiss();
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity.
                startActivity.finishAffinity();
                break;

            default:
                PlayerActivity playerActivity = (PlayerActivity) this.target;

                Objects.requireNonNull(playerActivity);
                dialog.dismiss();
                // Dismissing first, then calling onBackPressed, leaves the player screen the way a
                // Back press would.
                playerActivity.onBackPressed();
                break;
        }
    }
}
