// Stand-in for the fast scroller library's style constants: a is the default style.
package b5;

public final class e_2 {
    public static final int a = 0;
}
