// Stand-in for Google Mobile Ads' background task function.
package g3;

public interface f41 {
    Object a() throws Exception;
}
