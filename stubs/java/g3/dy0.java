// Stand-in for Google Mobile Ads' signal: the bundle or JSON object a task gathered.
package g3;

public final class dy0 {
    public final Object a;

    public dy0(Object value) {
        this.a = value;
    }
}
