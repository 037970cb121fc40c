// Stand-in for Google Mobile Ads' listenable future: the future result of a task.
package g3;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class pb1<T> extends FutureTask<T> {
    public pb1(Callable<T> callable) {
        super(callable);
    }
}
