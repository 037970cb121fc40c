/*
 * Plays one stream address, taken from the intent_i extra, in an ExoPlayer bound to player_view,
 * and keeps the screen on while the window shows. onCreate wires the resize and retry buttons to
 * PlayerClickListener and LinkClickListener, then builds the first player. initializePlayer
 * creates the player, attaches an error listener and prepares the media item. A playback error
 * opens a dialog that only its button can close. releasePlayer frees the player when the activity
 * is destroyed.
 */
package com.belnebex.live.score.cricketliveline.livecrickettv.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.listeners.DialogActionListener;
import app.listeners.LinkClickListener;
import app.listeners.PlayerClickListener;

import java.util.Objects;

/**
 * Plays the stream address given as intent_i. Resize cycles FIT, FILL and ZOOM; retry builds a new
 * player; a stream that cannot be opened shows a dialog that leads back.
 */
public class PlayerActivity extends AppCompatActivity {

    public PlayerView playerView;
    public ExoPlayer player;
    public int resizeMode;
    /**
     * It is kept in a field so that every call to initializePlayer rebuilds the same media item.
     */
    public String streamUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getSupportActionBar()).hide();
        // FLAG_KEEP_SCREEN_ON keeps the display awake only while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_player);

        streamUrl = getIntent().getStringExtra("intent_i");
        playerView = findViewById(R.id.player_view);
        findViewById(R.id.btn_resize).setOnClickListener(new PlayerClickListener(this));
        findViewById(R.id.btn_retry).setOnClickListener(new LinkClickListener(this));
        // This has to come after playerView is found, because initializePlayer attaches the player
        // to it.
        initializePlayer();
    }

    public void initializePlayer() {
        // Each call overwrites the field, so a caller that rebuilds should call releasePlayer
        // first.
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                // Back presses and outside taps can't dismiss the dialog, because it is not
                // cancelable. Only the DialogActionListener button closes it.
                new MaterialAlertDialogBuilder(PlayerActivity.this)
                        .setTitle(R.string.tv_player_error_title)
                        .setMessage(R.string.tv_player_error_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.tv_player_error_btn, new DialogActionListener(PlayerActivity.this))
                        .show();
            }
        });
        // Uri.parse throws NullPointerException on null, so intent_i must be present.
        player.setMediaItem(MediaItem.fromUri(Uri.parse(streamUrl)));
        // prepare starts buffering. Whether playback starts on its own depends on playWhenReady,
        // which this class never sets.
        player.prepare();
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            // Clearing the field makes a second call do nothing.
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        // The player is freed before the activity finishes tearing down.
        releasePlayer();
        super.onDestroy();
    }
}
