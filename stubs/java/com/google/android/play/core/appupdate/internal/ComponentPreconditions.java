// Stand-in for Play Core's component preconditions: a builder's module must be set.
package com.google.android.play.core.appupdate.internal;

public final class ComponentPreconditions {

    public static void checkBuilderRequirement(Object module, Class<?> type) {
        if (module == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
