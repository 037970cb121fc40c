// Stand-in for Google Mobile Ads' content fetch thread: its pause flag and monitor, its queue of
// scored content and whether a lone queued item is consumed.
package com.google.android.gms.internal.ads;

public final class ContentFetchThread {
    public boolean paused;
    public final Object pauseMonitor = new Object();
    public final ContentQueue queue = new ContentQueue();
    public boolean consumesLoneItem;
}
