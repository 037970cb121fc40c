package app.ads.binding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import app.config.AppConfig;
import app.cricket.MatchDetail;
import app.listener.MatchListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import retrofit2.Call;

/**
 * The match list: live, today's, upcoming and finished matches from the home request, with a
 * native ad slot every AppConfig.matchListAdInterval rows. The slots are filled one after another.
 */
public class HomeFragment extends BaseFragment implements MatchListener {

    public static final int linkCode = 0;

    public final ArrayList<Object> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public View loadingView;
    public int adStartIndex = 0;
    public Call<ArrayList<MatchDetail>> matchCall;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        recyclerView = view.findViewById(R.id.recyclerHome);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        loadingView = view.findViewById(R.id.homeLoading);
        if (isNetworkAvailable()) {
            matchCall = getApi(pref("BASE_URL")).getHomeMatches();
            matchCall.enqueue(new AdListCallback(this));
        }
        return view;
    }

    /**
     * A reply that comes after the view is gone is dropped: the cancelled call ends in onFailure.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (matchCall != null) {
            matchCall.cancel();
        }
    }

    public String pref(String key) {
        return PrefsReader.readPrefString(context, "USER_PREFS", Context.MODE_PRIVATE, key, "");
    }

    /**
     * The footer values go to the same store that LiveLineFragment writes.
     */
    public void saveValue(String key, String value) {
        context.getSharedPreferences(AppConfig.footerPrefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * The matches are in: the list replaces the loading view, shown from row start.
     */
    public void setupAds(int start) {
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.scrollToPosition(start);
    }

    /**
     * Asks for the ad of the slot at position: ADMOB_NATIVE first, then AdLoadCallback's ADX_NATIVE
     * and house ad. A filled or given-up slot moves on to position + AppConfig.matchListAdInterval.
     */
    public void updateAds(int position) {
        if (context == null || position >= items.size()) {
            return;
        }
        NativeAdView adView = (NativeAdView) items.get(position);
        ListAdLoader.load(requireActivity(), pref("ADMOB_NATIVE"), new NativeAdBinder(this, adView, position), new AdLoadCallback(this, adView, position));
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        ListAdLoader.populate(context, nativeAd, adView);
    }

    /**
     * With both units unfilled the slot shows the house ad that ADVERTISEMENT_OTHER names, opening
     * QU_LINK or APPS_LINK through LinkClickListener; any other value leaves the slot out.
     */
    public void showHouseAd(NativeAdView adView) {
        LinkClickListener qureka = new LinkClickListener(this, 0), apps = new LinkClickListener(this, 1);
        ListAdLoader.showHouseAd(requireActivity(), adView, qureka, qureka, apps, apps);
    }

    /**
     * Failure listener of a slot's request: after ADMOB_NATIVE it asks ADX_NATIVE (its ad bound
     * through NativeAdBinder kind 1); after ADX_NATIVE it shows the house ad and moves on.
     */
    public static class AdLoadCallback extends AdListener {
        public final HomeFragment outer;
        public final NativeAdView adView;
        public final int position;
        public boolean backupTried;

        public AdLoadCallback(HomeFragment outer, NativeAdView adView, int position) {
            this.outer = outer;
            this.adView = adView;
            this.position = position;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError error) {
            if (outer.context == null) {
                return;
            }
            if (!backupTried) {
                backupTried = true;
                ListAdLoader.load(outer.requireActivity(), outer.pref("ADX_NATIVE"), new NativeAdBinder(this, adView, position), this);
                return;
            }
            outer.showHouseAd(adView);
            outer.updateAds(position + AppConfig.matchListAdInterval);
        }
    }
}
