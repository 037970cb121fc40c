// Stand-in for Google Mobile Ads' client registry: f.b is the shared ad client factory.
package g3;

public final class gl {
    public static final gl f = new gl();
    public final el b = new el();
}
