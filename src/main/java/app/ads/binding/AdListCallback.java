/*
 * Handles the Retrofit result for the match list by rebuilding the fragment's shared items list in
 * place. Matches go in first, in response order, then ad views are slotted in at a fixed step. Ad
 * loading then starts at slot 0, and a new MatchAdapter is bound over that same list object. Only
 * a 200 response changes anything.
 */
package app.ads.binding;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.adapter.MatchAdapter;
import app.config.AppConfig;
import app.cricket.LiveScoreData;
import app.cricket.LiveScoreResponse;
import app.cricket.MatchDetail;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * {@link Callback} for the match list: parses the list items, stores
 * the footer values, pushes the items onto {@link HomeFragment#items},
 * spreads native ad views across the list and finally binds the
 * {@link MatchAdapter} to the RecyclerView.
 */
public class AdListCallback implements Callback<ArrayList<MatchDetail>> {

    public final HomeFragment host;

    public AdListCallback(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onResponse(@NonNull Call<ArrayList<MatchDetail>> call, @NonNull Response<ArrayList<MatchDetail>> response) {
        // Any other status code leaves the current items and adapter untouched, as does onFailure.
        if (response.code() == 200) {
            host.items.clear();
            if (response.body() != null) {
                for (int i = 0; i < response.body().size(); i++) {
                    // Only entries with non-empty JSON are parsed for footer values; every entry
                    // is still added to items below, whether or not it parsed.
                    if (response.body().get(i).getJsonData().length() > 0) {
                        LiveScoreResponse liveResponse = new Gson().fromJson(response.body().get(i).getJsonData(), LiveScoreResponse.class);
                        if (liveResponse != null) {
                            LiveScoreData liveData = liveResponse.getLiveData();
                            // saveValue runs once for each entry carrying a non-empty value, in
                            // list order, so several such entries mean several calls for the same
                            // key.
                            if (!TextUtils.isEmpty(liveData.getCricketExpertFooter())) {
                                host.saveValue(AppConfig.footerKey, liveData.getCricketExpertFooter());
                            }
                            if (!TextUtils.isEmpty(liveData.getCricketExpertFooterUrl())) {
                                host.saveValue(AppConfig.footerUrlKey, liveData.getCricketExpertFooterUrl());
                            }
                            if (!TextUtils.isEmpty(liveData.getCricketExpertFooterRedirect())) {
                                host.saveValue(AppConfig.footerRedirectKey, liveData.getCricketExpertFooterRedirect());
                            }
                        }
                    }
                    host.items.add(response.body().get(i));
                }
            }
            host.setupAds(host.adStartIndex);
            // Slots fall at 0, interval, 2×interval of the growing list, so interval−1 matches sit
            // between ads. With 5 matches and interval 3, inserts at 0, 3 and 6 give
            // [ad,m,m,ad,m,m,ad,m]. An empty list still gets one ad at 0. The interval must be
            // positive for the loop to advance.
            for (int i = 0; i <= host.items.size(); i += AppConfig.matchListAdInterval) {
                NativeAdView nativeAdView = (NativeAdView) host.getLayoutInflater().inflate(R.layout.ads_am_native_media_banner, null);
                host.items.add(i, nativeAdView);
            }
            // NativeAdBinder calls updateAds with position plus matchListAdInterval after each
            // load, so successive requests follow the spacing used above.
            host.updateAds(0);
            Context context = host.context;
            ArrayList<Object> items = host.items;
            SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
            sharedPreferences.edit();
            // The adapter gets the stored TEAMURL value, or an empty string when none is saved.
            MatchAdapter adapter = new MatchAdapter(context, items, sharedPreferences.getString("TEAMURL", ""), host);
            host.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onFailure(@NonNull Call<ArrayList<MatchDetail>> call, @NonNull Throwable t) {
        t.getMessage();
    }
}
