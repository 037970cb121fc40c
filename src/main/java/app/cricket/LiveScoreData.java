package app.cricket;

import f4.b_2;

/**
 * Every value is kept as a String, including counts such as overs, wickets and totalBalls. Callers
 * must parse them and handle null or non-numeric text themselves.
 */
public class LiveScoreData {

    /**
     * Here the key is lowercase "appversion" and typed String, while AppInfo reads "Appversion" as
     * an Object.
     */
    @b_2("appversion")
    private String appVersion;
    @b_2("batsman")
    private String batsman;
    @b_2("bowler")
    private String bowler;
    @b_2("oversA")
    private String oversA;
    @b_2("oversB")
    private String oversB;
    @b_2("rateA")
    private String rateA;
    @b_2("Last6Balls")
    private String last6Balls;
    /**
     * Field names and getter names differ in this group: getNonStriker4s returns ns4, getStriker4s
     * returns s4 and getStriker6s returns s6. Keep the b_2 strings unchanged when renaming any of
     * these members.
     */
    @b_2("ns4")
    private String ns4;
    @b_2("ns6")
    private String nonStriker6s;
    @b_2("s4")
    private String s4;
    @b_2("s6")
    private String s6;
    @b_2("wicketA")
    private String wicketA;
    @b_2("wicketB")
    private String wicketB;
    @b_2("title")
    private String title;
    @b_2("score")
    private String score;
    @b_2("sessionA")
    private String sessionA;
    @b_2("sessionB")
    private String sessionB;
    @b_2("sessionOver")
    private String sessionOver;
    @b_2("cricketExpert")
    private String cricketExpert;
    @b_2("cricketExpertfooter")
    private String cricketExpertFooter;
    @b_2("cricketExpertfooterredirect")
    private String cricketExpertFooterRedirect;
    @b_2("cricketExpertfooterurl")
    private String cricketExpertFooterUrl;
    @b_2("cricketExpertredirecturl")
    private String cricketExpertRedirectUrl;
    @b_2("cricketExperttimer")
    private String cricketExpertTimer;
    @b_2("cricketExperturl")
    private String cricketExpertUrl;
    @b_2("cricketexpertAdcontent")
    private String cricketExpertAdContent;
    @b_2("cric_banner")
    private String cricBanner;
    @b_2("cric_full_page")
    private String cricFullPage;
    @b_2("showfullpageadd")
    private String showFullPageAd;
    @b_2("showbanner")
    private String showBanner;
    @b_2("teamA")
    private String teamA;
    @b_2("teamB")
    private String teamB;
    @b_2("matchtype")
    private String matchType;
    @b_2("totalballs")
    private String totalBalls;
    @b_2("starAPP_ID ")
    private String starAppId;
    @b_2("starBANNER_ID ")
    private String starBannerId;
    @b_2("starINTER_1 ")
    private String starInter1;
    @b_2("starINTER_2 ")
    private String starInter2;
    @b_2("starINTER_3 ")
    private String starInter3;
    @b_2("starINTER_4 ")
    private String starInter4;
    @b_2("starREWARD_ID ")
    private String starRewardId;
    @b_2("TeamABanner")
    private String teamABanner;
    @b_2("TeamBBanner")
    private String teamBBanner;
    @b_2("TestTeamA")
    private String testTeamA;
    @b_2("TestTeamARate1")
    private String testTeamARate1;
    @b_2("TestTeamARate2")
    private String testTeamARate2;
    @b_2("TestTeamB")
    private String testTeamB;
    @b_2("TestTeamBRate1")
    private String testTeamBRate1;
    @b_2("TestTeamBRate2")
    private String testTeamBRate2;
    @b_2("Testdraw")
    private String testDraw;
    @b_2("TestdrawRate1")
    private String testDrawRate1;
    @b_2("TestdrawRate2")
    private String testDrawRate2;
    @b_2("UpdateAdmob")
    private String updateAdmob;
    @b_2("ad1")
    private String ad1;
    @b_2("ad1timer ")
    private String ad1Timer;
    @b_2("ad1url ")
    private String ad1Url;
    @b_2("ad2 ")
    private String ad2;
    @b_2("ad2timer ")
    private String ad2Timer;
    @b_2("ad2url ")
    private String ad2Url;
    @b_2("ad3 ")
    private String ad3;
    @b_2("ad3timer ")
    private String ad3Timer;
    @b_2("ad3url ")
    private String ad3Url;

    /**
     * Test-match figures come in pairs: Rate1 and Rate2 exist for each of TestTeamA, TestTeamB and
     * Testdraw. All six are unparsed strings, so compare them only after converting.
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

    public String getNonStriker4s() {
        return ns4;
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
        return s4;
    }

    public String getStriker6s() {
        return s6;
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
