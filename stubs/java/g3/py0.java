// Stand-in for Google Mobile Ads' signal for an absent entry list.
package g3;

public final class py0 {
    public static final py0 a = new py0();
}
