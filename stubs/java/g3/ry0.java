// Stand-in for Google Mobile Ads' signal carrying a config's entries.
package g3;

import java.util.ArrayList;

public final class ry0 {
    public final ax0 a;
    public final ArrayList<String> b;

    public ry0(ax0 source, ArrayList<String> entries) {
        this.a = source;
        this.b = entries;
    }
}
