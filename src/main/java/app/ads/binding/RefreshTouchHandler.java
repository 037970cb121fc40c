package app.ads.binding;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.live.score.cricketliveline.livecrickettv.activity.CategoryActivity;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import me.zhanghai.android.fastscroll.FastScroller;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Each method casts target to its own type, so it works only with the matching constructor.
 * handleTouch needs FastScroller, onRefresh needs LiveLineFragment (MatchResultFragment for the swipy
 * direction) and onComplete needs CategoryActivity. Any
 * other pairing throws ClassCastException.
 */
public final class RefreshTouchHandler implements SwipeRefreshLayout.OnRefreshListener, SwipyRefreshLayout.OnRefreshListener, OnCompleteListener {
    public final Object target;

    public RefreshTouchHandler(FastScroller scroller) {
        this.target = scroller;
    }

    public RefreshTouchHandler(CategoryActivity categoryActivity) {
        this.target = categoryActivity;
    }

    public RefreshTouchHandler(MatchResultFragment matchResultFragment) {
        this.target = matchResultFragment;
    }

    public RefreshTouchHandler(LiveLineFragment liveLineFragment) {
        this.target = liveLineFragment;
    }

    /**
     * obj must be a MotionEvent. The result is scroller.dragging, so it returns true while the gesture is
     * held. When scrollbarEnabled is false the event is ignored.
     */
    public boolean handleTouch(Object obj) {
        FastScroller scroller = (FastScroller) this.target;
        MotionEvent ev = (MotionEvent) obj;
        if (!scroller.scrollbarEnabled) {
            return false;
        }
        float x = ev.getX();
        float y = ev.getY();
        Rect bounds = scroller.getPadding();
        int action = ev.getAction();
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP, 2 is ACTION_MOVE and 3 is ACTION_CANCEL. Both
        // UP and CANCEL end the gesture through setDragging(false).
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    if (!scroller.dragging) {
                        // A move starts the gesture only if the down point hit trackView and y has moved
                        // more than touchSlop away from the down y downY.
                        if (scroller.isInView(scroller.trackView, scroller.downX, scroller.downY) && Math.abs(y - scroller.downY) > ((float) scroller.touchSlop)) {
                            if (scroller.isInView(scroller.thumbView, scroller.downX, scroller.downY)) {
                                scroller.dragStartY = scroller.lastY;
                                scroller.dragStartThumbOffset = scroller.thumbOffset;
                            } else {
                                scroller.dragStartY = y;
                                // Example: y 300, bounds.top 100 and thumbHeight 40 give dragStartThumbOffset = 300 - 100 -
                                // 40/2 = 180.
                                scroller.dragStartThumbOffset = (int) (y - ((float) bounds.top) - (((float) scroller.thumbHeight) / 2.0f));
                                scroller.scrollToThumbOffset(scroller.dragStartThumbOffset);
                            }
                            scroller.setDragging(true);
                        }
                    }
                    if (scroller.dragging) {
                        // While held, the offset follows the finger's y distance from dragStartY.
                        scroller.scrollToThumbOffset(scroller.dragStartThumbOffset + ((int) (y - scroller.dragStartY)));
                    }
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    scroller.setDragging(false);
                }
            } else {
                scroller.setDragging(false);
            }
        } else {
            scroller.downX = x;
            scroller.downY = y;
            if (scroller.trackView.getAlpha() > 0.0f) {
                View view = scroller.trackView;
                boolean inView = true;
                int scrollX = scroller.view.getScrollX();
                int scrollY = scroller.view.getScrollY();
                // The hit test shifts trackView's bounds by view's scroll offsets, so the check uses the same
                // coordinates as the event.
                if (x < ((float) (view.getLeft() - scrollX)) || x >= ((float) (view.getRight() - scrollX)) || y < ((float) (view.getTop() - scrollY)) || y >= ((float) (view.getBottom() - scrollY))) {
                    inView = false;
                }
                if (inView) {
                    scroller.dragStartY = y;
                    if (scroller.isInView(scroller.thumbView, x, y)) {
                        scroller.dragStartThumbOffset = scroller.thumbOffset;
                    } else {
                        scroller.dragStartThumbOffset = (int) (y - ((float) bounds.top) - (((float) scroller.thumbHeight) / 2.0f));
                        scroller.scrollToThumbOffset(scroller.dragStartThumbOffset);
                    }
                    scroller.setDragging(true);
                }
            }
        }
        // Kept as the previous y for the next event.
        scroller.lastY = y;
        return scroller.dragging;
    }

    @Override
    public void onRefresh() {
        ((LiveLineFragment) this.target).loadMatchData();
    }

    /**
     * A pull at the bottom of the results asks for the next page: with pages of 10, page 2 loads
     * 11 to 20 and appends them.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        MatchResultFragment fragment = (MatchResultFragment) this.target;
        fragment.page++;
        fragment.loadMatches((fragment.page - 1) * fragment.pageSize + 1, fragment.page * fragment.pageSize);
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onComplete(Task task) {
        CategoryActivity.handleTaskComplete((CategoryActivity) this.target, task);
    }
}
