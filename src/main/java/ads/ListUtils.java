package ads;

import java.util.ArrayList;

public final class ListUtils {

    /**
     * Appends the boxed index and returns the sum of the last two arguments. BannerAdListener uses
     * it to append n and then step to n + 1.
     */
    public static int addAndSum(int qu_banner_index, ArrayList qu_banner_array, int qu_banner_i, int countIndex) {
        qu_banner_array.add(Integer.valueOf(qu_banner_index));
        return qu_banner_i + countIndex;
    }
}
