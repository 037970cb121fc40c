// Stand-in for Google Mobile Ads' task metadata; DEFAULT is the default one.
package com.google.android.gms.internal.ads;

public final class TaskMetadata {
    public static final TaskMetadata DEFAULT = new TaskMetadata("default");

    public final String name;

    public TaskMetadata(String name) {
        this.name = name;
    }
}
