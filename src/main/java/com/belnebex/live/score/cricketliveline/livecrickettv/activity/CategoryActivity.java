package com.belnebex.live.score.cricketliveline.livecrickettv.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.review.ReviewInfo;

import app.adapter2.CategoryAdapter;
import app.ads.binding.NativeAdBinder;
import app.ads.binding.RefreshTouchHandler;
import app.clicks.CategoryErrorListener;
import app.clicks.CategoryLinkClickListener;
import app.clicks.CategoryLinkOpener;
import app.clicks.CategoryLinkTapHandler;
import app.clicks.CategoryLinkTapListener;
import app.clicks.CategoryResponseListener;
import app.clicks.PrefsHelper;
import app.clicks.SingletonCallback;
import app.config.AppConfig;
import app.tasks.ReviewTask;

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

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import model.CategoryItem;
import review.ReviewManager;

/**
 * Live TV categories: the list from the server with a native-ad slot every AppConfig.maxRetries
 * rows. Back asks for a review before the screen closes.
 */
public class CategoryActivity extends AppCompatActivity {

    public static final int categoryIndex = 0;
    public static final int requestCode = 0;

    public final ArrayList<CategoryItem> categoryList = new ArrayList<>();
    public final ArrayList<Object> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayout loadingView;
    public ReviewManager reviewManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getSupportActionBar()).hide();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar));
        setContentView(R.layout.activity_category);

        reviewManager = new ReviewManager(getApplicationContext());
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadingView = findViewById(R.id.loading);

        // CategoryResponseListener fills categoryList; the list is shown once the request is over,
        // whatever its outcome.
        String url = PrefsHelper.getPreferenceString(this, "USER_PREFS", 0, "BASE_URL", "") + "tv/categories";
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.addRequestFinishedListener(request -> showCategories());
        queue.add(new JsonObjectRequest(Request.Method.GET, url, null, new CategoryResponseListener(this), new CategoryErrorListener(this)));
    }

    /**
     * Lists the categories with an ad view at every multiple of AppConfig.maxRetries, the
     * positions CategoryAdapter treats as ads, then fills the slots from the first.
     */
    public void showCategories() {
        items.addAll(categoryList);
        for (int i = 0; i <= items.size(); i += AppConfig.maxRetries) {
            items.add(i, getLayoutInflater().inflate(R.layout.ads_am_native_media_banner, null));
        }
        updateAds(0);
        loadingView.setVisibility(View.GONE);
        recyclerView.setAdapter(new CategoryAdapter(this, items));
    }

    public void onCategoryClick(String id, String slug) {
        Intent intent = new Intent(this, SubCategoryActivity.class);
        intent.putExtra("intent_category_id", id);
        intent.putExtra("intent_category_slug", slug);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onBackPressed() {
        // The screen closes in handleTaskComplete, once the review request has an answer.
        reviewManager.requestReviewFlow().addOnCompleteListener(new RefreshTouchHandler(this));
    }

    public static void handleTaskComplete(CategoryActivity activity, ReviewTask task) {
        if (task.isSuccessful()) {
            activity.reviewManager.launchReviewFlow(activity, (ReviewInfo) task.getResult())
                    .addOnCompleteListener(SingletonCallback.INSTANCE);
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Loads the slot at position from ADMOB_NATIVE_BANNER; NativeAdBinder then moves on to the
     * next slot. Past the end of the list the chain stops.
     */
    public void updateAds(int position) {
        if (position >= items.size()) {
            return;
        }
        NativeAdView adView = (NativeAdView) items.get(position);
        loadNativeAd("ADMOB_NATIVE_BANNER", new NativeAdBinder(this, adView, position), new AdLoadCallback(adView, position, false));
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        new ads.NativeAdBinder().populateAdView(nativeAd, adView);
    }

    /**
     * One native request to the unit stored under unitKey: binder gets the ad, listener the
     * failure.
     */
    public void loadNativeAd(String unitKey, NativeAdBinder binder, AdListener listener) {
        String adUnitId = PrefsHelper.getPreferenceString(this, "USER_PREFS", 0, unitKey, "");
        wl loaderBuilder = (wl) new cl(gl.f.b, this, adUnitId, new qw()).d(this, false);
        try {
            loaderBuilder.V2(new xy(binder));
            loaderBuilder.M1(new jk(listener));
            AdLoader build = new AdLoader(this, loaderBuilder.b(), qk.a);
            build.c.k4(build.a.a(build.b, new on(new nn())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed primary unit hands the slot to ADX_NATIVE_BANNER; when that fails too, the slot gets
     * the house ad and the next slot is loaded.
     */
    public class AdLoadCallback extends AdListener {
        public final CategoryActivity outer = CategoryActivity.this;
        public final NativeAdView adView;
        public final int position;
        public final boolean backup;

        public AdLoadCallback(NativeAdView adView, int position, boolean backup) {
            this.adView = adView;
            this.position = position;
            this.backup = backup;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            if (!backup) {
                loadNativeAd("ADX_NATIVE_BANNER", new NativeAdBinder(this, adView, position), new AdLoadCallback(adView, position, true));
            } else {
                showHouseAd(adView);
                updateAds(position + AppConfig.maxRetries);
            }
        }
    }

    /**
     * Fills the slot with the house ad that ADVERTISEMENT_OTHER names, "qureka" or "apps"; any other
     * value leaves the slot empty.
     */
    public void showHouseAd(NativeAdView adView) {
        SharedPreferences pref = getSharedPreferences("USER_PREFS", 0);
        String other = PrefsHelper.getPreferenceString(this, "USER_PREFS", 0, "ADVERTISEMENT_OTHER", "");
        View layout;
        if (other.equalsIgnoreCase("qureka")) {
            layout = getLayoutInflater().inflate(R.layout.ads_qu_native_media_banner, null);
            Random random = new Random();
            ImageView media = layout.findViewById(R.id.qu_media);
            // Images 1..QU_NATIVE_SIZE and 1..QU_ICON_SIZE, named <n>.webp under their links.
            Glide.with(this).load(pref.getString("QU_NATIVE_LINK", "") + (random.nextInt(Integer.parseInt(pref.getString("QU_NATIVE_SIZE", ""))) + 1) + ".webp").into(media);
            Glide.with(this).load(pref.getString("QU_ICON_LINK", "") + (random.nextInt(Integer.parseInt(pref.getString("QU_ICON_SIZE", ""))) + 1) + ".webp").into((ImageView) layout.findViewById(R.id.qu_app_icon));
            String[] headers = getResources().getStringArray(R.array.header);
            String[] bodies = getResources().getStringArray(R.array.body);
            ((TextView) layout.findViewById(R.id.qu_headline)).setText(headers[random.nextInt(headers.length)]);
            ((TextView) layout.findViewById(R.id.qu_body)).setText(bodies[random.nextInt(bodies.length)]);
            ((TextView) layout.findViewById(R.id.qu_advertiser)).setText("Qureka");
            media.setOnClickListener(new CategoryLinkTapHandler(this, 1));
            layout.findViewById(R.id.qu_call_to_action).setOnClickListener(new CategoryLinkTapListener(this, 1));
        } else if (other.equalsIgnoreCase("apps")) {
            layout = getLayoutInflater().inflate(R.layout.ads_apps_native_media_banner, null);
            ImageView media = layout.findViewById(R.id.apps_media);
            Glide.with(this).load(pref.getString("APPS_BANNER", "")).into(media);
            Glide.with(this).load(pref.getString("APPS_ICON", "")).into((ImageView) layout.findViewById(R.id.apps_app_icon));
            ((TextView) layout.findViewById(R.id.apps_headline)).setText(pref.getString("APPS_HEADLINE", ""));
            ((TextView) layout.findViewById(R.id.apps_body)).setText(pref.getString("APPS_BODY", ""));
            ((TextView) layout.findViewById(R.id.apps_advertiser)).setText("Play Store");
            media.setOnClickListener(new CategoryLinkClickListener(this, 0));
            layout.findViewById(R.id.apps_call_to_action).setOnClickListener(new CategoryLinkOpener(this, 1));
        } else {
            return;
        }
        adView.removeAllViews();
        adView.addView(layout);
    }
}
