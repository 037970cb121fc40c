package ads;

public final class GlideRequestBuilder {
    /**
     * The result is baseUrl, then index, then ext. For example, 3 with ".webp" yields baseUrl +
     * "3.webp". The builder is appended to, so pass an empty one.
     */
    public static com.bumptech.glide.j_2 buildGlideRequest(StringBuilder sb, String baseUrl, int index, String ext,
                                        com.bumptech.glide.k_2 requestManager) {
        sb.append(baseUrl);
        sb.append(index);
        sb.append(ext);

        return requestManager.m(sb.toString());
    }
}
