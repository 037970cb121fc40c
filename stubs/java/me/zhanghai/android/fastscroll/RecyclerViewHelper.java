// Stand-in for AndroidFastScroll's RecyclerViewHelper: a RecyclerView's scroll position, touches and scrolls.
package me.zhanghai.android.fastscroll;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The popupTextProvider argument is dropped and never read. AndroidFastScroll's helper uses it to
 * supply the popup text shown while the thumb is dragged.
 */
public class RecyclerViewHelper implements FastScroller.ViewHelper {

    private final RecyclerView view;

    public RecyclerViewHelper(RecyclerView view, PopupTextProvider popupTextProvider) {
        this.view = view;
    }

    /** Runs the listener after each layout of the list. */
    @Override
    public void addOnPreDrawListener(final Runnable onPreDraw) {
        view.addOnLayoutChangeListener((View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) -> onPreDraw.run());
    }

    @Override
    public void addOnScrollChangedListener(final Runnable onScrollChanged) {
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                onScrollChanged.run();
            }
        });
    }

    @Override
    public void addOnTouchEventListener(final Predicate<MotionEvent> onTouchEvent) {
        view.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return onTouchEvent.test(e);
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                onTouchEvent.test(e);
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    @Override
    public int getScrollRange() {
        return Math.max(0, view.computeVerticalScrollRange() - view.computeVerticalScrollExtent());
    }

    @Override
    public int getScrollOffset() {
        return view.computeVerticalScrollOffset();
    }

    @Override
    public void scrollTo(int offset) {
        view.scrollBy(0, offset - getScrollOffset());
    }
}
