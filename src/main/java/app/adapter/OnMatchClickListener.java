/*
 * Handles a tap on a match row. It reads the row's MatchDetail, builds an Intent for HomeActivity
 * and starts it. Then it decides from the USER_PREFS settings whether to show an interstitial ad.
 * Matches with parseable JSON data open as "Live" with a name cut from the live title, and the
 * rest open as "Result". Ads are gated either by seconds since the last ad ("timer" mode) or by a
 * stored click counter.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.belnebex.live.score.cricketliveline.livecricketscore.activity.HomeActivity;
import com.google.gson.Gson;

import ads.AdmobInterstitialLoader;

import app.ads.binding.HomeFragment;
import app.config.AppConfig;
import app.cricket.LiveScoreData;
import app.cricket.LiveScoreResponse;
import app.cricket.MatchDetail;

import java.util.concurrent.TimeUnit;

public final class OnMatchClickListener implements View.OnClickListener {
    public final MatchAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The adapter's listener must be a HomeFragment, since its items and context are used
        // directly.
        HomeFragment fragment = (HomeFragment) adapter.listener;

        MatchDetail match = (MatchDetail) fragment.items.get(position);
        Intent intent = new Intent(fragment.context, HomeActivity.class);
        intent.putExtra("MatchId", match.getMatchId() + "");

        LiveScoreResponse root;
        // Empty JSON sends the match to the Result branch. If the JSON parses but holds no live
        // data, neither MatchType nor Match is added.
        if (match.getJsonData().length() > 0
                && (root = new Gson().fromJson(match.getJsonData(), LiveScoreResponse.class)) != null) {

            LiveScoreData liveData = root.getLiveData();

            if (liveData != null) {
                String matchName = "";

                // For "A vs B 3rd Match | ..." the name is "A vs B 3rd ". Titles without "Match"
                // must contain "|" for the substrings below.
                if (liveData.getTitle().contains("Match"))
                    matchName = liveData.getTitle().substring(0,
                            liveData.getTitle().indexOf("Match"));
                else if (liveData.getTitle().substring(0,
                        liveData.getTitle().indexOf("|")).contains("C.RR")) {

                    // For "IND 120/3 C.RR 6.5 | ..." the split gives "IND 120/3 ", and dropping
                    // its last character yields "IND 120/3".
                    String[] title = liveData.getTitle().substring(0,
                            liveData.getTitle().indexOf("|")).split("C.RR");


                    if (title[0] == null)
                        matchName = "";
                    else
                        matchName = title[0].substring(0, title[0].length() - 1) + "";
                } else
                    matchName = liveData.getTitle().substring(0,
                            liveData.getTitle().indexOf("|")) + "";


                intent.putExtra("Match", matchName);
                intent.putExtra("MatchType", "Live");
            }
        } else {
            intent.putExtra("MatchType", "Result");
            intent.putExtra("Match", match.getTitle());
        }

        intent.putExtra("MatchT", match.getMatchType() + "");
        // The activity starts before the ad check, so an interstitial shows on top of the tap's
        // navigation.
        fragment.startActivity(intent);
        Activity activity = (Activity) fragment.context;


        SharedPreferences preferences = activity.getSharedPreferences("USER_PREFS",
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();

        if (preferences.getString("ADVERTISEMENT_TYPE", "").
                equalsIgnoreCase("timer")) {

            // The time is in whole seconds since the epoch, cast to int to match the stored
            // ADVERTISEMENT_OPEN_TIME.
            int currentTime =
                    (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());

            int previousAdTime =
                    preferences.getInt("ADVERTISEMENT_OPEN_TIME", 0);
            // ADVERTISEMENT_TIME must hold an integer string; the "" default makes parseInt throw.
            int adShowTime =
                    Integer.parseInt(preferences.getString("ADVERTISEMENT_TIME", ""));

            // For example, with the previous time at 1000, the current time at 1065 and
            // ADVERTISEMENT_TIME "60", 65 >= 60 and the ad is eligible.
            if ((currentTime - previousAdTime) >= adShowTime) {

                if (AdmobInterstitialLoader.interstitialAd != null) {
                    // The flag is set before showing, so an app-open ad does not also appear when
                    // the interstitial returns.
                    AppConfig.skipAppOpenAd = true;

                    AdmobInterstitialLoader.interstitialAd.show(activity);
                } else
                    new AdmobInterstitialLoader().loadInterstitial(activity.getApplicationContext());

            }

        } else {

            int matchOpenClick = preferences.getInt("ADVERTISEMENT_OPEN_CLICK", 0);
            int adShowClickNumber = Integer.parseInt(preferences.getString(
                    "ADVERTISEMENT_CLICK", ""));

            // Counts taps, and an ad is eligible once the stored count reaches
            // ADVERTISEMENT_CLICK.
            if (matchOpenClick >= adShowClickNumber) {

                if (AdmobInterstitialLoader.interstitialAd != null) {

                    AppConfig.skipAppOpenAd = true;

                    AdmobInterstitialLoader.interstitialAd.show(activity);

                } else
                    new AdmobInterstitialLoader().loadInterstitial(activity.getApplicationContext());
            }

            // The counter goes up on every tap in click mode, whether or not an ad showed, and
            // nothing here resets it.
            editor.putInt("ADVERTISEMENT_OPEN_CLICK", preferences.
                    getInt("ADVERTISEMENT_OPEN_CLICK", 0) + 1).apply();
        }

        // The slide transition applies to the activity start made above.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public OnMatchClickListener(MatchAdapter adapter, int pos) {
        this.adapter = adapter;
        this.position = pos;
    }
}
