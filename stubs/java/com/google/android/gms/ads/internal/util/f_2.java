// Stand-in for Google Mobile Ads' stored ad settings: the content fetch thread (q), whether the app
// (r) and vertical (t) fingerprints are left out of requests, and the stored fingerprints (i, w).
package com.google.android.gms.ads.internal.util;

import com.google.android.gms.internal.ads.m_2;

public final class f_2 {
    public final Object a = new Object();
    public m_2 b;
    public boolean c;
    public boolean e;
    public String i;
    public String j;

    /** The settings are held in memory, so they are always loaded. */
    public void k() {}

    public m_2 q() {
        return b;
    }

    public boolean r() {
        return c;
    }

    public void s(String fingerprint) {
        synchronized (a) {
            i = fingerprint;
        }
    }

    public boolean t() {
        return e;
    }

    public void u(String fingerprint) {
        synchronized (a) {
            j = fingerprint;
        }
    }

    public String w() {
        synchronized (a) {
            return j;
        }
    }
}
