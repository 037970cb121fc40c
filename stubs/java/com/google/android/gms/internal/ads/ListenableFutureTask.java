// Stand-in for Google Mobile Ads' listenable future: the future result of a task.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class ListenableFutureTask<T> extends FutureTask<T> {
    public ListenableFutureTask(Callable<T> callable) {
        super(callable);
    }
}
