// Stand-in for ExoPlayer's Player: the listener that hears of a playback error.
package com.google.android.exoplayer2;

public interface Player {

    interface Listener {
        default void onPlayerError(PlaybackException error) {
        }
    }
}
