/*
 * Fetches the TV category list from the stored BASE_URL, then shows it in a RecyclerView mixed
 * with native-ad views. Ad slots are filled one after another: each slot tries the
 * ADMOB_NATIVE_BANNER unit, then ADX_NATIVE_BANNER, then a house ad built from four click
 * listeners, before the chain moves on. Category taps open SubCategoryActivity with the category's
 * id and slug. Back presses wait for the review request before the screen finishes.
 */
package com.belnebex.live.score.cricketliveline.livecrickettv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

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
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.review.ReviewInfo;

import app.adapter2.CategoryAdapter;
import app.ads.binding.ListAdLoader;
import app.ads.binding.NativeAdBinder;
import app.ads.binding.RefreshTouchHandler;
import app.clicks.CategoryAppsAdClickListener;
import app.clicks.CategoryAppsButtonClickListener;
import app.clicks.CategoryErrorListener;
import app.clicks.CategoryPreferenceReader;
import app.clicks.CategoryQurekaAdClickListener;
import app.clicks.CategoryQurekaButtonClickListener;
import app.clicks.CategoryResponseListener;
import app.clicks.ReviewFlowCompleteListener;
import app.config.AppConfig;
import com.google.android.play.core.tasks.Task;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Objects;

import model.CategoryItem;
import com.google.android.play.core.review.ReviewManager;

/**
 * Live TV categories: the list from the server with a native-ad slot every AppConfig.categoryAdInterval
 * rows. Back asks for a review before the screen closes.
 */
public class CategoryActivity extends AppCompatActivity {

    public static final int requestCode = 0;

    /**
     * Filled by CategoryResponseListener, then copied into items by showCategories.
     */
    public final ArrayList<CategoryItem> categoryList = new ArrayList<>();
    /**
     * The mixed list given to CategoryAdapter: CategoryItem rows and NativeAdView slots, in
     * display order.
     */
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
        String url = CategoryPreferenceReader.readPreference(this, "USER_PREFS", Context.MODE_PRIVATE, "BASE_URL", "") + "tv/categories";
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.addRequestFinishedListener(request -> showCategories());
        queue.add(new JsonObjectRequest(Request.Method.GET, url, null, new CategoryResponseListener(this), new CategoryErrorListener(this)));
    }

    /**
     * Lists the categories with an ad view at every multiple of AppConfig.categoryAdInterval, the
     * positions CategoryAdapter treats as ads, then fills the slots from the first.
     */
    public void showCategories() {
        items.addAll(categoryList);
        // Each insert lengthens the list, so the bound is checked again on every pass. With 5
        // categories and interval 3: an ad goes in at 0 (size 6), at 3 (size 7) and at 6 (size 8),
        // then 9 > 8 ends the loop, leaving ads at 0, 3 and 6. An empty category list still gets
        // one ad at 0.
        for (int i = 0; i <= items.size(); i += AppConfig.categoryAdInterval) {
            // Inflating with no parent returns the layout root itself, which updateAds later casts
            // to NativeAdView.
            items.add(i, getLayoutInflater().inflate(R.layout.ads_am_native_media_banner, null));
        }
        // Position 0 always holds an ad after the loop, so the chain can start there.
        updateAds(0);
        loadingView.setVisibility(View.GONE);
        recyclerView.setAdapter(new CategoryAdapter(this, items));
    }

    public void onCategoryClick(String id, String slug) {
        Intent intent = new Intent(this, SubCategoryActivity.class);
        // The id and slug are passed as string extras under these two keys.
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

    public static void handleTaskComplete(CategoryActivity activity, Task task) {
        // Success and failure both finish the screen; success only adds the review launch first,
        // without waiting for it.
        if (task.isSuccessful()) {
            activity.reviewManager.launchReviewFlow(activity, (ReviewInfo) task.getResult())
                    .addOnCompleteListener(ReviewFlowCompleteListener.INSTANCE);
        }
        activity.finish();
        // The reverse of the slide used when a screen is opened.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Loads the slot at position from ADMOB_NATIVE_BANNER; NativeAdBinder then moves on to the
     * next slot. Past the end of the list the chain stops.
     */
    public void updateAds(int position) {
        // An overshooting step, for example position 9 with 8 items, ends the chain here before
        // any cast.
        if (position >= items.size()) {
            return;
        }
        // Assumes position is an ad slot: callers pass 0 or steps of categoryAdInterval from it,
        // which are the positions the insert loop gives to ads.
        NativeAdView adView = (NativeAdView) items.get(position);
        ListAdLoader.load(this, CategoryPreferenceReader.readPreference(this, "USER_PREFS", Context.MODE_PRIVATE, "ADMOB_NATIVE_BANNER", ""), new NativeAdBinder(this, adView, position), new AdLoadCallback(adView, position, false));
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        ListAdLoader.populate(this, nativeAd, adView);
    }

    /**
     * A failed primary unit hands the slot to ADX_NATIVE_BANNER; when that fails too, the slot gets
     * the house ad and the next slot is loaded.
     */
    public class AdLoadCallback extends AdListener {
        public final CategoryActivity outer = CategoryActivity.this;
        public final NativeAdView adView;
        public final int position;
        /**
         * False for the first attempt, true for the retry. The flag decides whether a failure
         * retries or falls back.
         */
        public final boolean backup;

        public AdLoadCallback(NativeAdView adView, int position, boolean backup) {
            this.adView = adView;
            this.position = position;
            this.backup = backup;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
            if (!backup) {
                // The retry keeps the same view and position and sets backup, so a second failure
                // goes to the house ad instead of retrying again.
                ListAdLoader.load(outer, CategoryPreferenceReader.readPreference(outer, "USER_PREFS", Context.MODE_PRIVATE, "ADX_NATIVE_BANNER", ""), new NativeAdBinder(this, adView, position), new AdLoadCallback(adView, position, true));
            } else {
                ListAdLoader.showHouseAd(outer, adView, new CategoryQurekaAdClickListener(outer, 1), new CategoryQurekaButtonClickListener(outer, 1), new CategoryAppsAdClickListener(outer, 0), new CategoryAppsButtonClickListener(outer, 1));
                // With interval 3, a slot that fails at 0 moves the chain to 3, then 6, until
                // updateAds passes the end.
                updateAds(position + AppConfig.categoryAdInterval);
            }
        }
    }
}
