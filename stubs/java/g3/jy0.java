// Stand-in for Google Mobile Ads' query info signal: whether the requester is of type 2.
package g3;

public final class jy0 {
    public final boolean a;

    public jy0(boolean a) {
        this.a = a;
    }
}
