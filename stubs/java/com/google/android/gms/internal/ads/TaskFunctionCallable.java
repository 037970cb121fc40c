// Stand-in for Google Mobile Ads' adapter that runs a task function as a Callable.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

public final class TaskFunctionCallable implements Callable<Object> {
    public final TaskFunction function;

    public TaskFunctionCallable(TaskFunction function) {
        this.function = function;
    }

    @Override
    public Object call() throws Exception {
        return function.apply();
    }
}
