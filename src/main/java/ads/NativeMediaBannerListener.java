/*
 * Renders a loaded native ad into the media banner layout and records it as the binder's ad. The
 * variant only chooses a switch branch, and both branches do the same work. Each hides the loading
 * and fallback views, shows the container and destroys the binder's previous ad. It then inflates
 * a new view, fills it through the binder's populateAdView and swaps it into the container.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Same flow as NativeBigAdListener, but it inflates the media banner layout and stores the ad on a
 * NativeMediaBannerBinder.
 */
public final class NativeMediaBannerListener implements NativeAd.OnNativeAdLoadedListener {

    /**
     * Any value other than 0 selects the default branch, and both branches give the same result.
     */
    public final int variant;
    public final NativeMediaBannerBinder owner;
    public final FrameLayout loadingView;
    public final FrameLayout adContainer;
    public final LinearLayout fallbackView;
    public final Activity activity;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.variant) {
            case 0:
                NativeMediaBannerBinder nativeAdBinder = this.owner;
                FrameLayout shimmerLayout = this.loadingView;
                FrameLayout frameLayout = this.adContainer;
                LinearLayout linearLayout = this.fallbackView;
                Activity activity = this.activity;
                // Visibility changes come first, so the container is visible even while the new
                // view is being bound.
                shimmerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
                // The owner holds a single ad. The previous one goes to destroy() before it is replaced,
                // so only the newest stays referenced.
                NativeAd previousAd = nativeAdBinder.nativeAd;
                if (previousAd != null) {
                    previousAd.destroy();
                }
                nativeAdBinder.nativeAd = nativeAd;
                // A null parent keeps the inflated view detached until addView places it.
                NativeAdView adView = (NativeAdView) activity
                        .getLayoutInflater()
                        .inflate(R.layout.ads_am_native_media_banner, null);
                // The binder fills the inflated view with the ad's assets before it is shown.
                nativeAdBinder.populateAdView(nativeAd, adView);
                // Removing old children first means a second load replaces the previous view
                // rather than stacking on it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
                return;

            default:
                NativeMediaBannerBinder nativeAdBinder2 = this.owner;
                FrameLayout shimmerLayout2 = this.loadingView;
                FrameLayout frameLayout2 = this.adContainer;
                LinearLayout linearLayout2 = this.fallbackView;
                Activity activity2 = this.activity;
                shimmerLayout2.setVisibility(View.GONE);
                frameLayout2.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.GONE);
                // This is null on the first load, so nothing is destroyed then.
                NativeAd previousAd2 = nativeAdBinder2.nativeAd;
                if (previousAd2 != null) {
                    previousAd2.destroy();
                }
                nativeAdBinder2.nativeAd = nativeAd;
                NativeAdView adView2 = (NativeAdView) activity2
                        .getLayoutInflater()
                        .inflate(R.layout.ads_am_native_media_banner, null);
                // The new ad goes to the binder's own populateAdView, not to NativeAdManager's.
                nativeAdBinder2.populateAdView(nativeAd, adView2);
                frameLayout2.removeAllViews();
                frameLayout2.addView(adView2);
                return;
        }
    }

    /**
     * Stores references only, and all view changes wait for onNativeAdLoaded.
     */
    public NativeMediaBannerListener(NativeMediaBannerBinder owner, FrameLayout loadingView, FrameLayout adContainer, LinearLayout fallbackView, Activity activity, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.loadingView = loadingView;
        this.adContainer = adContainer;
        this.fallbackView = fallbackView;
        this.activity = activity;
    }
}
