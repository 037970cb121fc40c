/*
 * Reacts to a failed native ad load by starting a second native request through the Mobile Ads
 * internal builder classes. The unit id for that request comes from ADX_NATIVE in the private
 * USER_PREFS store. Setup runs in a fixed order: the loaded-ad listener, the native and video
 * options and the failure listener are all set on one builder before build() creates the loader,
 * and the request is sent last. Both listeners share the binder, the activity, the fallback layout
 * and the two FrameLayouts, which they take in swapped order.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.internal.ads.AdClientFactory;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilderFactory;
import com.google.android.gms.internal.ads.AdLoaderState;
import com.google.android.gms.internal.ads.AdRequestConverter;
import com.google.android.gms.internal.ads.ClientRegistry;
import com.google.android.gms.internal.ads.InternalAdRequest;
import com.google.android.gms.internal.ads.InternalAdRequestBuilder;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.RemoteAdLoader;
import com.google.android.gms.internal.ads.RemoteAdLoaderBuilder;
import com.google.android.gms.internal.ads.VideoOptionsParcel;

/**
 * Failure callback for the first native request: onAdFailedToLoad starts a second one with the
 * unit id stored under ADX_NATIVE, and registers OtherNetworkMediaBannerListener for that
 * request.
 */
public class NativeAdLoader extends AdListener {
    /**
     * Handed unchanged to both listeners built in onAdFailedToLoad.
     */
    public final NativeMediaBannerBinder binder;
    public final Activity activity;
    public final FrameLayout primaryContainer;
    public final FrameLayout secondaryContainer;
    public final LinearLayout fallbackLayout;

    /**
     * Only stores the references; nothing is requested until the SDK reports a failure through
     * onAdFailedToLoad.
     */
    public NativeAdLoader(NativeMediaBannerBinder binder,
                          Activity activity,
                          FrameLayout primaryContainer,
                          FrameLayout secondaryContainer,
                          LinearLayout fallbackLayout) {
        this.binder = binder;
        this.activity = activity;
        this.primaryContainer = primaryContainer;
        this.secondaryContainer = secondaryContainer;
        this.fallbackLayout = fallbackLayout;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        sharedPreferences.edit();
        // If ADX_NATIVE is not stored, the default given to getString becomes the unit id for the
        // second request.
        String adUnitId = sharedPreferences.getString("ADX_NATIVE", "");
        com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "context cannot be null");
        AdClientFactory clientFactory = ClientRegistry.INSTANCE.clientFactory;
        MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
        // Combines the shared client factory from ClientRegistry, the activity, the unit id and a
        // new adapter creator; every setter below configures this one builder.
        RemoteAdLoaderBuilder loaderBuilder = new AdLoaderBuilderFactory(clientFactory, activity, adUnitId, adapterCreator).newBuilder(activity, false);

        // This listener gets primary then secondary; OtherNetworkMediaBannerListener below takes
        // them the other way round, hiding secondaryContainer and filling primaryContainer.
        NativeMediaBannerListener loadedListener = new NativeMediaBannerListener(binder, primaryContainer,
                secondaryContainer, fallbackLayout, activity, 1);
        try {
            // The wrapper adapts the listener for the builder. A RemoteException from the setter
            // is caught and setup continues with the next step.
            loaderBuilder.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(loadedListener));
        } catch (RemoteException e) {
        }

        // Video ads start muted
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // The flag goes on the builder before the VideoOptions below is constructed from it.
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            // The video options reach the loader only inside this native-options parcel; the other
            // constructor arguments are fixed literals.
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsParcel(videoOptions), false, 0));
        } catch (RemoteException e) {
        }

        // On failure the second listener shows the alternative ad
        OtherNetworkMediaBannerListener failureListener = new OtherNetworkMediaBannerListener(binder, secondaryContainer, primaryContainer,
                fallbackLayout, activity);
        try {
            // Failures of this second request go to the wrapped listener, which fills the ad slot
            // itself and does not start another request.
            loaderBuilder.setAdListener(new AdListenerWrapper(failureListener));
        } catch (RemoteException e) {
        }

        AdLoader adLoader;
        // If build() throws, the loader wraps an empty RemoteAdLoader instead, so adLoader is
        // always assigned before the request below.
        try {
            // build() comes after all the setters because the loader is created from the builder
            // as configured at this point.
            adLoader = new AdLoader(activity, loaderBuilder.build(), AdRequestConverter.INSTANCE);
        } catch (RemoteException e) {
            AdLoaderState emptyLoader = new AdLoaderState();
            adLoader = new AdLoader(activity, new RemoteAdLoader(emptyLoader), AdRequestConverter.INSTANCE);
        }

        // One test device id is added before the request object is created from this builder.
        InternalAdRequestBuilder requestBuilder = new InternalAdRequestBuilder();
        requestBuilder.testDeviceIds.add("YOUR_TEST_DEVICE_ID");
        InternalAdRequest adRequest = new InternalAdRequest(requestBuilder);
        try {
            // The request is converted with the loader's own converter and context, then handed to
            // the remote loader. Its outcome arrives through the listeners set above and is not
            // returned here.
            adLoader.remoteLoader.loadAd(adLoader.requestConverter.convert(adLoader.context, adRequest));
        } catch (RemoteException e) {
        }
    }
}
