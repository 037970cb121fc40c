// Stand-in for Google Mobile Ads' task metadata; d is the default one.
package g3;

public final class k41 {
    public static final k41 d = new k41("default");

    public final String a;

    public k41(String name) {
        this.a = name;
    }
}
