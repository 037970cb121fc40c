/*
 * Serves as the ad-flow-finished callback for the loading screen while holding no state; the
 * LoadingActivity passed to the constructor is neither stored nor used.
 */
package app.listeners;

import com.belnebex.live.score.cricketliveline.livecricketscore.activity.LoadingActivity;
import com.belnebex.live.score.cricketliveline.livecricketscore.appLevel.CricketExpert;

public class LoadingExpertCallback implements CricketExpert.OnAdFlowFinishedListener {

    public LoadingExpertCallback(final LoadingActivity loadingActivity) {
    }

    // Nothing is done once the ad flow finishes.
    @Override
    public void onAdFlowFinished() {
    }
}
