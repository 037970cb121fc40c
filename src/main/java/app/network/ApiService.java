/*
 * Declares the match server's endpoints as a Retrofit interface. Retrofit builds the
 * implementation, and each method returns a Call that runs only when executed or enqueued.
 */
package app.network;

import java.util.ArrayList;
import java.util.Map;

import app.cricket.AllMatchResponse;
import app.cricket.AppInfo;
import app.cricket.MatchDetail;
import app.cricket.MatchListResponse;
import app.cricket.MatchStatResponse;
import app.cricket.MatchStatusResponse;
import app.cricket.PlayerListResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The match server's calls, relative to the BASE_URL of the remote config. Each request sends its
 * parameters in the query.
 */
public interface ApiService {

    /**
     * Takes no parameters, so the request goes to the bare home path.
     */
    @GET("home")
    Call<ArrayList<MatchDetail>> getHomeMatches();

    /**
     * Each map entry becomes one query parameter, and an empty map sends the path alone.
     */
    @GET("live")
    Call<ArrayList<AppInfo>> getLiveMatch(@QueryMap Map<String, String> params);

    @GET("playingxi")
    Call<PlayerListResponse> getPlayingXi(@QueryMap Map<String, String> params);

    /**
     * Like getHomeMatches, this call sends no query.
     */
    @GET("upcoming")
    Call<AllMatchResponse> getUpcomingMatches();

    @GET("results")
    Call<MatchListResponse> getMatchResults(@QueryMap Map<String, String> params);

    @GET("stats")
    Call<MatchStatResponse> getMatchStats(@QueryMap Map<String, String> params);

    @GET("odds")
    Call<MatchStatusResponse> getMatchOdds(@QueryMap Map<String, String> params);
}
