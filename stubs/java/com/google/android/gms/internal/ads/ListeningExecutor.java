// Stand-in for Google Mobile Ads' listening executor: submit() runs a callable on its executor and
// gives its future.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class ListeningExecutor {
    public final Executor executor;

    public ListeningExecutor(Executor executor) {
        this.executor = executor;
    }

    public <T> ListenableFutureTask<T> submit(Callable<T> callable) {
        ListenableFutureTask<T> future = new ListenableFutureTask<>(callable);
        executor.execute(future);
        return future;
    }
}
