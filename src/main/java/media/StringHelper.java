package media;

public final class StringHelper {

    /**
     * Joins the prefix and the value in a builder sized for the expected length, e.g. "csd-" and 1
     * give "csd-1".
     */
    public static String concat(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
}
