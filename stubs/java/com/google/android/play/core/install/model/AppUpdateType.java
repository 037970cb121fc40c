// Stand-in for Play Core's AppUpdateType: the types of an in-app update flow.
package com.google.android.play.core.install.model;

public @interface AppUpdateType {
    int IMMEDIATE = 1;
}
