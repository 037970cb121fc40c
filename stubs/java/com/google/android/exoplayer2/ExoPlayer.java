// Stand-in for ExoPlayer (a renderer): renders nothing; reports a stream it cannot open to its listeners.
package com.google.android.exoplayer2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExoPlayer implements Player {

    /** Builds a player for a context. */
    public static final class Builder {
        /**
         * This builder ignores the context, unlike ExoPlayer's, which uses it to create the
         * player's components.
         */
        public Builder(Context context) {
        }

        public ExoPlayer build() {
            return new ExoPlayer();
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private Uri uri;
    private volatile boolean released;

    private ExoPlayer() {
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.uri = mediaItem.uri;
    }

    /**
     * Unlike ExoPlayer, which loads and plays the media, this only opens the address on a new
     * thread and reports nothing when the address opens.
     */
    public void prepare() {
        final Uri source = uri;
        new Thread(() -> {
            try {
                open(source);
            } catch (IOException | RuntimeException e) {
                mainHandler.post(() -> {
                    for (Listener listener : listeners) {
                        if (!released) listener.onPlayerError(new PlaybackException(e));
                    }
                });
            }
        }).start();
    }

    public void release() {
        released = true;
        listeners.clear();
    }

    private static void open(Uri source) throws IOException {
        if (source == null) {
            throw new IOException("No stream set");
        }
        URLConnection connection = new URL(source.toString()).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() >= 400) {
                throw new IOException("HTTP " + ((HttpURLConnection) connection).getResponseCode());
            }
            connection.getInputStream().close();
        } finally {
            if (connection instanceof HttpURLConnection) ((HttpURLConnection) connection).disconnect();
        }
    }
}
