/*
 * Holds a match-statistics reply bound by Gson. Its "Matchst" array becomes a list of MatchStat
 * entries, each a match name with three name-and-description pairs.
 */
package app.cricket;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public class MatchStatResponse {

    @SerializedName("msg")
    private String message;
    /**
     * This is the same "Matchst" key that MatchStatusResponse reads into MatchStatus items.
     * Because the field is declared as ArrayList, Gson builds an ArrayList directly, and
     * getMatchStats hands back that same list, so a caller's changes show in this response.
     */
    @SerializedName("Matchst")
    private ArrayList<MatchStat> matchList;
    @SerializedName("success")
    private Boolean success;

    public ArrayList<MatchStat> getMatchStats() {
        return matchList;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Serializable lets an entry go through Java object serialization; all its fields are Strings,
     * which are serializable themselves.
     */
    public static class MatchStat implements Serializable {
        @SerializedName("matchname")
        private String matchName;
        @SerializedName("stat1name")
        private String stat1Name;
        @SerializedName("stat1descr")
        private String stat1Description;
        @SerializedName("stat2name")
        private String stat2Name;
        @SerializedName("stat2descr")
        private String stat2Description;
        @SerializedName("stat3name")
        private String stat3Name;
        @SerializedName("stat3descr")
        private String stat3Description;

        public String getMatchName() {
            return matchName;
        }

        public String getStat1Description() {
            return stat1Description;
        }

        public String getStat1Name() {
            return stat1Name;
        }

        public String getStat2Description() {
            return stat2Description;
        }

        public String getStat2Name() {
            return stat2Name;
        }

        public String getStat3Description() {
            return stat3Description;
        }

        public String getStat3Name() {
            return stat3Name;
        }

    }

}
