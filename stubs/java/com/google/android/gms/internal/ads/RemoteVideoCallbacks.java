// Stand-in for Google Mobile Ads' remote video callbacks: the app's video lifecycle callbacks as
// the remote controller receives them.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.VideoController;

public final class RemoteVideoCallbacks {
    public final VideoController.VideoLifecycleCallbacks callbacks;

    public RemoteVideoCallbacks(VideoController.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
