// Stand-in for Google Mobile Ads' content queue: its items, guarded by lock.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class ContentQueue {
    public final Object lock = new Object();
    public final List<ScoredContent> items = new ArrayList<>();
}
