// Stand-in for Google Mobile Ads' signal for an empty entry list.
package com.google.android.gms.internal.ads;

public final class EmptyEntriesSignal {
    public static final EmptyEntriesSignal INSTANCE = new EmptyEntriesSignal();
}
