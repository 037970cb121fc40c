/*
 * Loads a native ad into a screen that has a loading placeholder, an ad container and a fallback
 * layout, building the SDK loaders directly from internal builder classes. loadNativeAds starts a
 * request for the unit id in "ADMOB_NATIVE". If that fails, the AdListener it registers builds a
 * second loader for "ADX_NATIVE", and that loader's own failure goes to OtherNetworkAdListener.
 * Both loaders deliver successes to a NativeBigAdListener, which destroys the ad in
 * currentNativeAd, stores the new one and calls populateNativeAdView to bind its assets into the
 * inflated layout.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdClientFactory;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilderFactory;
import com.google.android.gms.internal.ads.AdLoaderState;
import com.google.android.gms.internal.ads.AdRequestConverter;
import com.google.android.gms.internal.ads.ClientRegistry;
import com.google.android.gms.internal.ads.InternalAdRequest;
import com.google.android.gms.internal.ads.InternalAdRequestBuilder;
import com.google.android.gms.internal.ads.LoadedNativeAd;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.RemoteAdLoader;
import com.google.android.gms.internal.ads.RemoteAdLoaderBuilder;
import com.google.android.gms.internal.ads.VideoOptionsParcel;

public class NativeAdManager {

    /**
     * The one native ad currently shown. The listeners replace it after passing the old one to
     * destroy().
     */
    public NativeAd currentNativeAd;

    /**
     * Returns as soon as the first request is sent, and all view changes happen later in the
     * listeners. shimmerLayout is the placeholder, frameLayout receives the ad view, and
     * linearLayout is the fallback, shown when neither a network ad nor a house ad is available.
     */
    public void loadNativeAds(Activity activity, FrameLayout shimmerLayout, FrameLayout frameLayout, LinearLayout linearLayout) {

        SharedPreferences preferences = activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        preferences.edit();
        // A missing key yields an empty unit id.
        String adUnitId = preferences.getString("ADMOB_NATIVE", "");
        // Both loaders take their client factory from the shared registry instance.
        AdClientFactory clientFactory = ClientRegistry.INSTANCE.clientFactory;
        MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
        RemoteAdLoaderBuilder loaderBuilder = new AdLoaderBuilderFactory(clientFactory, activity, adUnitId, adapterCreator).newBuilder(activity, false);
        // Variant 0 marks the primary path. The second path below passes 1 with the same views, so
        // either ad lands in the same container.
        NativeBigAdListener admobListener = new NativeBigAdListener(this, shimmerLayout, frameLayout, linearLayout, activity, 0);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(admobListener));
        } catch (RemoteException e) {
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video assets start muted, and the second path repeats this setting.
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The same option parcel, including the muted video options, is set on the second
            // builder below.
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsParcel(videoOptions), false, 0));
        } catch (RemoteException e) {
        }
        // When the AdMob unit fails, try the ADX unit, then fall back to house ads.
        AdListener fallbackListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // The second unit id is read when the primary load fails, not when loadNativeAds
                // starts, so a value stored in between is used.
                SharedPreferences preferences = activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                preferences.edit();
                String adxUnitId = preferences.getString("ADX_NATIVE", "");
                // Fails fast with that message if the activity is null, before any second loader
                // is built.
                Preconditions.checkNotNull(activity, "context cannot be null");
                AdClientFactory adxClientFactory = ClientRegistry.INSTANCE.clientFactory;
                MediationAdapterCreator adxAdapterCreator = new MediationAdapterCreator();
                RemoteAdLoaderBuilder adxLoaderBuilder = new AdLoaderBuilderFactory(adxClientFactory, activity, adxUnitId, adxAdapterCreator).newBuilder(activity, false);
                NativeBigAdListener adxListener = new NativeBigAdListener(NativeAdManager.this, shimmerLayout, frameLayout, linearLayout, activity, 1);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adxLoaderBuilder.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(adxListener));
                } catch (RemoteException e) {
                }
                VideoOptions.Builder adxVideoOptionsBuilder = new VideoOptions.Builder();
                adxVideoOptionsBuilder.startMuted = true;
                VideoOptions adxVideoOptions = new VideoOptions(adxVideoOptionsBuilder);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adxLoaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsParcel(adxVideoOptions), false, 0));
                } catch (RemoteException e) {
                }
                // Only the second loader gets this listener, so house ads or the fallback layout
                // appear only after both network requests have failed.
                OtherNetworkAdListener otherNetworkListener = new OtherNetworkAdListener(NativeAdManager.this, shimmerLayout, frameLayout, linearLayout, activity);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Registered before build(), like the primary builder's listener, so the built
                    // loader reports its failures to otherNetworkListener.
                    adxLoaderBuilder.setAdListener(new AdListenerWrapper(otherNetworkListener));
                } catch (RemoteException e) {
                }
                AdLoader adLoader;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // If building throws, adLoader wraps an empty RemoteAdLoader instead, so it is
                    // always assigned before the request below.
                    adLoader = new AdLoader(activity, adxLoaderBuilder.build(), AdRequestConverter.INSTANCE);
                } catch (RemoteException e) {
                    // When build() throws, the AdLoader wraps a RemoteAdLoader over a fresh
                    // AdLoaderState, so the request call below still has a loader to call.
                    AdLoaderState emptyLoader = new AdLoaderState();
                    adLoader = new AdLoader(activity, new RemoteAdLoader(emptyLoader), AdRequestConverter.INSTANCE);
                }
                InternalAdRequestBuilder requestBuilder = new InternalAdRequestBuilder();
                // Both requests add this same entry to their test device id list, and nothing else
                // is set on the request.
                requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                InternalAdRequest request = new InternalAdRequest(requestBuilder);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Converts the request with the loader's context and sends it. Results arrive
                    // on adxListener or otherNetworkListener.
                    adLoader.remoteLoader.loadAd(adLoader.requestConverter.convert(adLoader.context, request));
                } catch (RemoteException e) {
                }
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Registered on the builder before build() is called, because the whole fallback chain
            // starts from this listener.
            loaderBuilder.setAdListener(new AdListenerWrapper(fallbackListener));
        } catch (RemoteException e) {
        }
        AdLoader adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The same fallback construction as the ADX path, so adLoader is never left unassigned.
            adLoader = new AdLoader(activity, loaderBuilder.build(), AdRequestConverter.INSTANCE);
        } catch (RemoteException e) {
            AdLoaderState emptyLoader = new AdLoaderState();
            adLoader = new AdLoader(activity, new RemoteAdLoader(emptyLoader), AdRequestConverter.INSTANCE);
        }
        InternalAdRequestBuilder requestBuilder = new InternalAdRequestBuilder();
        requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        InternalAdRequest request = new InternalAdRequest(requestBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Sends the primary request. The second request is built and sent only from
            // fallbackListener, once this one reports failure.
            adLoader.remoteLoader.loadAd(adLoader.requestConverter.convert(adLoader.context, request));
        } catch (RemoteException e) {
        }
    }

    /**
     * Registers each asset view on adView by id before filling it, and calls setNativeAd last,
     * after every asset view is registered. The layout must contain all six ids with the view
     * types cast below. nativeAd must be a LoadedNativeAd, since the icon is read from that type's
     * field, and another type would throw ClassCastException.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((AppCompatTextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Media content is bound unconditionally, unlike the optional assets below.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getBody() == null) {
            // A missing body, call to action or advertiser becomes INVISIBLE and keeps its space
            // in the layout.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((AppCompatTextView)
                    adView.
                            getBodyView()).
                    setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatButton) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (((LoadedNativeAd) nativeAd).icon == null) {
            // A missing icon becomes GONE instead, so the layout closes the gap it would take.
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
        adView.setNativeAd(nativeAd);
        VideoController controller = nativeAd.getMediaContent().getVideoController();
        // Video callbacks are attached only when the media holds video.
        if (controller.hasVideoContent()) {
            controller.setVideoLifecycleCallbacks(
                    new VideoController.VideoLifecycleCallbacks() {

                        @Override
                        public void onVideoEnd() {

                        }

                    });
        }
    }
}
