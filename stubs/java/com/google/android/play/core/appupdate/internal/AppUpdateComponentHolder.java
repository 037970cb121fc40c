// Stand-in for Play Core's app update component holder: the shared component, built once by its first caller.
package com.google.android.play.core.appupdate.internal;

public final class AppUpdateComponentHolder {

    public static AppUpdateComponent component;
}
