// Stand-in for Google Mobile Ads' content queue (lock d, items f), also used as a value holder (m).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    public final Object d = new Object();
    public final List<i_2> f = new ArrayList<>();
    public Object a;

    public Object m() {
        return a;
    }
}
