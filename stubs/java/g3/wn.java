// Stand-in for Google Mobile Ads' loader state: the listeners and options registered on a builder
// (none when it is made empty).
package g3;

public final class wn {
    public String a;
    public xy b;
    public jk c;
    public oq d;
}
