/*
 * Shows a loaded native ad in the big native layout and makes it the owner's current ad. Both
 * switch branches run the same steps, so variant 0 from the primary request and variant 1 from the
 * second behave alike. Each branch hides the loading and fallback views, destroys the previous ad,
 * stores and binds the new one, then replaces the container's children with it.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeBigAdListener implements NativeAd.OnNativeAdLoadedListener {

    /**
     * NativeAdManager passes 0 or 1, and any value other than 0 takes the default branch.
     */
    public final int variant;
    public final NativeAdManager owner;
    public final FrameLayout loadingView;
    public final FrameLayout adContainer;
    public final LinearLayout fallbackView;
    public final Activity activity;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.variant) {
            case 0:
                NativeAdManager nativeAdManager = this.owner;
                FrameLayout shimmerLayout = this.loadingView;
                FrameLayout frameLayout = this.adContainer;
                LinearLayout linearLayout = this.fallbackView;
                Activity activity = this.activity;
                // The container is shown before any ad view is added, with the placeholder and
                // fallback hidden.
                shimmerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
                // The owner holds a single ad. The previous one goes to destroy() before it is replaced,
                // so only the newest stays referenced.
                NativeAd previousAd = nativeAdManager.currentNativeAd;
                if (previousAd != null) {
                    previousAd.destroy();
                }
                nativeAdManager.currentNativeAd = nativeAd;
                // Inflating with a null parent leaves the view detached until addView and ignores
                // the root's layout_ attributes.
                NativeAdView adView = (NativeAdView) activity
                        .getLayoutInflater()
                        .inflate(R.layout.ads_am_native_big, null);
                // Assets are bound before the view joins the container.
                nativeAdManager.populateNativeAdView(nativeAd, adView);
                // Clearing first keeps exactly one ad view in the container, dropping any earlier
                // ad or house ad view.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
                return;

            default:
                NativeAdManager nativeAdManager2 = this.owner;
                FrameLayout shimmerLayout2 = this.loadingView;
                FrameLayout frameLayout2 = this.adContainer;
                LinearLayout linearLayout2 = this.fallbackView;
                Activity activity2 = this.activity;
                shimmerLayout2.setVisibility(View.GONE);
                frameLayout2.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.GONE);
                // Follows the same single-ad rule as the first branch: destroy before replacing.
                NativeAd previousAd2 = nativeAdManager2.currentNativeAd;
                if (previousAd2 != null) {
                    previousAd2.destroy();
                }
                nativeAdManager2.currentNativeAd = nativeAd;
                NativeAdView adView2 = (NativeAdView) activity2
                        .getLayoutInflater()
                        .inflate(R.layout.ads_am_native_big, null);
                nativeAdManager2.populateNativeAdView(nativeAd, adView2);
                frameLayout2.removeAllViews();
                frameLayout2.addView(adView2);
                return;
        }
    }

    /**
     * Keeps the views and activity for the callback, and nothing is touched until an ad loads.
     */
    public NativeBigAdListener(NativeAdManager owner, FrameLayout loadingView, FrameLayout adContainer, LinearLayout fallbackView, Activity activity, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.loadingView = loadingView;
        this.adContainer = adContainer;
        this.fallbackView = fallbackView;
        this.activity = activity;
    }
}
