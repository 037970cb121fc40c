// Stand-in for Google Mobile Ads' value holder: get() gives the value it holds.
package com.google.android.gms.internal.ads;

public final class ValueHolder {
    public Object value;

    public Object get() {
        return value;
    }
}
