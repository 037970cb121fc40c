// Stand-in for Google Mobile Ads' ad config: its list of entries (g, null when absent).
package g3;

import java.util.ArrayList;

public final class o21 {
    public ArrayList<String> g;
}
