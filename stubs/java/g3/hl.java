// Stand-in for Google Mobile Ads' flag registry (d): c.a(flag) is the flag's value, its default.
package g3;

public final class hl {
    public static final hl d = new hl();

    public final Flags c = new Flags();

    public static final class Flags {
        public <T> T a(uo<T> flag) {
            return flag.a;
        }
    }
}
