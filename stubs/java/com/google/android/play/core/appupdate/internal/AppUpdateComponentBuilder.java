// Stand-in for Play Core's app update component builder: holds the module given to the component.
package com.google.android.play.core.appupdate.internal;

public final class AppUpdateComponentBuilder {

    public Object module;

    public AppUpdateComponentBuilder(int kind) {
    }
}
