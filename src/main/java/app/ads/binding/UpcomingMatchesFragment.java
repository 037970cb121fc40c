/*
 * Lists upcoming matches in a RecyclerView with pull-to-refresh. onCreateView first runs the same
 * interstitial gating as PlayingXiFragment, driven by USER_PREFS values. It then sets up the list
 * and refresh layout and calls loadUpcomingMatches. That method fetches the upcoming matches,
 * copies selected fields of each into new summaries and installs a fresh adapter over the new
 * list. A pull runs the same method again.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.AdmobInterstitialLoader;
import app.adapter.UpcomingAdapter;
import app.config.AppConfig;
import app.cricket.AllMatchResponse;
import com.belnebex.live.score.cricketliveline.livecricketscore.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingMatchesFragment extends BaseFragment {

    public RecyclerView upcomingRecycler;
    public UpcomingAdapter adapter;
    /**
     * Replaced on each successful response, so a refresh shows only the latest matches and never
     * appends to the old ones.
     */
    public ArrayList<AllMatchResponse.MatchSummary> upcomingList;

    public SwipeRefreshLayout refreshLayout;

    public UpcomingMatchesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_upcoming_match, container, false);

        // In timer mode, matched in any case, elapsed seconds are compared with
        // ADVERTISEMENT_TIME. In any other mode, the stored open click count is compared with
        // ADVERTISEMENT_CLICK.
        SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String advertisementType = sharedPreferences.getString("ADVERTISEMENT_TYPE", "");
        if(advertisementType.equalsIgnoreCase("timer"))
        {
            long currentSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            int recentSeconds = (int) currentSeconds;
            int savedOpenTime = sharedPreferences.getInt("ADVERTISEMENT_OPEN_TIME", 0);
            // ADVERTISEMENT_TIME must parse as an integer, or parseInt throws out of onCreateView.
            // With now 5000, saved 4950 and interval 60, 50 < 60, so no ad is shown or loaded.
            int adIntervalSeconds = Integer.parseInt(sharedPreferences.getString("ADVERTISEMENT_TIME",""));
            if((recentSeconds - savedOpenTime) >= adIntervalSeconds){
                // A loaded ad is shown after skipAppOpenAd is set, and context must be an Activity
                // for the cast to succeed. With no loaded ad, a load starts and no ad appears this
                // time.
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
            int savedOpenClick = sharedPreferences.getInt("ADVERTISEMENT_OPEN_CLICK", 0);
            int adClickLimit = Integer.parseInt(sharedPreferences.getString("ADVERTISEMENT_CLICK",""));
            // Example: with a limit of 5 and the count at 2, nothing happens for ads, and the
            // count still rises to 3 below.
            if(savedOpenClick >= adClickLimit){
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

        upcomingRecycler = view.findViewById(R.id.recyclerUpcoming);
        upcomingRecycler.setLayoutManager(new LinearLayoutManager(context));
        upcomingRecycler.setItemAnimator(new DefaultItemAnimator());
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        // Each pull calls loadUpcomingMatches again, which replaces both the list and the adapter.
        refreshLayout.setOnRefreshListener(this::loadUpcomingMatches);


        // Implement color schemes in refresh layout
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);

        // The first load runs here, after upcomingRecycler and refreshLayout exist, because the
        // load uses both.
        loadUpcomingMatches();
        return view;
    }

    public void loadUpcomingMatches() {
        // Without a context nothing loads and the spinner is not touched.
        if(context == null){
            return;
        }
        // With no network nothing is requested and the spinner is left as it is.
        if (isNetworkAvailable()) {
            showRefreshing(refreshLayout);
            SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
            sharedPreferences.edit();
            String baseUrl = sharedPreferences.getString("BASE_URL", "");
            // The endpoint takes no parameters; the base URL comes from BASE_URL in USER_PREFS.
            Call<AllMatchResponse> upcomingCall = getApi(baseUrl).getUpcomingMatches();
            upcomingCall.enqueue(new Callback<AllMatchResponse>() {

                @Override
                public void onResponse(@NonNull Call<AllMatchResponse> call, @NonNull Response<AllMatchResponse> response) {
                    try {
                        // A null body throws here, and the catch only hides the spinner, so the
                        // previous list stays on screen.
                        if (response.body().getSuccess()) {
                            upcomingList = new ArrayList<>();

                            int size = response.body().getMatches().size()  ;

                            if(size > 0){
                                for (int i = 0; i < size ; i++) {
                                    // Each summary copies nine fields from the returned match; any
                                    // other field keeps the value given by the no-argument
                                    // constructor.
                                    AllMatchResponse.MatchSummary  summary = new AllMatchResponse.MatchSummary();
                                    summary.setTitle(response.body().getMatches().get(i).getTitle());
                                    summary.setMatchTime(response.body().getMatches().get(i).getMatchTime());
                                    summary.setVenue(response.body().getMatches().get(i).getVenue());
                                    summary.setResult(response.body().getMatches().get(i).getResult());
                                    summary.setTeamA(response.body().getMatches().get(i).getTeamA());
                                    summary.setTeamB(response.body().getMatches().get(i).getTeamB());
                                    summary.setTeamAImage(response.body().getMatches().get(i).getTeamAImage());
                                    summary.setTeamBImage(response.body().getMatches().get(i).getTeamBImage());
                                    summary.setImageUrl(response.body().getMatches().get(i).getImageUrl());

                                    upcomingList.add(summary);

                                }
                            }
                            // An empty successful response shows an empty list.
                            adapter = new UpcomingAdapter(context, upcomingList, false);

                            upcomingRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            hideRefreshing(refreshLayout);
                        }
                        else {
                            hideRefreshing(refreshLayout);
                            // A response whose success flag is false clears the spinner and shows
                            // the API error message while a context is still present.
                            if (context != null) Toast.makeText(context, R.string.api_error, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception ignored) {
                        hideRefreshing(refreshLayout);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AllMatchResponse> call, @NonNull Throwable t) {
                    // A failed call clears the spinner and, while the fragment is attached, says so.
                    hideRefreshing(refreshLayout);
                    if (context != null) Toast.makeText(context, R.string.inter_conn_weak, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            String noConnection = AppConfig.appName;
        }

    }

    /**
     * No reload happens on resume; the list changes only through a pull or a newly created view.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


}
