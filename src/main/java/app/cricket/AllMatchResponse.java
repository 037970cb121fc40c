/*
 * Holds a match-list reply as Gson binds it: each @SerializedName key in the JSON fills the field
 * under it, and the "AllMatch" array becomes a list of MatchSummary objects, one per element.
 * Callers read the list and the success flag. The nested class also has setters, so its values can
 * be changed after parsing.
 */
package app.cricket;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AllMatchResponse {

    @SerializedName("msg")
    private String message;
    @SerializedName("AllMatch")
    private List<MatchSummary> matches = null;
    @SerializedName("Playerslist")
    private Object players;
    /**
     * A Boolean rather than boolean: it is null when the key is absent, and unboxing it in a
     * condition would then throw NullPointerException.
     */
    @SerializedName("success")
    private Boolean success;

    public List<MatchSummary> getMatches() {
        return matches;
    }

    public Boolean getSuccess() {
        return success;
    }

    public static class MatchSummary {

        @SerializedName("ImageUrl")
        private String imageUrl;
        @SerializedName("Matchtime")
        private String matchTime;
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

        public String getMatchTime() {
            return matchTime;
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

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setTeamA(String teamA) {
            this.teamA = teamA;
        }

        public void setTeamAImage(String teamAImage) {
            this.teamAImage = teamAImage;
        }

        public void setTeamB(String teamB) {
            this.teamB = teamB;
        }

        public void setTeamBImage(String teamBImage) {
            this.teamBImage = teamBImage;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVenue(String venue) {
            this.venue = venue;
        }

    }
}
