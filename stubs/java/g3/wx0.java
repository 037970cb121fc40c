// Stand-in for Google Mobile Ads' fingerprint signal source.
package g3;

public final class wx0 {
}
