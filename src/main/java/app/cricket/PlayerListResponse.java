package app.cricket;

import f4.b_2;
import java.util.List;

/**
 * Wraps the player list. The list stays null, not empty, when nothing assigns it, so callers must
 * null-check getPlayers() before iterating.
 */
public class PlayerListResponse {

    @b_2("msg")
    private String message;
    @b_2("Playerslist")
    private List<PlayerStats> players = null;
    @b_2("success")
    private Boolean success;

    public List<PlayerStats> getPlayers() {
        return players;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Counts are boxed Integers and may be null, so unboxing one directly can throw. notOut is an
     * Integer, not a boolean. teamRuns is text while runs is numeric.
     */
    public static class PlayerStats {

        @b_2("Balls")
        private Integer balls;
        @b_2("four")
        private Integer fours;
        @b_2("six")
        private Integer sixes;
        @b_2("inning")
        private Integer inning;
        @b_2("isnotout")
        private Integer notOut;
        @b_2("outby")
        private String outBy;
        @b_2("PlayerImage")
        private String playerImage;
        @b_2("PlayerName")
        private String playerName;
        @b_2("Runs")
        private Integer runs;
        @b_2("TeamName")
        private String teamName;
        @b_2("TeamRuns")
        private String teamRuns;
        @b_2("TeamSide")
        private String teamSide;
        @b_2("seqno")
        private Integer seqNo;

        public Integer getBalls() {
            return balls;
        }

        public Integer getFours() {
            return fours;
        }

        public Integer getSixes() {
            return sixes;
        }

        public Integer getInning() {
            return inning;
        }

        public Integer getNotOut() {
            return notOut;
        }

        public String getOutBy() {
            return outBy;
        }

        public String getPlayerImage() {
            return playerImage;
        }

        public String getPlayerName() {
            return playerName;
        }

        public Integer getRuns() {
            return runs;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamRuns() {
            return teamRuns;
        }

        public String getTeamSide() {
            return teamSide;
        }

    }

}
