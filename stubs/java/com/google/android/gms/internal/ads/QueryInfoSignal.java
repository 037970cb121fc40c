// Stand-in for Google Mobile Ads' query info signal: whether the requester is of type 2.
package com.google.android.gms.internal.ads;

public final class QueryInfoSignal {
    public final boolean requesterType2;

    public QueryInfoSignal(boolean requesterType2) {
        this.requesterType2 = requesterType2;
    }
}
