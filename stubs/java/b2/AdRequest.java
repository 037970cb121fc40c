// Stand-in for Google Mobile Ads' AdRequest and its Builder.
package b2;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
