// Stand-in for Google Mobile Ads' internal logging helper: a shared logger (a) and debug lines (c).
package app.network.tasks;

import l1.g_2;

public final class w0_2 {
    public static final g_2 a = new g_2();

    public static void c(String message) {
        a.a(message);
    }
}
