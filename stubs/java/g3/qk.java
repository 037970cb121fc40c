// Stand-in for Google Mobile Ads' request converter: a(context, request) makes the request parcel.
package g3;

import android.content.Context;

public final class qk {
    public static final qk a = new qk();

    public on a(Context context, on request) {
        return request;
    }
}
