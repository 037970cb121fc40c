// Stand-in for ExoPlayer's assertions: checkArgument(false) rejects an argument.
package com.google.android.exoplayer2.util;

public final class Assertions {

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
