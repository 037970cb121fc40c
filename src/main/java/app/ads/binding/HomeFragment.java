package app.ads.binding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Random;

import app.config.AppConfig;
import app.cricket.MatchDetail;
import app.listener.MatchListener;
import app.network.tasks.w0_2;
import b2.AdListener;
import b2.AdLoader;
import b2.LoadAdError;
import g3.cl;
import g3.gl;
import g3.jk;
import g3.nn;
import g3.on;
import g3.qk;
import g3.qw;
import g3.wl;
import g3.xy;
import o2.NativeAd;
import retrofit2.Call;

/**
 * The match list: live, today's, upcoming and finished matches from the home request, with a
 * native ad slot every AppConfig.pollIntervalLevel rows. The slots are filled one after another.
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
        return PrefsKt.readPrefString(context, "USER_PREFS", Context.MODE_PRIVATE, key, "");
    }

    /**
     * The footer values go to the same store that LiveLineFragment writes.
     */
    public void saveValue(String key, String value) {
        context.getSharedPreferences(AppConfig.quaternaryKey, Context.MODE_PRIVATE).edit().putString(key, value).apply();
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
     * and house ad. A filled or given-up slot moves on to position + AppConfig.pollIntervalLevel.
     */
    public void updateAds(int position) {
        if (context == null || position >= items.size()) {
            return;
        }
        NativeAdView adView = (NativeAdView) items.get(position);
        loadSlotAd("ADMOB_NATIVE", new NativeAdBinder(this, adView, position), new AdLoadCallback(this, adView, position));
    }

    public void loadSlotAd(String unitKey, NativeAdBinder loadedListener, AdListener failureListener) {
        Activity activity = requireActivity();
        String adUnitId = pref(unitKey);
        wl loaderBuilder = (wl) new cl(gl.f.b, activity, adUnitId, new qw()).d(activity, false);
        try {
            loaderBuilder.V2(new xy(loadedListener));
            loaderBuilder.M1(new jk(failureListener));
            AdLoader adLoader = new AdLoader(activity, loaderBuilder.b(), qk.a);
            adLoader.c.k4(adLoader.a.a(adLoader.b, new on(new nn())));
        } catch (RemoteException e) {
            l1.g_2 logger = w0_2.a;
        }
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        new ads.NativeAdBinder().populateAdView(nativeAd, adView);
    }

    /**
     * With both units unfilled the slot shows the house ad that ADVERTISEMENT_OTHER names, opening
     * QU_LINK or APPS_LINK through LinkClickListener; any other value leaves the slot out.
     */
    public void showHouseAd(NativeAdView adView) {
        String other = pref("ADVERTISEMENT_OTHER");
        boolean qureka = other.equalsIgnoreCase("qureka");
        if (!qureka && !other.equalsIgnoreCase("apps")) {
            adView.setVisibility(View.GONE);
            return;
        }
        View layout = getLayoutInflater().inflate(qureka ? R.layout.ads_qu_native_media_banner : R.layout.ads_apps_native_media_banner, adView, false);
        Random random = new Random();
        String[] headers = getResources().getStringArray(R.array.header);
        String[] bodies = getResources().getStringArray(R.array.body);
        ((TextView) layout.findViewById(qureka ? R.id.qu_headline : R.id.apps_headline)).setText(qureka ? headers[random.nextInt(headers.length)] : pref("APPS_HEADLINE"));
        ((TextView) layout.findViewById(qureka ? R.id.qu_body : R.id.apps_body)).setText(qureka ? bodies[random.nextInt(bodies.length)] : pref("APPS_BODY"));
        ((TextView) layout.findViewById(qureka ? R.id.qu_advertiser : R.id.apps_advertiser)).setText(qureka ? "Qureka" : "Play Store");
        // Qureka images are numbered 1..QU_ICON_SIZE and 1..QU_NATIVE_SIZE under their links.
        Glide.with(context).load(qureka ? pref("QU_ICON_LINK") + (1 + random.nextInt(Integer.parseInt(pref("QU_ICON_SIZE")))) + ".webp" : pref("APPS_ICON"))
                .into((ImageView) layout.findViewById(qureka ? R.id.qu_app_icon : R.id.apps_app_icon));
        Glide.with(context).load(qureka ? pref("QU_NATIVE_LINK") + (1 + random.nextInt(Integer.parseInt(pref("QU_NATIVE_SIZE")))) + ".webp" : pref("APPS_BANNER"))
                .into((ImageView) layout.findViewById(qureka ? R.id.qu_media : R.id.apps_media));
        LinkClickListener listener = new LinkClickListener(this, qureka ? 0 : 1);
        layout.setOnClickListener(listener);
        layout.findViewById(qureka ? R.id.qu_call_to_action : R.id.apps_call_to_action).setOnClickListener(listener);
        adView.removeAllViews();
        adView.addView(layout);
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
                outer.loadSlotAd("ADX_NATIVE", new NativeAdBinder(this, adView, position), this);
                return;
            }
            outer.showHouseAd(adView);
            outer.updateAds(position + AppConfig.pollIntervalLevel);
        }
    }
}
