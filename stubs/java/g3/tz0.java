// Stand-in for Google Mobile Ads' network signal source: its context (b).
package g3;

import android.content.Context;

public final class tz0 {
    public final Context b;

    public tz0(Context context) {
        this.b = context;
    }
}
