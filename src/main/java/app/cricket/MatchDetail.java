/*
 * Holds one match record bound by Gson: teams, images, date, time, type, result, venue and title,
 * plus the match's raw "jsondata" and "jsonruns" strings.
 */
package app.cricket;

import com.google.gson.annotations.SerializedName;

public class MatchDetail {

    @SerializedName("ImgeURL")
    private String imageUrl;
    @SerializedName("MatchDate")
    private String matchDate;
    /**
     * Primitive int: a missing or null "MatchId" leaves 0 rather than null, so 0 cannot be told
     * apart from an absent id.
     */
    @SerializedName("MatchId")
    private int matchId;
    @SerializedName("Matchtime")
    private String matchTime;
    @SerializedName("MatchType")
    private String matchType;
    @SerializedName("Result")
    private String result;
    @SerializedName("TeamA")
    private String teamA;
    @SerializedName("TeamAImage")
    private String teamAImage;
    @SerializedName("TeamB")
    private String teamB;
    @SerializedName("TeamBImage")
    private String teamBImage;
    @SerializedName("Title")
    private String title;
    @SerializedName("venue")
    private String venue;
    /**
     * isfinished and ispriority are ints too, with the same 0 default when the key is absent or
     * null.
     */
    @SerializedName("isfinished")
    private int finished;
    /**
     * Read as a string here, while LiveScoreResponse binds the same "jsondata" key to an object; a
     * reply with an object under this key would fail in Gson's string adapter.
     */
    @SerializedName("jsondata")
    private String jsonData;
    @SerializedName("jsonruns")
    private String jsonRuns;
    @SerializedName("ispriority")
    private int priority;

    public String getJsonData() {
        return jsonData;
    }

    public String getJsonRuns() {
        return jsonRuns;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getResult() {
        return result;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamAImage() {
        return teamAImage;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamBImage() {
        return teamBImage;
    }

    public String getTitle() {
        return title;
    }

}
