package fragments;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.belnebex.live.score.cricketliveline.livecricketscore.activity.HomeActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.PlayerAdapter;
import app.ads.binding.FirstTeamFragment;
import app.ads.binding.SecondTeamFragment;
import app.ads.binding.TabsFragment;
import app.cricket.PlayerListResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The playing XI of a match that is not a test: one page per side, titled with its team name,
 * listing its players through PlayerAdapter with images under IMAGEURL.
 */
public class MatchPlayingXiFragment extends TabsFragment {

    public MatchPlayingXiFragment() {

    }

    /**
     * Asks for the players of HomeActivity.matchId. Side "Team A" (any case) makes the first
     * page and "Team B" the second; players of any other side are not shown.
     */
    @Override
    public void loadPages() {
        if (context == null || !isNetworkAvailable()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("MatchId", "" + HomeActivity.matchId);
        SharedPreferences sharedPreferences = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        getApi(sharedPreferences.getString("BASE_URL", "")).getPlayingXi(params).enqueue(new Callback<PlayerListResponse>() {
            @Override
            public void onResponse(@NonNull Call<PlayerListResponse> call, @NonNull Response<PlayerListResponse> response) {
                PlayerListResponse body = response.body();
                if (context == null || !body.getSuccess()) {
                    return;
                }
                ArrayList<PlayerListResponse.PlayerStats> teamA = new ArrayList<>();
                ArrayList<PlayerListResponse.PlayerStats> teamB = new ArrayList<>();
                for (PlayerListResponse.PlayerStats player : body.getPlayers()) {
                    if ("Team A".equalsIgnoreCase(player.getTeamSide())) {
                        teamA.add(player);
                    } else if ("Team B".equalsIgnoreCase(player.getTeamSide())) {
                        teamB.add(player);
                    }
                }
                String imageUrl = sharedPreferences.getString("IMAGEURL", "");
                addPage(new FirstTeamFragment(), teamA.isEmpty() ? "" : teamA.get(0).getTeamName(), teamA, new PlayerAdapter(context, teamA, imageUrl));
                addPage(new SecondTeamFragment(), teamB.isEmpty() ? "" : teamB.get(0).getTeamName(), teamB, new PlayerAdapter(context, teamB, imageUrl));
                showPages();
            }

            @Override
            public void onFailure(@NonNull Call<PlayerListResponse> call, @NonNull Throwable t) {
            }
        });
    }
}
