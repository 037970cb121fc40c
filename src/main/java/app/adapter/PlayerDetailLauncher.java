package app.adapter;

import android.content.Context;

import app.cricket.PlayerListResponse;

public class PlayerDetailLauncher {
    /**
     * The constructor body is empty; neither argument is kept.
     */
    public PlayerDetailLauncher(Context context, PlayerListResponse.PlayerStats player) {
    }
}
