/*
 * Click handler for three screens. From the start screen it opens the category screen through the
 * ad helper. On the player it steps through display modes, announcing each with a centred toast.
 * On the quality screen it routes the 1080p stream to the guide or the player.
 */
package app.listeners;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.belnebex.live.score.cricketliveline.livecricketscore.activity.StartActivity;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.CategoryActivity;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.GuideActivity;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.PlayerActivity;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.QualityActivity;

public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PlayerClickListener(StartActivity target) { this.kind = 0; this.target = target; }
    public PlayerClickListener(PlayerActivity target) { this.kind = 1; this.target = target; }
    public PlayerClickListener(QualityActivity target) { this.kind = 2; this.target = target; }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StartActivity startActivity = (StartActivity) this.target;
                startActivity.showAdThenNavigate(startActivity, CategoryActivity.class);
                break;

            case 1:
                PlayerActivity playerActivity = (PlayerActivity) this.target;

                // resizeMode cycles 0→1→2→0. From 0 the increment gives 1 (FILL), from 1 it gives
                // 2 (ZOOM), and from 2 it gives 3, which takes the else branch and resets to 0
                // (FIT). Any other starting value also ends in the else branch.
                playerActivity.resizeMode++;

                if (playerActivity.resizeMode == 1) {
                    Toast toast = Toast.makeText(playerActivity, "FILL", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // Each toast text names the mode that is passed to the player view's
                    // setResizeMode in the same branch.
                    playerActivity.playerView.setResizeMode(3);
                } else if (playerActivity.resizeMode == 2) {
                    Toast toast = Toast.makeText(playerActivity, "ZOOM", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    playerActivity.playerView.setResizeMode(4);
                } else {
                    playerActivity.resizeMode = 0;
                    Toast toast = Toast.makeText(playerActivity, "FIT", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    playerActivity.playerView.setResizeMode(0);
                    // This inner break leaves the switch directly, with the same effect as the
                    // break after the if chain.
                    break;
                }
                break;

            default: // kind == 2
                QualityActivity qualityActivity = (QualityActivity) this.target;

                // Same "No_Link" routing as the other quality listeners, here keyed on
                // stream1080p.
                if (qualityActivity.stream1080p.equalsIgnoreCase("No_Link")) {
                    qualityActivity.showAdAndOpenGuide(qualityActivity, GuideActivity.class);
                } else {
                    qualityActivity.chosenStream = qualityActivity.stream1080p;
                    qualityActivity.showAdAndOpen(qualityActivity, PlayerActivity.class);
                }
                break;
        }
    }
}
