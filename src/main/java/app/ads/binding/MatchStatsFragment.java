/*
 * When its view is created, this fragment checks stored preferences to decide whether to show an
 * interstitial or start loading one. It then links the tab strip to the pager and, if the device
 * is online, requests match stats from the base URL stored in preferences. MatchStatsCallback
 * handles the reply: it fills matches and calls setupTabs. For that reason every view field must
 * be assigned in onCreateView before the request is enqueued.
 */
package app.ads.binding;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.belnebex.live.score.cricketliveline.livecricketscore.activity.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import app.adapter.TabPagerAdapter;
import app.config.AppConfig;
import app.cricket.MatchStatResponse;
import ads.AdmobInterstitialLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Shows up to three stat pages for the match id in HomeActivity.matchId, and may show an
 * interstitial ad each time its view is created.
 */
public class MatchStatsFragment extends BaseFragment {


    public ViewPager viewPager;
    /**
     * Replaced by MatchStatsCallback on each successful reply. It is null until the first reply
     * and holds at most one stat.
     */
    public ArrayList<MatchStatResponse.MatchStat> matches;
    public TextView matchDetail;

    public LinearLayout mainLayout;
    public RelativeLayout noDataLayout;


    public MatchStatsFragment() {

    }

    /**
     * Adds one web-view page for each stat whose name is non-null and non-empty, in the order stat
     * 1, 2, 3. A match where only stat 2 is named therefore gets a single tab at position 0.
     * Requires matches to hold an entry and viewPager to be assigned. Each page receives its
     * description under "webViewData", and fragments and titles stay at matching indices.
     */
    public void setupTabs() {
            TabPagerAdapter pagerAdapter = new TabPagerAdapter(getActivity().getSupportFragmentManager());

            if (matches.get(0).getStat1Name() != null && matches.get(0).getStat1Name().length() > 0) {
                Fragment fragment1 = new WebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("webViewData", matches.get(0).getStat1Description());
                fragment1.setArguments(bundle);
                String title1 = matches.get(0).getStat1Name();
                pagerAdapter.fragments.add(fragment1);
                pagerAdapter.titles.add(title1);
            }

            if (matches.get(0).getStat2Name() != null && matches.get(0).getStat2Name().length() > 0) {
                Fragment fragment2 = new WebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("webViewData", matches.get(0).getStat2Description());
                fragment2.setArguments(bundle);
                String title2 = matches.get(0).getStat2Name();
                pagerAdapter.fragments.add(fragment2);
                pagerAdapter.titles.add(title2);
            }

            if (matches.get(0).getStat3Name() != null && matches.get(0).getStat3Name().length() > 0) {
                Fragment fragment3 = new WebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("webViewData", matches.get(0).getStat3Description());
                fragment3.setArguments(bundle);
                String title3 = matches.get(0).getStat3Name();
                pagerAdapter.fragments.add(fragment3);
                pagerAdapter.titles.add(title3);
            }


            viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_match_stats, container, false);
        SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PREFS", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String advertisementType=sharedPreferences.getString("ADVERTISEMENT_TYPE","");
        // In timer mode the gap is whole seconds since the stored open time. For example, stored
        // 1000, now 1090 and limit 60 give 90 ≥ 60, so an ad is due. The stored open time is never
        // updated here.
        if(advertisementType.equalsIgnoreCase("timer")) {
            int difference = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - sharedPreferences.getInt("ADVERTISEMENT_OPEN_TIME", 0);
            if (difference >= Integer.parseInt(sharedPreferences.getString("ADVERTISEMENT_TIME",""))) {
                // With no interstitial ready, this view creation only starts loading one, so an ad
                // can appear at the earliest on a later creation.
                if(AdmobInterstitialLoader.interstitialAd!=null) {
                    // The flag is raised only when an interstitial is actually shown, not when one
                    // is merely loaded.
                    AppConfig.skipAppOpenAd = true;
                    AdmobInterstitialLoader.interstitialAd.show((Activity) context);
                }
                else
                {
                    new AdmobInterstitialLoader().loadInterstitial(context);
                }
            }
        }else
        {
            // In click mode the counter counts view creations. With a limit of 3, creations at
            // counts 0, 1 and 2 show nothing, and from the fourth on every creation qualifies,
            // because nothing here resets the counter.
            if(sharedPreferences.getInt("ADVERTISEMENT_OPEN_CLICK", 0)>=Integer.parseInt(sharedPreferences.getString("ADVERTISEMENT_CLICK","")))
            {
                if(AdmobInterstitialLoader.interstitialAd!=null) {
                    AppConfig.skipAppOpenAd = true;
                    AdmobInterstitialLoader.interstitialAd.show((Activity) context);
                }
                else
                {
                    new AdmobInterstitialLoader().loadInterstitial(context);
                }
            }
            // Incremented after the check, so the comparison sees the count from before this
            // creation; timer mode never touches the counter.
            editor.putInt("ADVERTISEMENT_OPEN_CLICK", sharedPreferences.getInt("ADVERTISEMENT_OPEN_CLICK",0)+1).apply();
        }
        mainLayout = rootView.findViewById(R.id.mainLy);
        noDataLayout = rootView.findViewById(R.id.noDataLy);


        TabLayout tabLayout = rootView.findViewById(R.id.sliding_tabs);
        viewPager = rootView.findViewById(R.id.viewPager);
        // Linked before any adapter exists; the tab strip follows the pager's adapter once
        // setupTabs sets it.
        tabLayout.setupWithViewPager(viewPager);


        matchDetail = rootView.findViewById(R.id.matchDetail);



        // With no context, or when offline, no request is made and both layouts keep the
        // visibility they had when inflated.
        if (context != null) {
            // Exceptions while checking the network or setting up the request are swallowed. If
            // showProgress has already run, the progress stays visible.
            try {

                if (isNetworkAvailable()) {

                    showProgress("Loading..");
                    HashMap<String, String> params = new HashMap<>();
                    // The id is read from HomeActivity's static field when the view is created, so
                    // a later change there only takes effect for a new view.
                    params.put("MatchId", "" + HomeActivity.matchId);
                    SharedPreferences sharedPreferences1 = context.getSharedPreferences("USER_PREFS", context.MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = sharedPreferences1.edit();
                    String baseUrl=sharedPreferences1.getString("BASE_URL","");
                    getApi(baseUrl).getMatchStats(params).enqueue(new MatchStatsCallback(this));
                } else {
                    String appName = AppConfig.appName;
                }
            } catch (Exception e) {
            }
        }

        return rootView;
    }





    @Override
    public void onResume() {
        super.onResume();


    }



}
