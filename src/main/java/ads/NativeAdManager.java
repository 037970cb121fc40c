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
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;

import g3.cl;
import g3.el;
import g3.gl;
import g3.go;
import g3.jk;
import g3.nn;
import g3.on;
import g3.oq;
import g3.qk;
import g3.qw;
import g3.vn;
import g3.wl;
import g3.wn;
import g3.wy;
import g3.xy;

import app.network.tasks.w0_2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads a big native ad in three steps: the ADMOB_NATIVE unit first, then the ADX_NATIVE unit if
 * that fails, then a house ad through OtherNetworkAdListener.
 */
public class NativeAdManager {

    /**
     * The one native ad currently shown. The listeners replace it after passing the old one to
     * destroy().
     */
    public NativeAd currentNativeAd;

    /**
     * shimmerLayout is the loading view, frameLayout the ad container, and linearLayout the view
     * shown when nothing can be displayed. Each call sends a new request.
     */
    public void loadNativeAds(Activity activity, FrameLayout shimmerLayout, FrameLayout frameLayout, LinearLayout linearLayout) {

        SharedPreferences preferences = activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        preferences.edit();
        String adUnitId = preferences.getString("ADMOB_NATIVE", "");
        el clientFactory = gl.f.b;
        qw adapterCreator = new qw();
        wl loaderBuilder = (wl) new cl(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
        // Variant 0 marks the listener for the primary unit.
        NativeBigAdListener admobListener = new NativeBigAdListener(this, shimmerLayout, frameLayout, linearLayout, activity, 0);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.V2(new xy(admobListener));
        } catch (RemoteException e) {
            l1.g_2 logger = w0_2.a;
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The fallback loader gets the same arguments, so both units request ads with
            // identical options.
            loaderBuilder.L3(new oq(4, false, -1, false, 1, new go(videoOptions), false, 0));
        } catch (RemoteException e) {
            l1.g_2 logger = w0_2.a;
        }
        // When the AdMob unit fails, try the ADX unit, then fall back to house ads.
        AdListener fallbackListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Preferences are read when the failure arrives, so the current ADX_NATIVE value
                // is used, not the value at load time.
                SharedPreferences preferences = activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
                preferences.edit();
                String adxUnitId = preferences.getString("ADX_NATIVE", "");
                // Throws before any fallback loader is built if the captured activity is null.
                Preconditions.checkNotNull(activity, "context cannot be null");
                el adxClientFactory = gl.f.b;
                qw adxAdapterCreator = new qw();
                wl adxLoaderBuilder = (wl) new cl(adxClientFactory, activity, adxUnitId, adxAdapterCreator).d(activity, false);
                // Variant 1 marks the fallback unit. It renders exactly like variant 0.
                NativeBigAdListener adxListener = new NativeBigAdListener(NativeAdManager.this, shimmerLayout, frameLayout, linearLayout, activity, 1);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adxLoaderBuilder.V2(new xy(adxListener));
                } catch (RemoteException e) {
                    l1.g_2 logger = w0_2.a;
                }
                VideoOptions.Builder adxVideoOptionsBuilder = new VideoOptions.Builder();
                adxVideoOptionsBuilder.startMuted = true;
                VideoOptions adxVideoOptions = new VideoOptions(adxVideoOptionsBuilder);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adxLoaderBuilder.L3(new oq(4, false, -1, false, 1, new go(adxVideoOptions), false, 0));
                } catch (RemoteException e) {
                    l1.g_2 logger = w0_2.a;
                }
                // Only the fallback loader gets this listener, so a house ad appears only after
                // both units have failed.
                OtherNetworkAdListener otherNetworkListener = new OtherNetworkAdListener(NativeAdManager.this, shimmerLayout, frameLayout, linearLayout, activity);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adxLoaderBuilder.M1(new jk(otherNetworkListener));
                } catch (RemoteException e) {
                    l1.g_2 logger = w0_2.a;
                }
                AdLoader build;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // If building throws, build is made from new vn(new wn()) instead, so it is
                    // always assigned before the request below.
                    build = new AdLoader(activity, adxLoaderBuilder.b(), qk.a);
                } catch (RemoteException e) {
                    l1.g_2 logger = w0_2.a;
                    wn emptyLoader = new wn();
                    build = new AdLoader(activity, new vn(emptyLoader), qk.a);
                }
                nn requestBuilder = new nn();
                // The primary request adds the same fixed string. Keep the two in step.
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                on request = new on(requestBuilder);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    build.c.k4(build.a.a(build.b, request));
                } catch (RemoteException e) {
                    l1.g_2 logger = w0_2.a;
                }
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Registered on the builder before b() is called, because the whole fallback chain
            // starts from this listener.
            loaderBuilder.M1(new jk(fallbackListener));
        } catch (RemoteException e) {
            l1.g_2 logger = w0_2.a;
        }
        AdLoader build;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The same fallback construction as the ADX path, so build is never left unassigned.
            build = new AdLoader(activity, loaderBuilder.b(), qk.a);
        } catch (RemoteException e) {
            l1.g_2 logger = w0_2.a;
            wn emptyLoader = new wn();
            build = new AdLoader(activity, new vn(emptyLoader), qk.a);
        }
        nn requestBuilder = new nn();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        on request = new on(requestBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            build.c.k4(build.a.a(build.b, request));
        } catch (RemoteException e) {
            l1.g_2 logger = w0_2.a;
        }
    }

    /**
     * The layout must contain ad_media, ad_headline, ad_body, ad_call_to_action, ad_app_icon and
     * ad_advertiser with the view types cast below, or the casts throw.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((AppCompatTextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        // A missing body, call to action or advertiser becomes INVISIBLE (4) and keeps its space.
        // A missing icon becomes GONE and collapses.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(4);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((AppCompatTextView)
                    adView.
                            getBodyView()).
                    setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(4);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatButton) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (((wy) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((AppCompatImageView) adView.getIconView()).setImageDrawable(((wy) nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(4);
        } else {
            ((AppCompatTextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            // 0 is View.VISIBLE.
            adView.getAdvertiserView().setVisibility(0);
        }
        // Called only after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
        VideoController controller = nativeAd.getMediaContent().getVideoController();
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
