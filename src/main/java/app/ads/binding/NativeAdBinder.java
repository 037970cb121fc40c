/*
 * Bridges an AdMob native-ad load back into the screen that asked for it and keeps the per-slot
 * chain going. The loaded ad is rendered into the stored adView, then the owner is asked for the
 * ad at the next slot. Target, view and position are final, so an instance always refers to a
 * single slot. The eight constructors pick the owner type, and the kind they set decides which
 * cast, populateNativeAd call and step onNativeAdLoaded uses.
 */
package app.ads.binding;

import com.belnebex.live.score.cricketliveline.livecrickettv.activity.CategoryActivity;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.ServerActivity;
import com.belnebex.live.score.cricketliveline.livecrickettv.activity.SubCategoryActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.android.gms.ads.nativead.NativeAd;
import app.config.AppConfig;

/**
 * Native-ad load listener: when an ad has been fetched, it is handed to the
 * respective owner via {@code populateNativeAd} and the next ad is requested
 * with {@code updateAds(position + step)}.
 */
public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Each constructor fixes kind to match the type of target, and onNativeAdLoaded casts it by kind.
     * A kind paired with the wrong target type would throw ClassCastException.
     */
    public final int kind; // 0/2/4/6: HomeFragment, CategoryActivity, ServerActivity, SubCategoryActivity; 1/3/5/7: their AdLoadCallback
    /**
     * Held as Object so one class can serve four owner types and their callbacks; onNativeAdLoaded
     * restores the type by casting on kind.
     */
    public final Object target;
    /**
     * The view the loaded ad is rendered into through the owner's populateNativeAd.
     */
    public final NativeAdView adView;
    /**
     * Index of adView's slot. The next request targets position plus the owner's ad interval; for
     * example, position 3 with a step of 3 asks for slot 6.
     */
    public final int position;

    /**
     * Used when the fragment itself issues the request; kind 0 selects the HomeFragment cast and
     * the matchListAdInterval step.
     */
    public NativeAdBinder(HomeFragment target, NativeAdView adView, int position) {
        this.kind = 0;
        this.target = target;
        this.adView = adView;
        this.position = position;
    }

    /**
     * Used when the request comes from a fragment callback; the callback's outer fragment, not the
     * callback, renders the ad and continues the chain.
     */
    public NativeAdBinder(HomeFragment.AdLoadCallback target, NativeAdView adView, int position) {
        this.kind = 1;
        this.target = target;
        this.adView = adView;
        this.position = position;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (kind) {
            case 0: {
                HomeFragment fragment = (HomeFragment) target;
                NativeAdView adView = this.adView;
                int position = this.position;
                int linkCode = HomeFragment.linkCode;
                // Rendering comes before the next request, so this slot's view is filled before
                // the chain moves on.
                fragment.populateNativeAd(nativeAd, adView);
                // The step is matchListAdInterval, the same spacing AdListCallback uses when
                // inserting ad views into the match list.
                fragment.updateAds(position + AppConfig.matchListAdInterval);
                return;
            }

            // Callback variants reach the owner through outer; cases 3, 5 and 7 follow the same
            // pattern for their own owners.
            case 1: {
                HomeFragment.AdLoadCallback callback = (HomeFragment.AdLoadCallback) target;
                NativeAdView adView = this.adView;
                int position = this.position;
                HomeFragment fragment = callback.outer;
                int linkCode = HomeFragment.linkCode;
                fragment.populateNativeAd(nativeAd, adView);
                callback.outer.updateAds(position + AppConfig.matchListAdInterval);
                return;
            }

            case 2: {
                CategoryActivity target = (CategoryActivity) this.target;
                NativeAdView adView = this.adView;
                int position = this.position;
                int requestCode = CategoryActivity.requestCode;
                target.populateNativeAd(nativeAd, adView);
                // Each owner advances by its own AppConfig step: categoryAdInterval for categories,
                // serverAdInterval for servers and subCategoryAdInterval for subcategories.
                target.updateAds(position + AppConfig.categoryAdInterval);
                return;
            }

            case 3: {
                CategoryActivity.AdLoadCallback callback = (CategoryActivity.AdLoadCallback) target;
                NativeAdView adView = this.adView;
                int position = this.position;
                CategoryActivity activity = callback.outer;
                int requestCode = CategoryActivity.requestCode;
                activity.populateNativeAd(nativeAd, adView);
                callback.outer.updateAds(position + AppConfig.categoryAdInterval);
                return;
            }

            case 4: {
                ServerActivity target = (ServerActivity) this.target;
                NativeAdView adView = this.adView;
                int position = this.position;
                int requestCode = ServerActivity.requestCode;
                target.populateNativeAd(nativeAd, adView);
                target.updateAds(position + AppConfig.serverAdInterval);
                return;
            }

            case 5: {
                ServerActivity.AdLoadCallback callback = (ServerActivity.AdLoadCallback) target;
                NativeAdView adView = this.adView;
                int position = this.position;
                ServerActivity activity = callback.outer;
                int requestCode = ServerActivity.requestCode;
                activity.populateNativeAd(nativeAd, adView);
                callback.outer.updateAds(position + AppConfig.serverAdInterval);
                return;
            }

            case 6: {
                SubCategoryActivity target = (SubCategoryActivity) this.target;
                NativeAdView adView = this.adView;
                int position = this.position;
                int requestCode = SubCategoryActivity.requestCode;
                target.populateNativeAd(nativeAd, adView);
                target.updateAds(position + AppConfig.subCategoryAdInterval);
                return;
            }

            // kind is final and the constructors only set 0 through 7, so this branch is reached
            // only for kind 7, the SubCategoryActivity callback.
            default: {
                SubCategoryActivity.AdLoadCallback callback = (SubCategoryActivity.AdLoadCallback) target;
                NativeAdView adView = this.adView;
                int position = this.position;
                SubCategoryActivity activity = callback.outer;
                int requestCode = SubCategoryActivity.requestCode;
                activity.populateNativeAd(nativeAd, adView);
                callback.outer.updateAds(position + AppConfig.subCategoryAdInterval);
                return;
            }
        }
    }

    /**
     * The category, server and subcategory constructors set kinds 2 to 7, pairing each owner (even
     * kind) with its callback (odd kind).
     */
    public NativeAdBinder(CategoryActivity target, NativeAdView adView, int position) {
        this.kind = 2;
        this.target = target;
        this.adView = adView;
        this.position = position;
    }

    public NativeAdBinder(CategoryActivity.AdLoadCallback target, NativeAdView adView, int position) {
        this.kind = 3;
        this.target = target;
        this.adView = adView;
        this.position = position;
    }

    public NativeAdBinder(ServerActivity target, NativeAdView adView, int position) {
        this.kind = 4;
        this.target = target;
        this.adView = adView;
        this.position = position;
    }

    public NativeAdBinder(ServerActivity.AdLoadCallback target, NativeAdView adView, int position) {
        this.kind = 5;
        this.target = target;
        this.adView = adView;
        this.position = position;
    }

    public NativeAdBinder(SubCategoryActivity target, NativeAdView adView, int position) {
        this.kind = 6;
        this.target = target;
        this.adView = adView;
        this.position = position;
    }

    public NativeAdBinder(SubCategoryActivity.AdLoadCallback target, NativeAdView adView, int position) {
        this.kind = 7;
        this.target = target;
        this.adView = adView;
        this.position = position;
    }
}
