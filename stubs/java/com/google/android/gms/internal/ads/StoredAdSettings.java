// Stand-in for Google Mobile Ads' stored ad settings: the content fetch thread, whether the app and
// vertical fingerprints are left out of requests, and the stored fingerprints.
package com.google.android.gms.internal.ads;

public final class StoredAdSettings {
    public final Object lock = new Object();
    public ContentFetchThread contentFetchThread;
    public boolean omitFingerprint;
    public boolean omitVerticalFingerprint;
    public String fingerprint;
    public String verticalFingerprint;

    /** The settings are held in memory, so they are always loaded. */
    public void ensureLoaded() {}

    public ContentFetchThread getContentFetchThread() {
        return contentFetchThread;
    }

    public boolean omitsFingerprint() {
        return omitFingerprint;
    }

    public void setFingerprint(String fingerprint) {
        synchronized (lock) {
            this.fingerprint = fingerprint;
        }
    }

    public boolean omitsVerticalFingerprint() {
        return omitVerticalFingerprint;
    }

    public void setVerticalFingerprint(String fingerprint) {
        synchronized (lock) {
            verticalFingerprint = fingerprint;
        }
    }

    public String getVerticalFingerprint() {
        synchronized (lock) {
            return verticalFingerprint;
        }
    }
}
