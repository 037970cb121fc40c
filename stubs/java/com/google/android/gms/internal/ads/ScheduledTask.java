// Stand-in for Google Mobile Ads' scheduled task: its metadata, source, parent metadata, inputs and
// the future of its result.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class ScheduledTask<T> {
    public final TaskMetadata metadata;
    public final Object source;
    public final TaskMetadata parent;
    public final List<?> inputs;
    public final ListenableFutureTask<T> future;

    public ScheduledTask(TaskMetadata metadata, Object source, TaskMetadata parent, List<?> inputs,
                         ListenableFutureTask<T> future) {
        this.metadata = metadata;
        this.source = source;
        this.parent = parent;
        this.inputs = inputs;
        this.future = future;
    }
}
