// Stand-in for Google Mobile Ads' scored page content: its score (n, guarded by g) and its
// fingerprints (o, p, and the vertical one q).
package com.google.android.gms.internal.ads;

public final class i_2 {
    public final Object g = new Object();
    public int n;
    public String o;
    public String p;
    public String q;

    public i_2(int score, String fingerprint, String vFingerprint, String verticalFingerprint) {
        this.n = score;
        this.o = fingerprint;
        this.p = vFingerprint;
        this.q = verticalFingerprint;
    }
}
