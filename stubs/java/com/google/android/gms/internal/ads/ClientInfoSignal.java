// Stand-in for Google Mobile Ads' client info signal.
package com.google.android.gms.internal.ads;

public final class ClientInfoSignal {
    public final ClientInfo info;

    public ClientInfoSignal(ClientInfo info) {
        this.info = info;
    }
}
