// Stand-in for Google Mobile Ads' scored page content: its score (guarded by lock) and its
// fingerprints (the v one and the vertical one).
package com.google.android.gms.internal.ads;

public final class ScoredContent {
    public final Object lock = new Object();
    public int score;
    public String fingerprint;
    public String vFingerprint;
    public String verticalFingerprint;

    public ScoredContent(int score, String fingerprint, String vFingerprint, String verticalFingerprint) {
        this.score = score;
        this.fingerprint = fingerprint;
        this.vFingerprint = vFingerprint;
        this.verticalFingerprint = verticalFingerprint;
    }
}
