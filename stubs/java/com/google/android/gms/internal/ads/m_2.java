// Stand-in for Google Mobile Ads' content fetch thread: its pause flag (d) and monitor (e), its
// queue of scored content (f) and whether a lone queued item is consumed (r).
package com.google.android.gms.internal.ads;

public final class m_2 {
    public boolean d;
    public final Object e = new Object();
    public final j_2 f = new j_2();
    public boolean r;
}
