// Stand-in for ExoPlayer's assertions: a(false) rejects an argument.
package z1;

public final class a_2 {

    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
