/*
 * Immutable row value: the constructor sets both team names, both team logos and the place once,
 * and callers read the public fields.
 */
package model;

/**
 * One server row of the chosen match.
 */
public class ServerItem {

    public final String team1Name, team2Name, team1Logo, team2Logo, place;

    public ServerItem(String team1Name, String team2Name, String team1Logo, String team2Logo, String place) {
        this.team1Name = team1Name;
        this.team2Name = team2Name;
        this.team1Logo = team1Logo;
        this.team2Logo = team2Logo;
        this.place = place;
    }
}
