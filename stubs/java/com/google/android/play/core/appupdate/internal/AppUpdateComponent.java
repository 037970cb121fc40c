// Stand-in for Play Core's app update component: provides one update manager for its module.
package com.google.android.play.core.appupdate.internal;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class AppUpdateComponent {

    public final Provider managerProvider;

    public AppUpdateComponent(AppUpdateModule module) {
        managerProvider = new Provider(module);
    }

    public static final class Provider {
        private final AppUpdateModule module;
        private AppUpdateManager manager;

        Provider(AppUpdateModule module) {
            this.module = module;
        }

        public synchronized Object get() {
            if (manager == null) {
                manager = new AppUpdateManager(module.context);
            }
            return manager;
        }
    }
}
