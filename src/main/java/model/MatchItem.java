package model;

/**
 * One Live TV match as the server sends it: both teams, their logos, the status (Live, Upcoming or
 * Finish), the time and place, whether English streams exist and the English streams, whether
 * Hindi streams exist and the Hindi streams.
 */
public class MatchItem {

    public final String team1Name, team2Name, team1Logo, team2Logo, status, time, place, english, english1080,
            english720, english480, hindi, hindi1080, hindi720, hindi480;

    public MatchItem(String team1Name, String team2Name, String team1Logo, String team2Logo, String status,
                     String time, String place, String english, String english1080, String english720,
                     String english480, String hindi, String hindi1080, String hindi720, String hindi480) {
        this.team1Name = team1Name;
        this.team2Name = team2Name;
        this.team1Logo = team1Logo;
        this.team2Logo = team2Logo;
        this.status = status;
        this.time = time;
        this.place = place;
        this.english = english;
        this.english1080 = english1080;
        this.english720 = english720;
        this.english480 = english480;
        this.hindi = hindi;
        this.hindi1080 = hindi1080;
        this.hindi720 = hindi720;
        this.hindi480 = hindi480;
    }
}
