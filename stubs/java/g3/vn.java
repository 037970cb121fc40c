// Stand-in for Google Mobile Ads' native ad loader: k4() answers on the main thread, "no fill" to
// the registered AdListener, or, when a test set a fill ad (AdFill), the ad to the registered
// native ad listener.
package g3;

import android.os.RemoteException;

import com.google.android.gms.ads.AdFill;

public final class vn {
    public final wn a;

    public vn(wn state) {
        this.a = state;
    }

    public void k4(on request) throws RemoteException {
        AdFill.post(() -> {
            if (AdFill.filled() && a.b != null) {
                a.b.a.onNativeAdLoaded(new wy(AdFill.texts));
            } else if (a.c != null) {
                a.c.a.onAdFailedToLoad(AdFill.noFill());
            }
        });
    }
}
