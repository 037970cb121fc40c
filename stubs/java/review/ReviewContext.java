// Stand-in for Play Core's review module: the context the review manager is built with.
package review;

import android.content.Context;

public final class ReviewContext {

    public final Context context;

    public ReviewContext(Context context, int kind) {
        this.context = context;
    }
}
