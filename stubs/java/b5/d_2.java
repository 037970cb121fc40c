// Stand-in for the fast scroller library's popup styles: a is the default one.
package b5;

public final class d_2 {
    public static final d_2 a = new d_2();
}
