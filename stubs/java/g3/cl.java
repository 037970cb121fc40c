// Stand-in for Google Mobile Ads' native ad loader factory: d() starts a loader builder.
package g3;

import android.content.Context;

public final class cl {
    public final el a;
    public final Context b;
    public final String c;
    public final qw e;

    public cl(el clientFactory, Context context, String adUnitId, qw adapterCreator) {
        this.a = clientFactory;
        this.b = context;
        this.c = adUnitId;
        this.e = adapterCreator;
    }

    public wl d(Context context, boolean unused) {
        return new wl(c);
    }
}
