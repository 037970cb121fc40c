/*
 * Holds a player-list reply bound by Gson: each "Playerslist" element becomes a PlayerStats entry
 * with the player's name, image, team, side, innings number, runs, balls, fours, sixes, dismissal
 * text and not-out value. The same "Playerslist" key appears in AllMatchResponse, where it is kept
 * as an untyped Object.
 */
package app.cricket;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PlayerListResponse {

    @SerializedName("msg")
    private String message;
    /**
     * Starts null and stays null when the key is absent, so callers check before iterating.
     */
    @SerializedName("Playerslist")
    private List<PlayerStats> players = null;
    @SerializedName("success")
    private Boolean success;

    public List<PlayerStats> getPlayers() {
        return players;
    }

    public Boolean getSuccess() {
        return success;
    }

    public static class PlayerStats {

        /**
         * Counts are Integer, not int: a missing key leaves null, so unboxing getRuns() or
         * getBalls() into an int throws NullPointerException for that player.
         */
        @SerializedName("Balls")
        private Integer balls;
        @SerializedName("four")
        private Integer fours;
        @SerializedName("six")
        private Integer sixes;
        @SerializedName("inning")
        private Integer inning;
        @SerializedName("isnotout")
        private Integer notOut;
        @SerializedName("outby")
        private String outBy;
        @SerializedName("PlayerImage")
        private String playerImage;
        @SerializedName("PlayerName")
        private String playerName;
        @SerializedName("Runs")
        private Integer runs;
        @SerializedName("TeamName")
        private String teamName;
        /**
         * TeamRuns is a String, unlike the Integer player runs, so it arrives as whatever text the
         * server sends.
         */
        @SerializedName("TeamRuns")
        private String teamRuns;
        @SerializedName("TeamSide")
        private String teamSide;
        @SerializedName("seqno")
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
