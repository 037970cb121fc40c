package model;

/**
 * One Live TV match as the server sends it: a team1, b team2, c and d their logos, e the status
 * (Live, Upcoming or Finish), f the time, g the place, h whether English streams exist, i to k
 * the English streams, l whether Hindi streams exist, m to o the Hindi streams.
 */
public class MatchItem {

    public final String a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;

    public MatchItem(String a, String b, String c, String d, String e, String f, String g, String h,
                     String i, String j, String k, String l, String m, String n, String o) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
