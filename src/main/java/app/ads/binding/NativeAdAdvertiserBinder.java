package app.ads.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

/** Helpers for binding AdMob native-ad view components. */
public final class NativeAdAdvertiserBinder {
    /**
     * Throws NullPointerException when no advertiser view was registered on nativeAdView, after
     * iconRequest has been loaded into icon.
     */
    public static View bindAdvertiser(com.bumptech.glide.RequestBuilder<?> iconRequest, AppCompatImageView icon, NativeAdView nativeAdView) {
        iconRequest.into(icon);
        View advertiserView = nativeAdView.getAdvertiserView();
        Objects.requireNonNull(advertiserView);
        return advertiserView;
    }
}
