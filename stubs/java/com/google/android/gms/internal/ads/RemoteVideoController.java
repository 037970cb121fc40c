// Stand-in for Google Mobile Ads' remote video controller (a binder in the ad process): it keeps
// the callbacks it is given; once its process has died (dead), every call fails.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class RemoteVideoController {
    public RemoteVideoCallbacks callbacks;
    public boolean dead;

    public void setCallbacks(RemoteVideoCallbacks callbacks) throws RemoteException {
        if (dead) {
            throw new RemoteException("The ad process has died.");
        }
        this.callbacks = callbacks;
    }
}
