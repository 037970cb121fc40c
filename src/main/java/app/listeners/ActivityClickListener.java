/*
 * One click listener class serves five screens. The constructor that is used records a kind code
 * and the target object, and onClick switches on that code to run the matching action: open the
 * terms page, share a link to the app, turn speech on in the live-line fragment, choose Hindi and
 * go on to server selection, or route the 480p stream. All state lives on the target screens. The
 * listener writes their public fields and then calls their navigation helpers.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.belnebex.live.score.cricketliveline.livecricketscore.activity.LoadingActivity;
import com.belnebex.live.score.cricketliveline.livecricketscore.activity.StartActivity;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.GuideActivity;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.LanguageActivity;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.PlayerActivity;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.QualityActivity;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.ServerActivity;

import app.ads.binding.LiveLineFragment;
import app.config.AppConfig;

import java.util.Objects;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Only the constructors set kind, to a value from 0 to 4. It must match the runtime class of
     * target, because onClick casts target according to it.
     */
    public final int kind;
    public final Object target;

    public ActivityClickListener(LoadingActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public ActivityClickListener(StartActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public ActivityClickListener(LiveLineFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public ActivityClickListener(LanguageActivity target) {
        this.kind = 3;
        this.target = target;
    }

    public ActivityClickListener(QualityActivity target) {
        this.kind = 4;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 to 3 falls into default, which casts to QualityActivity. Only the
        // QualityActivity constructor produces 4.
        switch (this.kind) {
            case 0:
                LoadingActivity loadingActivity = (LoadingActivity) this.target;

                Objects.requireNonNull(loadingActivity);
                // PrivacyActivity reads these two extras under exactly these keys, for its header
                // text and the URL it loads.
                final Intent intent = new Intent(loadingActivity, PrivacyActivity.class);
                intent.putExtra("Privacy_Name", "Terms & Conditions");
                intent.putExtra("Privacy_Link", AppConfig.termsUrl);
                loadingActivity.startActivity(intent);
                break;

            case 1:
                StartActivity startActivity = (StartActivity) this.target;

                Objects.requireNonNull(startActivity);

                // This implicit ACTION_SEND intent names no receiver, so the system lets the user
                // pick an app. The text is built from the app_name string and the package name,
                // giving "Check out <name> App at: …?id=<package>".
                final Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.TEXT",
                        "Check out " + startActivity.getResources().getString(R.string.app_name) +
                                " App at: http://play.google.com/store/apps/details?id=" + startActivity.getPackageName());
                shareIntent.setType("text/plain");
                startActivity.startActivity(shareIntent);
                break;

            case 2:
                LiveLineFragment liveLineFragment = (LiveLineFragment) this.target;

                // This turns speech on and swaps the icons: the speaker icon hides and the mute
                // icon shows. LinkClickListener kind 2 reverses all three changes.
                liveLineFragment.speechEnabled = true;
                liveLineFragment.speakerIcon.setVisibility(View.GONE);
                liveLineFragment.speakerMuteIcon.setVisibility(View.VISIBLE);
                break;

            case 3:
                LanguageActivity languageActivity = (LanguageActivity) this.target;

                // Both flags are set together so that exactly one language is selected before
                // openWithAd moves on to ServerActivity. NavigationClickListener sets the opposite
                // pair.
                languageActivity.isEnglish = false;
                languageActivity.isHindi = true;
                languageActivity.openWithAd(languageActivity, ServerActivity.class);
                break;

            default:
                // Case 4 handles this logic
                final QualityActivity qualityActivity = (QualityActivity) this.target;
                // "No_Link", in any letter case, marks a missing stream and sends the user to the
                // guide screen instead of the player. stream480p must be non-null here.
                if (qualityActivity.stream480p.equalsIgnoreCase("No_Link")) {
                    qualityActivity.showAdAndOpenGuide(qualityActivity, GuideActivity.class);
                } else {
                    // The chosen URL is stored in chosenStream before the player screen opens.
                    qualityActivity.chosenStream = qualityActivity.stream480p;
                    qualityActivity.showAdAndOpen(qualityActivity, PlayerActivity.class);
                }
                break;
        }
    }
}
