package app.adapter;

import android.content.Context;

import app.cricket.PlayerListResponse;

public class PlayerProfileLauncher {
    /**
     * The constructor body is empty; neither argument is kept.
     */
    public PlayerProfileLauncher(Context context, PlayerListResponse.PlayerStats teamAPlayer) {
    }
}
