/*
 * Holds a match-list reply as Gson binds it, with each "AllMatch" element becoming a MatchItem.
 * Unlike AllMatchResponse's MatchSummary, each item also carries a match id and a type, and the
 * class offers getters only.
 */
package app.cricket;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MatchListResponse {

    @SerializedName("msg")
    private String message;
    /**
     * Null when the reply has no "AllMatch" key, so callers should check before iterating.
     */
    @SerializedName("AllMatch")
    private List<MatchItem> matches;
    @SerializedName("success")
    private Boolean success;

    public List<MatchItem> getMatches() {
        return matches;
    }

    public static class MatchItem {

        @SerializedName("ImageUrl")
        private String imageUrl;
        /**
         * Integer rather than int, so a missing "MatchId" gives null, and unboxing it into an int
         * throws NullPointerException.
         */
        @SerializedName("MatchId")
        private Integer matchId;
        @SerializedName("Matchtime")
        private String matchTime;
        /**
         * "Matchtype" here has a lowercase t, unlike the "MatchType" key that MatchDetail reads;
         * the reply must use this exact spelling.
         */
        @SerializedName("Matchtype")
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
        @SerializedName("Venue")
        private String venue;

        public String getImageUrl() {
            return imageUrl;
        }

        public Integer getMatchId() {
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

        public String getVenue() {
            return venue;
        }

    }

}
