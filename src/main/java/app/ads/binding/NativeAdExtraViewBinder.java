/*
 * Registers a native ad's advertiser, call-to-action and image views by resource id.
 */
package app.ads.binding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Helpers for binding AdMob native-ad view components. */
public final class NativeAdExtraViewBinder {
    /**
     * imageVisibility is applied to the image view just registered, so imageId must exist in the
     * layout. The returned media view is whichever one was registered earlier.
     */
    public static MediaView bindViews(NativeAdView adView, int advertiserId, int ctaId, int imageId, int imageVisibility) {
        adView.setAdvertiserView(adView.findViewById(advertiserId));
        adView.setCallToActionView(adView.findViewById(ctaId));
        adView.setImageView(adView.findViewById(imageId));
        adView.getImageView().setVisibility(imageVisibility);
        return adView.getMediaView();
    }
}
