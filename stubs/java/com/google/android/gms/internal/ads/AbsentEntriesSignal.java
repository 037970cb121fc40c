// Stand-in for Google Mobile Ads' signal for an absent entry list.
package com.google.android.gms.internal.ads;

public final class AbsentEntriesSignal {
    public static final AbsentEntriesSignal INSTANCE = new AbsentEntriesSignal();
}
