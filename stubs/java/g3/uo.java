// Stand-in for Google Mobile Ads' flags: each with its default value (a). x5: do not ask the
// telephony manager for the network type on Android 11 and later.
package g3;

public final class uo<T> {
    public static final uo<Boolean> x5 = new uo<>(true);

    public final T a;

    public uo(T defaultValue) {
        this.a = defaultValue;
    }
}
