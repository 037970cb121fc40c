/*
 * A second multi-screen click listener using the same kind-and-target dispatch as
 * ActivityClickListener, but with counterpart actions. It opens the privacy page instead of the
 * terms page, opens the app's store page instead of sharing, turns speech off, restarts the
 * player, and routes the 720p stream.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belnebex.live.score.cricketliveline.livecricketscore.activity.LoadingActivity;
import com.belnebex.live.score.cricketliveline.livecricketscore.activity.StartActivity;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.GuideActivity;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.PlayerActivity;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.QualityActivity;

import app.ads.binding.LiveLineFragment;
import app.config.AppConfig;

import java.util.Objects;

public final class LinkClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Each constructor fixes kind to a value from 0 to 4 that matches its target's class, because
     * onClick casts target according to kind.
     */
    public LinkClickListener(LoadingActivity target) { this.kind = 0; this.target = target; }
    public LinkClickListener(StartActivity target) { this.kind = 1; this.target = target; }
    public LinkClickListener(LiveLineFragment target) { this.kind = 2; this.target = target; }
    public LinkClickListener(PlayerActivity target) { this.kind = 3; this.target = target; }
    public LinkClickListener(QualityActivity target) { this.kind = 4; this.target = target; }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LoadingActivity loadingActivity = (LoadingActivity) this.target;
                Objects.requireNonNull(loadingActivity);
                final Intent intent = new Intent(loadingActivity, PrivacyActivity.class);
                // These are the same two extra keys as the terms link uses, so PrivacyActivity can
                // show either page.
                intent.putExtra("Privacy_Name", "Privacy Policy");
                intent.putExtra("Privacy_Link", AppConfig.privacyPolicyUrl);
                loadingActivity.startActivity(intent);
                break;

            case 1:
                StartActivity startActivity = (StartActivity) this.target;
                Objects.requireNonNull(startActivity);
                try {
                    // Tries a VIEW intent on the store URL. If no activity handles it, the
                    // resulting ActivityNotFoundException is caught and the same intent is wrapped
                    // in a chooser with a null title.
                    startActivity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=" + startActivity.getPackageName())));
                } catch (ActivityNotFoundException exception) {
                    startActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=" + startActivity.getPackageName())), null));
                }
                break;

            case 2:
                LiveLineFragment liveLineFragment = (LiveLineFragment) this.target;
                // The exact reverse of ActivityClickListener kind 2: speech is off, the speaker
                // icon is visible and the mute icon is hidden.
                liveLineFragment.speechEnabled = false;
                liveLineFragment.speakerIcon.setVisibility(View.VISIBLE);
                liveLineFragment.speakerMuteIcon.setVisibility(View.GONE);
                break;

            case 3:
                PlayerActivity playerActivity = (PlayerActivity) this.target;
                // The player is torn down and then rebuilt, in that order, so tapping this view
                // reloads playback.
                playerActivity.releasePlayer();
                playerActivity.initializePlayer();
                break;

            default:
                QualityActivity qualityActivity = (QualityActivity) this.target;
                // Same routing as the other quality listeners, keyed on stream720p. "No_Link" in
                // any case goes to the guide; anything else is stored in chosenStream and opens the
                // player.
                if (qualityActivity.stream720p.equalsIgnoreCase("No_Link")) {
                    qualityActivity.showAdAndOpenGuide(qualityActivity, GuideActivity.class);
                } else {
                    qualityActivity.chosenStream = qualityActivity.stream720p;
                    qualityActivity.showAdAndOpen(qualityActivity, PlayerActivity.class);
                }
                break;
        }
    }
}
