// Stand-in for Play Core's app update module: the context the update manager is built with.
package com.google.android.play.core.appupdate.internal;

import android.content.Context;

public final class AppUpdateModule {

    public final Context context;

    public AppUpdateModule(Context context, int kind) {
        this.context = context;
    }
}
