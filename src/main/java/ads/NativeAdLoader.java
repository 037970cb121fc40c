package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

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
import g3.xy;

import app.network.tasks.w0_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;

/**
 * Failure callback for the first native request: onAdFailedToLoad starts a second one with the
 * unit id stored under ADX_NATIVE, and registers BannerAdLoader2 for that request.
 */
public class NativeAdLoader extends AdListener {
    public final NativeAdBinder binder;
    public final Activity activity;
    public final FrameLayout primaryContainer;
    public final FrameLayout secondaryContainer;
    public final LinearLayout fallbackLayout;

    public NativeAdLoader(NativeAdBinder binder,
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
        // An empty ADX_NATIVE value is passed on unchanged as the unit id; nothing here checks it.
        String adUnitId = sharedPreferences.getString("ADX_NATIVE", "");
        com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "context cannot be null");
        el clientFactory = gl.f.b;
        qw adapterCreator = new qw();
        wl loaderBuilder = (wl) new cl(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);

        // This listener gets primary then secondary; BannerAdLoader2 below takes them the other
        // way round, hiding secondaryContainer and filling primaryContainer.
        NativeMediaBannerListener loadedListener = new NativeMediaBannerListener(binder, primaryContainer,
                secondaryContainer, fallbackLayout, activity, 1);
        // Each builder call has its own catch, so one RemoteException drops only that step and the
        // later steps still run.
        try {
            loaderBuilder.V2(new xy(loadedListener));
        } catch (RemoteException e) {
            l1.g_2 ignored = w0_2.a;
        }

        // Video ads start muted
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
        try {
            loaderBuilder.L3(new oq(4, false, -1, false, 1, new go(videoOptions), false, 0));
        } catch (RemoteException e) {
            l1.g_2 ignored = w0_2.a;
        }

        // On failure the second listener shows the alternative ad
        BannerAdLoader2 failureListener = new BannerAdLoader2(binder, secondaryContainer, primaryContainer,
                fallbackLayout, activity);
        try {
            loaderBuilder.M1(new jk(failureListener));
        } catch (RemoteException e) {
            l1.g_2 ignored = w0_2.a;
        }

        AdLoader adLoader;
        // If b() throws, the loader wraps new vn(new wn()) instead, so adLoader is always assigned
        // before the request below.
        try {
            adLoader = new AdLoader(activity, loaderBuilder.b(), qk.a);
        } catch (RemoteException e) {
            l1.g_2 ignored = w0_2.a;
            wn emptyLoader = new wn();
            adLoader = new AdLoader(activity, new vn(emptyLoader), qk.a);
        }

        nn requestBuilder = new nn();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        on adRequest = new on(requestBuilder);
        try {
            adLoader.c.k4(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            l1.g_2 ignored = w0_2.a;
        }
    }
}
