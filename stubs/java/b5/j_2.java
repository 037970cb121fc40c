// Stand-in for the fast scroller library's RecyclerView helper: scroll position, touches and scrolls.
package b5;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.binding.RefreshTouchHandler;

public class j_2 {

    private final RecyclerView view;

    public j_2(RecyclerView view, Object popupTextProvider) {
        this.view = view;
    }

    /** How far the list can scroll, in pixels. */
    public int b() {
        return Math.max(0, view.computeVerticalScrollRange() - view.computeVerticalScrollExtent());
    }

    public int c() {
        return view.computeVerticalScrollOffset();
    }

    public void d(int offset) {
        view.scrollBy(0, offset - c());
    }

    public void a(final c_2 scroller, final RefreshTouchHandler touchHandler) {
        view.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return touchHandler.handleTouch(e);
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                touchHandler.handleTouch(e);
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scroller.h();
            }
        });
        view.addOnLayoutChangeListener((View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) -> scroller.h());
    }
}
