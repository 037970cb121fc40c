/*
 * Fills a native ad's body text and hands back its registered body view.
 */
package app.ads.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

/** Helpers for binding AdMob native-ad view components. */
public final class NativeAdBodyBinder {
    /**
     * The text is set first, so a missing body view throws NullPointerException only after the
     * text has already changed.
     */
    public static View bindBody(AppCompatTextView text, String value, NativeAdView nativeAdView) {
        text.setText(value);
        View bodyView = nativeAdView.getBodyView();
        Objects.requireNonNull(bodyView);
        return bodyView;
    }
}
