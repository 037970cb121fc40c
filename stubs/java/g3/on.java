// Stand-in for Google Mobile Ads' internal ad request: its test device ids (d) and extras (e).
package g3;

import android.os.Bundle;

import java.util.HashSet;

public final class on {
    public final HashSet<String> d;
    public Bundle e;

    public on(nn builder) {
        this.d = new HashSet<>(builder.d);
    }
}
