// Stand-in for Google Mobile Ads' signal carrying a config's entries.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class EntriesSignal {
    public final AdConfigSignalSource source;
    public final ArrayList<String> entries;

    public EntriesSignal(AdConfigSignalSource source, ArrayList<String> entries) {
        this.source = source;
        this.entries = entries;
    }
}
