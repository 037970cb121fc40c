// Stand-in for Google Mobile Ads' scheduled task: its metadata, source, parent metadata, inputs and
// the future of its result (e).
package g3;

import java.util.List;

public final class j41<T> {
    public final k41 a;
    public final Object b;
    public final k41 c;
    public final List<?> d;
    public final pb1<T> e;

    public j41(k41 metadata, Object source, k41 parent, List<?> inputs, pb1<T> future) {
        this.a = metadata;
        this.b = source;
        this.c = parent;
        this.d = inputs;
        this.e = future;
    }
}
