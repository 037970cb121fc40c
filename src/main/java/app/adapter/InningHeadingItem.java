package app.adapter;

import android.content.Context;

import com.belnebex.live.score.cricketliveline.livecricketscore.R;
import com.mindorks.placeholderview.annotations.Layout;

import app.cricket.PlayerListResponse;

/**
 * The heading of one side's inning in the test playing XI. It keeps the player it is given and
 * shows that player's team, inning and team runs.
 */
@Layout(R.layout.test_inning_heading)
public class InningHeadingItem {
    public final Context context;
    public final PlayerListResponse.PlayerStats player;

    public InningHeadingItem(Context context, PlayerListResponse.PlayerStats player) {
        this.context = context;
        this.player = player;
    }

    @Override
    public String toString() {
        return context.getString(R.string.inning_heading, player.getTeamName(), player.getInning(), player.getTeamRuns());
    }
}
