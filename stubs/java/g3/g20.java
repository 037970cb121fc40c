// Stand-in for Google Mobile Ads' adapter that runs a task function as a Callable.
package g3;

import java.util.concurrent.Callable;

public final class g20 implements Callable<Object> {
    public final f41 a;

    public g20(f41 function) {
        this.a = function;
    }

    @Override
    public Object call() throws Exception {
        return a.a();
    }
}
