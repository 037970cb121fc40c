package app.ads.binding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Registers the media, headline, body and icon views of a native ad view. */
public final class NativeAdMainViewBinder {
    /**
     * Views are looked up by id inside nativeAdView itself, so each id must belong to the layout
     * inflated into it. An id that is not found registers null for that asset.
     */
    public static void bindNativeViews(NativeAdView nativeAdView, MediaView mediaView, int titleId, int descriptionId, int iconId) {
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(titleId));
        nativeAdView.setBodyView(nativeAdView.findViewById(descriptionId));
        nativeAdView.setIconView(nativeAdView.findViewById(iconId));
    }
}
