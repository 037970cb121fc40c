// Stand-in for Google Mobile Ads' remote video callbacks: the app's video lifecycle callbacks as the
// remote controller receives them.
package remote;

import com.google.android.gms.ads.VideoController;

public final class RemoteCallbacks {
    public final VideoController.VideoLifecycleCallbacks a;

    public RemoteCallbacks(VideoController.VideoLifecycleCallbacks callbacks) {
        this.a = callbacks;
    }
}
