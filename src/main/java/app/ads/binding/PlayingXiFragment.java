/*
 * Shows the playing eleven of the match whose id HomeActivity.matchId holds, grouped by side and
 * inning in an expandable list. Before building the view, onCreateView may show or preload an
 * interstitial, depending on a timer or a click count kept in USER_PREFS. loadPlayingXi then posts
 * the match id and sorts the returned players into four side-and-inning lists, plus one
 * representative player per group. It then rebuilds the expandable view with a heading for each
 * group followed by that group's rows. A pull on refreshLayout goes to StartReviewListener, which
 * is built with this fragment.
 */
package app.ads.binding;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.AdmobInterstitialLoader;
import app.adapter.InningHeadingItem;
import app.adapter.PlayerRowItem;
import app.config.AppConfig;
import app.cricket.PlayerListResponse;
import app.listeners.StartReviewListener;
import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.belnebex.live.score.cricketliveline.livecricketscore.activity.HomeActivity;
import com.mindorks.placeholderview.ExpandablePlaceHolderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayingXiFragment extends BaseFragment {
    // Store instance variables
    public ExpandablePlaceHolderView expandableView;

    /**
     * Keyed by side, a dash and the inning, as in Team A-1. Each key keeps the last player seen
     * for it, and that player feeds the group heading.
     */
    public HashMap<String, PlayerListResponse.PlayerStats> playerByGroup;
    /**
     * Rebuilt on every successful response. Team A and Team B players go to the First list for
     * inning 1 and to the Second list for any other inning.
     */
    public ArrayList<PlayerListResponse.PlayerStats> teamAFirst;
    public ArrayList<PlayerListResponse.PlayerStats> teamASecond;
    public ArrayList<PlayerListResponse.PlayerStats> teamBFirst;
    public ArrayList<PlayerListResponse.PlayerStats> teamBSecond;
    /**
     * Every returned player in response order, including players of sides other than Team A and
     * Team B.
     */
    public ArrayList<PlayerListResponse.PlayerStats> allPlayers;

    public static final int INITIAL_INDEX = 0;

    public SwipeRefreshLayout refreshLayout;


    public PlayingXiFragment() {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.test_playing_xi, container, false);


        // Ad gating runs each time the view is created. The mode comes from ADVERTISEMENT_TYPE:
        // timer, in any case, uses elapsed seconds, and any other value, missing included, uses
        // the click count.
        SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String advertisementType = sharedPreferences.getString("ADVERTISEMENT_TYPE", "");
        if(advertisementType.equalsIgnoreCase("timer"))
        {
            // Seconds since the epoch, cast to int so they can be compared with the int stored as
            // ADVERTISEMENT_OPEN_TIME.
            long currentSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            int recentSeconds = (int) currentSeconds;
            int savedOpenTime = sharedPreferences.getInt("ADVERTISEMENT_OPEN_TIME", 0);
            // ADVERTISEMENT_TIME is stored as a string and must parse as an integer; parseInt
            // throws otherwise, and nothing in onCreateView catches it. Example: now 1000, saved
            // 880 and interval 120 give 120 >= 120, so an ad is due.
            int adIntervalSeconds = Integer.parseInt(sharedPreferences.getString("ADVERTISEMENT_TIME",""));
            if((recentSeconds - savedOpenTime) >= adIntervalSeconds){
                // With a loaded instance it sets skipAppOpenAd and calls show. context must be an
                // Activity or the cast throws. Otherwise a new load starts and nothing more
                // happens this time.
                if (AdmobInterstitialLoader.interstitialAd != null) {
                    AppConfig.skipAppOpenAd = true;
                    AdmobInterstitialLoader.interstitialAd.show((Activity) context);
                } else {
                    new AdmobInterstitialLoader().loadInterstitial(context);
                }

            }
        }
        else
        {
            // ADVERTISEMENT_CLICK must parse as an integer, like ADVERTISEMENT_TIME. Example: with
            // a limit of 3 and the count at 3, an ad is shown or loaded, and the count then
            // becomes 4.
            int savedOpenClick = sharedPreferences.getInt("ADVERTISEMENT_OPEN_CLICK", 0);
            int adClickLimit = Integer.parseInt(sharedPreferences.getString("ADVERTISEMENT_CLICK",""));
            if(savedOpenClick >= adClickLimit){
                // Same choice as in the timer branch: a loaded ad is shown after skipAppOpenAd is
                // set, or else a load begins.
                if (AdmobInterstitialLoader.interstitialAd != null) {
                    AppConfig.skipAppOpenAd = true;
                    AdmobInterstitialLoader.interstitialAd.show((Activity) context);
                } else {
                    new AdmobInterstitialLoader().loadInterstitial(context);
                }

            }
            //Counting click for showing ads
            editor.putInt("ADVERTISEMENT_OPEN_CLICK", sharedPreferences.getInt("ADVERTISEMENT_OPEN_CLICK", 0) + 1).apply();

        }





        // Both views must be found, and the listener set, before loadPlayingXi runs, since it
        // shows the spinner on refreshLayout and fills expandableView.
        expandableView = rootView.findViewById(R.id.expandableView);
        refreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new StartReviewListener(this));

        this.loadPlayingXi();

        return rootView;
    }

    /**
     * Returns at once without a context. HomeActivity.matchId is sent as the MatchId.
     */
    public void loadPlayingXi() {
        try {
            if(context == null){
                return;
            }
            // Without a network nothing is requested and the spinner is not shown.
            if (isNetworkAvailable()) {
                // showRefreshing and hideRefreshing come from BaseFragment. Every path through the
                // callback below ends in hideRefreshing: success, a false flag, an exception or a
                // failure.
                showRefreshing(refreshLayout);
                Map<String, String> params = new HashMap();
                params.put("MatchId", ""+HomeActivity.matchId);
                SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                sharedPreferences.edit();
                String baseUrl = sharedPreferences.getString("BASE_URL", "");
                Call<PlayerListResponse> playerListCall = getApi(baseUrl).getPlayingXi(params);
                playerListCall.enqueue(new Callback<PlayerListResponse>() {

                    @Override
                    public void onResponse(@NonNull Call<PlayerListResponse> call, @NonNull Response<PlayerListResponse> response) {
                        try {
                            // A null body throws here, and the catch below only hides the spinner.
                            if (response.body().getSuccess()) {

                                // All six collections are replaced, so players from an earlier
                                // response never mix with the new ones.
                                allPlayers = new ArrayList<>();
                                playerByGroup = new HashMap<>();
                                teamAFirst= new ArrayList<>();
                                teamASecond= new ArrayList<>();
                                teamBFirst= new ArrayList<>();
                                teamBSecond= new ArrayList<>();

                                if(response.body().getPlayers().size() > 0){

                                    for (int i = 0; i < response.body().getPlayers().size() ; i++) {

                                        allPlayers.add(response.body().getPlayers().get(i));

                                        // Sides match "Team A" or "Team B" in any case. Inning 1
                                        // goes to the first list and any other inning to the
                                        // second. Other sides are kept only in allPlayers and
                                        // playerByGroup.
                                        if(response.body().getPlayers().get(i).getTeamSide().equalsIgnoreCase("Team A")){

                                            if(response.body().getPlayers().get(i).getInning() == 1){
                                                teamAFirst.add(response.body().getPlayers().get(i));
                                            }
                                            else{
                                                teamASecond.add(response.body().getPlayers().get(i));
                                            }

                                        }else if(response.body().getPlayers().get(i).getTeamSide().equalsIgnoreCase("Team B")){
                                            if(response.body().getPlayers().get(i).getInning() == 1){
                                                teamBFirst.add(response.body().getPlayers().get(i));
                                            }
                                            else{
                                                teamBSecond.add(response.body().getPlayers().get(i));
                                            }
                                        }

                                        // put overwrites, so each key ends up holding the last
                                        // player of that side and inning. With players A1 then A2
                                        // in Team A inning 1, the Team A-1 heading is built from
                                        // A2.
                                        playerByGroup.put(response.body().getPlayers().get(i).getTeamSide()+"-"+response.body().getPlayers().get(i).getInning(), response.body().getPlayers().get(i));
                                    }
                                }


                                // The rows of an earlier response go first. HashMap iteration
                                // order is unspecified, so the order of groups on screen is not
                                // fixed.
                                expandableView.removeAllViews();
                                // One heading is added per key. Only the exact keys Team A-1, Team
                                // B-1, Team A-2 and Team B-2 add player rows below it, so a key
                                // with another case of the side, or an inning of 3, gets a heading
                                // with no rows. Inning 3 players sit in a Second list and appear
                                // only under that side's inning 2 heading, if that key exists.
                                for (Map.Entry<String, PlayerListResponse.PlayerStats> group :
                                        playerByGroup.entrySet()) {


                                    expandableView
                                            .addView(new InningHeadingItem(getContext(), group.getValue()));


                                    // The key is split at the dash: parts[0] is the side and
                                    // parts[1] the inning.
                                    String[] parts = group.getKey().split("-");
                                    if (parts[1].equals("1") && parts[0].equals("Team A") ) {
                                        //Add the players of this team and inning
                                        Collections.reverse(teamAFirst);
                                        for (PlayerListResponse.PlayerStats player :
                                                teamAFirst) {
                                            expandableView
                                                    .addView(new PlayerRowItem(getContext(), player));
                                        }
                                    }
                                    else if (parts[1].equals("1") && parts[0].equals("Team B") ) {
                                        //Add the players of this team and inning
                                        Collections.reverse(teamBFirst);
                                        for (PlayerListResponse.PlayerStats player :
                                                teamBFirst) {
                                            expandableView
                                                    .addView(new PlayerRowItem(getContext(), player));
                                        }
                                    }
                                    else if (parts[1].equals("2") && parts[0].equals("Team A") ) {
                                        //Add the players of this team and inning
                                        Collections.reverse(teamASecond);
                                        for (PlayerListResponse.PlayerStats player :
                                                teamASecond) {
                                            expandableView
                                                    .addView(new PlayerRowItem(getContext(), player));
                                        }
                                    }
                                    else if (parts[1].equals("2") && parts[0].equals("Team B") ) {
                                        //Add the players of this team and inning
                                        Collections.reverse(teamBSecond);
                                        for (PlayerListResponse.PlayerStats player :
                                                teamBSecond) {
                                            expandableView
                                                    .addView(new PlayerRowItem(getContext(), player));
                                        }
                                    }

                                }

                                hideRefreshing(refreshLayout);
                            }
                            else {
                                hideRefreshing(refreshLayout);
                                // A response whose success flag is false clears the spinner and
                                // shows the API error message while the fragment still has a
                                // context.
                                if (context != null) Toast.makeText(context, R.string.api_error, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception ignored) {
                            // An exception part way through leaves the rows already added in
                            // place, since the old views were removed first.
                            hideRefreshing(refreshLayout);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PlayerListResponse> call, @NonNull Throwable t) {
                        // The fragment may have left its activity by now; then nothing is shown.
                        hideRefreshing(refreshLayout);
                        if (context != null) Toast.makeText(context, R.string.inter_conn_weak, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                String noConnection = AppConfig.appName;
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Adds nothing to the base behavior; no reload happens on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
