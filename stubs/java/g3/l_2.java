// Stand-in for Google Mobile Ads' client info signal.
package g3;

public final class l_2 {
    public final k_2 a;

    public l_2(k_2 info) {
        this.a = info;
    }
}
