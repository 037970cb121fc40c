// Stand-in for Google Mobile Ads' remote video callbacks: the app's video lifecycle callbacks as the
// remote controller receives them.
package remote;

import com.google.android.gms.ads.c_2;

public final class RemoteCallbacks {
    public final c_2.a_2 a;

    public RemoteCallbacks(c_2.a_2 callbacks) {
        this.a = callbacks;
    }
}
