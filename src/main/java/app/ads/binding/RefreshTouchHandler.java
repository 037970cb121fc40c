package app.ads.binding;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnebex.live.score.cricketliveline.livecrickettv.activity.CategoryActivity;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Each method casts target to its own type, so it works only with the matching constructor.
 * handleTouch needs b5.c_2, onRefresh needs LiveLineFragment (MatchResultFragment for the swipy
 * direction) and onComplete needs CategoryActivity. Any
 * other pairing throws ClassCastException.
 */
public final class RefreshTouchHandler implements SwipeRefreshLayout.OnRefreshListener, SwipyRefreshLayout.OnRefreshListener, OnCompleteListener {
    public final Object target;

    public RefreshTouchHandler(b5.c_2 c2) {
        this.target = c2;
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
     * obj must be a MotionEvent. The result is scroller.t, so it returns true while the gesture is
     * held. When m is false the event is ignored.
     */
    public boolean handleTouch(Object obj) {
        b5.c_2 scroller = (b5.c_2) this.target;
        MotionEvent ev = (MotionEvent) obj;
        if (!scroller.m) {
            return false;
        }
        float x = ev.getX();
        float y = ev.getY();
        Rect bounds = scroller.a();
        int action = ev.getAction();
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP, 2 is ACTION_MOVE and 3 is ACTION_CANCEL. Both
        // UP and CANCEL end the gesture through j(false).
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    if (!scroller.t) {
                        // A move starts the gesture only if the down point hit j and y has moved
                        // more than b away from the down y p.
                        if (scroller.e(scroller.j, scroller.o, scroller.p) && Math.abs(y - scroller.p) > ((float) scroller.b)) {
                            if (scroller.e(scroller.k, scroller.o, scroller.p)) {
                                scroller.r = scroller.q;
                                scroller.s = scroller.n;
                            } else {
                                scroller.r = y;
                                // Example: y 300, bounds.top 100 and i 40 give s = 300 - 100 -
                                // 40/2 = 180.
                                scroller.s = (int) (y - ((float) bounds.top) - (((float) scroller.i) / 2.0f));
                                scroller.i(scroller.s);
                            }
                            scroller.j(true);
                        }
                    }
                    if (scroller.t) {
                        // While held, the offset follows the finger's y distance from r.
                        scroller.i(scroller.s + ((int) (y - scroller.r)));
                    }
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    scroller.j(false);
                }
            } else {
                scroller.j(false);
            }
        } else {
            scroller.o = x;
            scroller.p = y;
            if (scroller.j.getAlpha() > 0.0f) {
                View view = scroller.j;
                boolean inView = true;
                int scrollX = scroller.c.getScrollX();
                int scrollY = scroller.c.getScrollY();
                // The hit test shifts j's bounds by c's scroll offsets, so the check uses the same
                // coordinates as the event.
                if (x < ((float) (view.getLeft() - scrollX)) || x >= ((float) (view.getRight() - scrollX)) || y < ((float) (view.getTop() - scrollY)) || y >= ((float) (view.getBottom() - scrollY))) {
                    inView = false;
                }
                if (inView) {
                    scroller.r = y;
                    if (scroller.e(scroller.k, x, y)) {
                        scroller.s = scroller.n;
                    } else {
                        scroller.s = (int) (y - ((float) bounds.top) - (((float) scroller.i) / 2.0f));
                        scroller.i(scroller.s);
                    }
                    scroller.j(true);
                }
            }
        }
        // Kept as the previous y for the next event.
        scroller.q = y;
        return scroller.t;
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
