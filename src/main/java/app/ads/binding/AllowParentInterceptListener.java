package app.ads.binding;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands touch interception back to the parent of commentaryText. Returning false lets the view
 * still handle the event itself.
 */
public final class AllowParentInterceptListener implements View.OnTouchListener {
    public final LiveLineFragment fragment;

    public AllowParentInterceptListener(LiveLineFragment liveLineFragment) {
        this.fragment = liveLineFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.fragment.commentaryText.getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }
}
