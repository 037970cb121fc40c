/*
 * Click handler for two screens, chosen by the constructor. On the start screen it opens the
 * multi-home screen through the ad helper. On the language screen it selects English and continues
 * to server selection.
 */
package app.listeners;

import android.view.View;

import com.belnebex.live.score.cricketliveline.livecricketscore.activity.MultiHomeActivity;
import com.belnebex.live.score.cricketliveline.livecricketscore.activity.StartActivity;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.LanguageActivity;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.ServerActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(StartActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public NavigationClickListener(LanguageActivity target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 takes the language branch; only the LanguageActivity constructor
        // sets 1.
        if (this.kind == 0) {
            StartActivity startActivity = (StartActivity) this.target;

            startActivity.showAdThenNavigate(startActivity, MultiHomeActivity.class);
        } else {
            LanguageActivity languageActivity = (LanguageActivity) this.target;

            // The English counterpart of ActivityClickListener kind 3. The flags are set before
            // openWithAd so the next screen sees the choice.
            languageActivity.isEnglish = true;
            languageActivity.isHindi = false;
            languageActivity.openWithAd(languageActivity, ServerActivity.class);
        }
    }
}
