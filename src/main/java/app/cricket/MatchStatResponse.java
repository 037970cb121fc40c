package app.cricket;

import f4.b_2;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The getter returns the ArrayList field itself, not a copy, so a caller that changes the list
 * changes this response.
 */
public class MatchStatResponse {

    @b_2("msg")
    private String message;
    @b_2("Matchst")
    private ArrayList<MatchStat> matchList;
    @b_2("success")
    private Boolean success;

    public ArrayList<MatchStat> getMatchStats() {
        return matchList;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Only the item is Serializable, not the outer response. Every field is a String, so an item
     * can be serialized without anything further.
     */
    public static class MatchStat implements Serializable {
        @b_2("matchname")
        private String matchName;
        @b_2("stat1name")
        private String stat1Name;
        @b_2("stat1descr")
        private String stat1Description;
        @b_2("stat2name")
        private String stat2Name;
        @b_2("stat2descr")
        private String stat2Description;
        @b_2("stat3name")
        private String stat3Name;
        @b_2("stat3descr")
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
