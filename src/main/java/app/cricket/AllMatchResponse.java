package app.cricket;

import f4.b_2;
import java.util.List;

public class AllMatchResponse {

    @b_2("msg")
    private String message;
    @b_2("AllMatch")
    private List<MatchSummary> matches = null;
    /**
     * Typed as Object, so its contents are not modelled. Only matches and success have getters.
     */
    @b_2("Playerslist")
    private Object players;
    @b_2("success")
    private Boolean success;

    public List<MatchSummary> getMatches() {
        return matches;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Unlike MatchListResponse.MatchItem, this summary has no match id or match type. It can be
     * changed through its setters, so an instance held by two callers can change under either of
     * them.
     */
    public static class MatchSummary {

        @b_2("ImageUrl")
        private String imageUrl;
        @b_2("Matchtime")
        private String matchTime;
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
        @b_2("Venue")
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
