// Stand-in for Google Mobile Ads' empty signal source.
package g3;

public final class zz0 {
}
