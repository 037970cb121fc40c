/*
 * Appends value to the list and returns base plus step; BannerAdListener uses it to collect the
 * numbers 1..N while advancing its counter.
 */
package ads;

import java.util.ArrayList;

public final class ListUtils {

    public static int addAndSum(int value, ArrayList list, int base, int step) {
        list.add(Integer.valueOf(value));
        return base + step;
    }
}
