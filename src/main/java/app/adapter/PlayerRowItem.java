package app.adapter;

import android.content.Context;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.mindorks.placeholderview.annotations.Layout;

import app.cricket.PlayerListResponse;

/**
 * One player's row in the test playing XI. It keeps the player it is given and shows the name
 * (with "*" when not out), runs, balls, fours, sixes and dismissal.
 */
@Layout(R.layout.test_player_row)
public class PlayerRowItem {
    public final Context context;
    public final PlayerListResponse.PlayerStats player;

    public PlayerRowItem(Context context, PlayerListResponse.PlayerStats player) {
        this.context = context;
        this.player = player;
    }

    @Override
    public String toString() {
        String name = player.getPlayerName() + (Integer.valueOf(1).equals(player.getNotOut()) ? "*" : "");
        return context.getString(R.string.player_row, name, player.getRuns(), player.getBalls(),
                player.getFours(), player.getSixes(), player.getOutBy() == null ? "" : player.getOutBy());
    }
}
