package app.ads.binding;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stops the parent of commentaryText from intercepting this gesture. Returning false still passes
 * the touch on to the view.
 */
public final class BlockParentInterceptListener implements View.OnTouchListener {
    public final LiveLineFragment fragment;

    public BlockParentInterceptListener(LiveLineFragment liveLineFragment) {
        this.fragment = liveLineFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.fragment.commentaryText.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
