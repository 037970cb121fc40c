// Stand-in for Google Mobile Ads' ad config signal source: its ad config (d).
package g3;

public final class ax0 {
    public final Object d;

    public ax0(Object config) {
        this.d = config;
    }
}
