// Stand-in for Google Mobile Ads' ad client factory.
package g3;

public final class el {
}
