// Stand-in for AndroidFastScroll's DefaultAnimationHelper: shows the scrollbar at once, fades it out, hides it after 1.5 seconds.
package me.zhanghai.android.fastscroll;

import android.view.View;

public class DefaultAnimationHelper implements FastScroller.AnimationHelper {

    /** The scroller posts the hiding on its own view, so the view is not needed here. */
    public DefaultAnimationHelper(View view) {
    }

    @Override
    public void showScrollbar(View trackView, View thumbView) {
        for (View v : new View[] {trackView, thumbView}) {
            v.animate().cancel();
            v.setAlpha(1f);
        }
    }

    @Override
    public void hideScrollbar(View trackView, View thumbView) {
        for (View v : new View[] {trackView, thumbView}) {
            v.animate().alpha(0f).setDuration(200);
        }
    }

    @Override
    public int getScrollbarAutoHideDelayMillis() {
        return 1500;
    }
}
