// Stand-in for Google Mobile Ads' signal for an empty entry list.
package g3;

public final class qy0 {
    public static final qy0 a = new qy0();
}
