// Stand-in for Google Mobile Ads' internal request builder (d: test device ids).
package g3;

import java.util.HashSet;

public final class nn {
    public final HashSet<String> d = new HashSet<>();
}
