/*
 * Fills a NativeAdView from a NativeAd. It first registers the layout's asset views with the ad
 * view. It then copies the headline and media in unconditionally, and copies the body, call to
 * action, icon and advertiser only when present, hiding each absent one. setNativeAd follows the
 * copying, and a video lifecycle callback is attached when the media carries video.
 */
package ads;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.LoadedNativeAd;

public class NativeMediaBannerBinder {
    public NativeAd nativeAd;

    /**
     * Precondition: adView must contain views with the ad_media, ad_headline, ad_body,
     * ad_call_to_action, ad_app_icon and ad_advertiser ids, of the types cast below. nativeAd must
     * be a LoadedNativeAd; otherwise a ClassCastException is thrown.
     */
    public void populateAdView(NativeAd nativeAd, NativeAdView adView) {

        // Registration comes first so that the getters used below, such as getHeadlineView, return
        // these views.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((AppCompatTextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // A missing body, call to action or advertiser is made INVISIBLE, which keeps its space in
        // the layout. A missing icon is made GONE instead, which frees that space.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatButton) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon is read from the LoadedNativeAd field rather than through NativeAd, which is
        // why the cast is needed.
        if (((LoadedNativeAd) nativeAd).icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((AppCompatImageView) adView.getIconView()).setImageDrawable(((LoadedNativeAd) nativeAd).icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((AppCompatTextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view has been filled in or hidden.
        adView.setNativeAd(nativeAd);

        // The controller comes from the same media content that was set on the MediaView above.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // The listener is attached only when vc.hasVideoContent() is true; its callback does nothing.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {}
            });
        }
    }
}
