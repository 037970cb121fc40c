// Stand-in for Google Mobile Ads' ad config: its list of entries (null when absent).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class AdConfig {
    public ArrayList<String> entries;
}
