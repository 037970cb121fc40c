/*
 * Holds one live-score snapshot as Gson binds it from the "jsondata" object of LiveScoreResponse.
 * It covers scoreboard values (overs, wickets, batsman, bowler, last six balls, striker and
 * non-striker boundary counts), test-match team and draw rates, and display settings for banners,
 * full-page ads and expert content. Every field is a String, and Gson's string adapter also
 * accepts JSON numbers and booleans as text, so a numeric value arrives as its digits and callers
 * must parse it before doing arithmetic. Keys absent from the reply leave their fields null, and
 * the class has getters only, with no setters.
 */
package app.cricket;

import com.google.gson.annotations.SerializedName;

public class LiveScoreData {

    /**
     * Lowercase "appversion" here, unlike the capitalized "Appversion" key that AppInfo reads;
     * Gson treats the two spellings as different keys.
     */
    @SerializedName("appversion")
    private String appVersion;
    @SerializedName("batsman")
    private String batsman;
    @SerializedName("bowler")
    private String bowler;
    /**
     * Held as text exactly as sent, so a value such as "12.3" stays a string and is not turned
     * into a number or a ball count here.
     */
    @SerializedName("oversA")
    private String oversA;
    @SerializedName("oversB")
    private String oversB;
    @SerializedName("rateA")
    private String rateA;
    /**
     * Last6Balls arrives as a single string, not a JSON array; a JSON array under this key would
     * fail to bind to a String field.
     */
    @SerializedName("Last6Balls")
    private String last6Balls;
    /**
     * Field names and getter names agree in this group: getNonStriker4s returns nonStriker4s, getStriker4s
     * returns striker4s and getStriker6s returns striker6s. The JSON keys keep the abbreviated names of all
     * these members.
     */
    @SerializedName("ns4")
    private String nonStriker4s;
    @SerializedName("ns6")
    private String nonStriker6s;
    @SerializedName("s4")
    private String striker4s;
    @SerializedName("s6")
    private String striker6s;
    @SerializedName("wicketA")
    private String wicketA;
    @SerializedName("wicketB")
    private String wicketB;
    @SerializedName("title")
    private String title;
    @SerializedName("score")
    private String score;
    @SerializedName("sessionA")
    private String sessionA;
    @SerializedName("sessionB")
    private String sessionB;
    @SerializedName("sessionOver")
    private String sessionOver;
    /**
     * The cricketExpert* keys mix lowercase "footer", "redirect", "url" and "timer" suffixes, and
     * one key starts "cricketexpert" with a lowercase e; each must match the reply's spelling
     * exactly for Gson to fill the field.
     */
    @SerializedName("cricketExpert")
    private String cricketExpert;
    @SerializedName("cricketExpertfooter")
    private String cricketExpertFooter;
    @SerializedName("cricketExpertfooterredirect")
    private String cricketExpertFooterRedirect;
    @SerializedName("cricketExpertfooterurl")
    private String cricketExpertFooterUrl;
    @SerializedName("cricketExpertredirecturl")
    private String cricketExpertRedirectUrl;
    @SerializedName("cricketExperttimer")
    private String cricketExpertTimer;
    @SerializedName("cricketExperturl")
    private String cricketExpertUrl;
    @SerializedName("cricketexpertAdcontent")
    private String cricketExpertAdContent;
    @SerializedName("cric_banner")
    private String cricBanner;
    @SerializedName("cric_full_page")
    private String cricFullPage;
    /**
     * Held as strings, not booleans: a JSON true arrives as "true" through Gson's string adapter,
     * so a caller testing these flags must compare text.
     */
    @SerializedName("showfullpageadd")
    private String showFullPageAd;
    @SerializedName("showbanner")
    private String showBanner;
    @SerializedName("teamA")
    private String teamA;
    @SerializedName("teamB")
    private String teamB;
    @SerializedName("matchtype")
    private String matchType;
    @SerializedName("matchstatus")
    private String matchStatus;
    @SerializedName("totalballs")
    private String totalBalls;
    /**
     * Each star… key here, and each key in the ad1timer through ad3url group, ends in a space.
     * Gson matches keys exactly, so these fields fill only when the reply spells the key with that
     * trailing space; "starAPP_ID" without the space would leave the field null.
     */
    @SerializedName("starAPP_ID ")
    private String starAppId;
    @SerializedName("starBANNER_ID ")
    private String starBannerId;
    @SerializedName("starINTER_1 ")
    private String starInter1;
    @SerializedName("starINTER_2 ")
    private String starInter2;
    @SerializedName("starINTER_3 ")
    private String starInter3;
    @SerializedName("starINTER_4 ")
    private String starInter4;
    @SerializedName("starREWARD_ID ")
    private String starRewardId;
    @SerializedName("TeamABanner")
    private String teamABanner;
    @SerializedName("TeamBBanner")
    private String teamBBanner;
    /**
     * The Test* fields come in rows for team A, team B and draw, each a name field plus Rate1 and
     * Rate2, all held as strings. Comparing rates needs parsing first, because string order puts
     * "10" before "9".
     */
    @SerializedName("TestTeamA")
    private String testTeamA;
    @SerializedName("TestTeamARate1")
    private String testTeamARate1;
    @SerializedName("TestTeamARate2")
    private String testTeamARate2;
    @SerializedName("TestTeamB")
    private String testTeamB;
    @SerializedName("TestTeamBRate1")
    private String testTeamBRate1;
    @SerializedName("TestTeamBRate2")
    private String testTeamBRate2;
    @SerializedName("Testdraw")
    private String testDraw;
    @SerializedName("TestdrawRate1")
    private String testDrawRate1;
    @SerializedName("TestdrawRate2")
    private String testDrawRate2;
    @SerializedName("UpdateAdmob")
    private String updateAdmob;
    /**
     * ad1 is the only key in this ad group without a trailing space, so it binds from plain "ad1",
     * while its timer and url need the spaced keys.
     */
    @SerializedName("ad1")
    private String ad1;
    @SerializedName("ad1timer ")
    private String ad1Timer;
    @SerializedName("ad1url ")
    private String ad1Url;
    @SerializedName("ad2 ")
    private String ad2;
    @SerializedName("ad2timer ")
    private String ad2Timer;
    @SerializedName("ad2url ")
    private String ad2Url;
    @SerializedName("ad3 ")
    private String ad3;
    @SerializedName("ad3timer ")
    private String ad3Timer;
    @SerializedName("ad3url ")
    private String ad3Url;

    /**
     * Each getter returns the stored reference directly, so it returns null for any key the reply
     * lacked.
     */
    public String getTestDrawRate1() {
        return testDrawRate1;
    }

    public String getTestDrawRate2() {
        return testDrawRate2;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalBalls() {
        return totalBalls;
    }

    public String getWicketA() {
        return wicketA;
    }

    public String getWicketB() {
        return wicketB;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBatsman() {
        return batsman;
    }

    public String getBowler() {
        return bowler;
    }

    public String getCricketExpertFooter() {
        return cricketExpertFooter;
    }

    public String getCricketExpertFooterRedirect() {
        return cricketExpertFooterRedirect;
    }

    public String getCricketExpertFooterUrl() {
        return cricketExpertFooterUrl;
    }

    public String getCricketExpertAdContent() {
        return cricketExpertAdContent;
    }

    public String getLast6Balls() {
        return last6Balls;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public String getNonStriker4s() {
        return nonStriker4s;
    }

    public String getNonStriker6s() {
        return nonStriker6s;
    }

    public String getOversA() {
        return oversA;
    }

    public String getOversB() {
        return oversB;
    }

    public String getStriker4s() {
        return striker4s;
    }

    public String getStriker6s() {
        return striker6s;
    }

    public String getScore() {
        return score;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamABanner() {
        return teamABanner;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamBBanner() {
        return teamBBanner;
    }

    public String getTestTeamA() {
        return testTeamA;
    }

    public String getTestTeamARate1() {
        return testTeamARate1;
    }

    public String getTestTeamARate2() {
        return testTeamARate2;
    }

    public String getTestTeamB() {
        return testTeamB;
    }

    public String getTestTeamBRate1() {
        return testTeamBRate1;
    }

    public String getTestTeamBRate2() {
        return testTeamBRate2;
    }
}
