// Stand-in for Google Mobile Ads' network signal.
package g3;

public final class sz0 {
    public final String a;
    public final int b;
    public final int c;
    public final int d;
    public final boolean e;
    public final int f;

    public sz0(String networkOperator, int connectionType, int networkType, int phoneType,
               boolean metered, int detailedState) {
        this.a = networkOperator;
        this.b = connectionType;
        this.c = networkType;
        this.d = phoneType;
        this.e = metered;
        this.f = detailedState;
    }
}
