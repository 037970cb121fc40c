package app.cricket;

import f4.b_2;

/**
 * matchId, finished and priority are primitive ints, so they are never null. An unset value reads
 * as 0, so a zero id cannot be told apart from an absent one.
 */
public class MatchDetail {

    /**
     * Key spellings here differ from the list responses ("ImgeURL", lowercase "venue"), so these
     * classes cannot share one set of keys.
     */
    @b_2("ImgeURL")
    private String imageUrl;
    @b_2("MatchDate")
    private String matchDate;
    @b_2("MatchId")
    private int matchId;
    @b_2("Matchtime")
    private String matchTime;
    @b_2("MatchType")
    private String matchType;
    @b_2("Result")
    private String result;
    @b_2("TeamA")
    private String teamA;
    @b_2("TeamAImage")
    private String teamAImage;
    @b_2("TeamB")
    private String teamB;
    @b_2("TeamBImage")
    private String teamBImage;
    @b_2("Title")
    private String title;
    @b_2("venue")
    private String venue;
    @b_2("isfinished")
    private int finished;
    /**
     * jsonData and jsonRuns are raw strings, as in AppInfo, and need parsing before use.
     */
    @b_2("jsondata")
    private String jsonData;
    @b_2("jsonruns")
    private String jsonRuns;
    @b_2("ispriority")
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
