// Stand-in for Google Mobile Ads' mediation adapter creator.
package g3;

public final class qw {
}
