// Stand-in for Google Mobile Ads' background task function.
package com.google.android.gms.internal.ads;

public interface TaskFunction {
    Object apply() throws Exception;
}
