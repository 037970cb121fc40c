package app.cricket;

import f4.b_2;
import java.util.List;

/**
 * No getter exposes success, so a caller can only infer failure from a null or empty match list.
 */
public class MatchListResponse {

    @b_2("msg")
    private String message;
    @b_2("AllMatch")
    private List<MatchItem> matches;
    @b_2("success")
    private Boolean success;

    public List<MatchItem> getMatches() {
        return matches;
    }

    /**
     * Uses the same keys as AllMatchResponse.MatchSummary plus MatchId and Matchtype. matchId is a
     * boxed Integer and may be null, so check it before unboxing. There are no setters.
     */
    public static class MatchItem {

        @b_2("ImageUrl")
        private String imageUrl;
        @b_2("MatchId")
        private Integer matchId;
        @b_2("Matchtime")
        private String matchTime;
        @b_2("Matchtype")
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
        @b_2("Venue")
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
