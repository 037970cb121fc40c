// Stand-in for Google Mobile Ads' ad web view: its cache key (k).
package g3;

public final class c50 {
    public final Object k;

    public c50(Object key) {
        this.k = key;
    }
}
