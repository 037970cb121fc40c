/*
 * Builds a Glide request for the URL base + index + ext, such as base + 3 + ".webp"; any text
 * already in the StringBuilder stays as a prefix, so callers pass an empty one.
 */
package ads;

public final class GlideRequestBuilder {
    public static com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> buildGlideRequest(StringBuilder sb, String baseUrl, int index, String ext,
                                        com.bumptech.glide.RequestManager requestManager) {
        sb.append(baseUrl);
        sb.append(index);
        sb.append(ext);

        return requestManager.load(sb.toString());
    }
}
