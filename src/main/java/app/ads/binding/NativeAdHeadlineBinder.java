/*
 * Cancels any Glide load on the ad icon, then returns the registered headline view.
 */
package app.ads.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

/** Helpers for binding AdMob native-ad view components. */
public final class NativeAdHeadlineBinder {
    /**
     * Throws NullPointerException when no headline view is registered, after the icon has already
     * been cleared.
     */
    public static View bindHeadline(com.bumptech.glide.RequestManager requestManager, AppCompatImageView icon, NativeAdView nativeAdView) {
        requestManager.clear(icon);
        View headlineView = nativeAdView.getHeadlineView();
        Objects.requireNonNull(headlineView);
        return headlineView;
    }
}
