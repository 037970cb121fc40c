// Stand-in for Play Core's AppUpdateOptions: the options of an update flow.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {

    private AppUpdateOptions() {
    }

    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions();
    }
}
