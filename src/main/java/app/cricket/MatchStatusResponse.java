package app.cricket;

import f4.b_2;
import java.util.List;

/**
 * The status list starts as null, so check it before iterating.
 */
public class MatchStatusResponse {

    @b_2("msg")
    private String message;
    @b_2("Matchst")
    private List<MatchStatus> matchStatuses = null;
    @b_2("success")
    private Boolean success;

    public List<MatchStatus> getMatchStatuses() {
        return matchStatuses;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * The id comes from "id", not "MatchId" as in MatchListResponse, and no getter exposes it.
     * Score, rates, overs and isFirstInning are all strings, so the first-innings flag must be
     * parsed rather than tested as a boolean.
     */
    public static class MatchStatus {

        @b_2("id")
        private Integer matchId;
        @b_2("Score")
        private String score;
        @b_2("subdate")
        private String subDate;
        @b_2("wickets")
        private String wickets;
        @b_2("Battingteam")
        private String battingTeam;
        @b_2("SessionA")
        private String sessionA;
        @b_2("SessionB")
        private String sessionB;
        @b_2("MrateA")
        private String mRateA;
        @b_2("MrateB")
        private String mRateB;
        @b_2("isfirstinning")
        private String isFirstInning;
        @b_2("overs")
        private String overs;
        @b_2("favourite")
        private String favourite;

        public String getBattingTeam() {
            return battingTeam;
        }

        public String getIsFirstInning() {
            return isFirstInning;
        }

        public String getMRateA() {
            return mRateA;
        }

        public String getMRateB() {
            return mRateB;
        }

        public String getOvers() {
            return overs;
        }

        public String getScore() {
            return score;
        }

        public String getSessionA() {
            return sessionA;
        }

        public String getSessionB() {
            return sessionB;
        }

        public String getSubDate() {
            return subDate;
        }

    }

}
