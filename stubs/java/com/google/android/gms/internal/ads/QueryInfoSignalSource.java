// Stand-in for Google Mobile Ads' query info signal source: the request (config.request) whose
// extras it reads.
package com.google.android.gms.internal.ads;

public final class QueryInfoSignalSource {
    public final Config config;

    public QueryInfoSignalSource(InternalAdRequest request) {
        this.config = new Config(request);
    }

    public static final class Config {
        public final InternalAdRequest request;

        public Config(InternalAdRequest request) {
            this.request = request;
        }
    }
}
