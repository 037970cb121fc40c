// Stand-in for Google Mobile Ads' listening executor: b() runs a callable on its executor and gives
// its future.
package g3;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class qb1 {
    public final Executor a;

    public qb1(Executor executor) {
        this.a = executor;
    }

    public <T> pb1<T> b(Callable<T> callable) {
        pb1<T> future = new pb1<>(callable);
        a.execute(future);
        return future;
    }
}
