// Stand-in for Google Mobile Ads' query info signal source: the request (b.d) whose extras (e) it
// reads.
package g3;

public final class iy0 {
    public final Config b;

    public iy0(on request) {
        this.b = new Config(request);
    }

    public static final class Config {
        public final on d;

        public Config(on d) {
            this.d = d;
        }
    }
}
