/*
 * Holds a match-status reply bound by Gson: its "Matchst" array becomes MatchStatus entries
 * carrying score, overs, batting team, session values and rates. The success flag comes back as a
 * Boolean.
 */
package app.cricket;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MatchStatusResponse {

    @SerializedName("msg")
    private String message;
    /**
     * MatchStatResponse maps the same "Matchst" key to MatchStat. Gson fills only fields whose
     * keys appear, so entries of the other shape would bind here with these fields null.
     */
    @SerializedName("Matchst")
    private List<MatchStatus> matchStatuses = null;
    @SerializedName("success")
    private Boolean success;

    public List<MatchStatus> getMatchStatuses() {
        return matchStatuses;
    }

    public Boolean getSuccess() {
        return success;
    }

    public static class MatchStatus {

        /**
         * The id is an Integer and is null when absent. The other fields are strings, so score,
         * wickets and overs arrive as text and need parsing for arithmetic.
         */
        @SerializedName("id")
        private Integer matchId;
        @SerializedName("Score")
        private String score;
        @SerializedName("subdate")
        private String subDate;
        @SerializedName("wickets")
        private String wickets;
        @SerializedName("Battingteam")
        private String battingTeam;
        @SerializedName("SessionA")
        private String sessionA;
        @SerializedName("SessionB")
        private String sessionB;
        @SerializedName("MrateA")
        private String mRateA;
        @SerializedName("MrateB")
        private String mRateB;
        /**
         * isfirstinning is a String, not a boolean, so its value has to be compared as text.
         */
        @SerializedName("isfirstinning")
        private String isFirstInning;
        @SerializedName("overs")
        private String overs;
        @SerializedName("favourite")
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
