// Stand-in for the fast scroller library's FastScroller: a track (j) and thumb (k) over the list that scroll it.
package b5;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import app.ads.binding.RefreshTouchHandler;

public class c_2 {

    /** Touch slop: how far a finger moves before a drag starts. */
    public final int b;
    public final ViewGroup c;
    /** Thumb height. */
    public final int i;
    public final View j;
    public final View k;
    /** True while the list can scroll, so the scroller takes touches. */
    public boolean m;
    /** Thumb offset from the top of the track. */
    public int n;
    /** Down x and y, last y and the drag's start y. */
    public float o, p, q, r;
    /** Thumb offset at the drag's start. */
    public int s;
    /** True while the thumb is dragged. */
    public boolean t;

    private final j_2 helper;
    private final Rect padding;
    private final b_2 animation;
    private final int width;

    public c_2(ViewGroup view, j_2 helper, Rect padding, Drawable trackDrawable, Drawable thumbDrawable,
               d_2 popupStyle, b_2 animation) {
        this.c = view;
        this.helper = helper;
        this.padding = padding;
        this.animation = animation;
        float density = view.getResources().getDisplayMetrics().density;
        b = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        i = thumbDrawable != null && thumbDrawable.getIntrinsicHeight() > 0 ? thumbDrawable.getIntrinsicHeight() : (int) (48 * density);
        width = thumbDrawable != null && thumbDrawable.getIntrinsicWidth() > 0 ? thumbDrawable.getIntrinsicWidth() : (int) (8 * density);
        j = new View(view.getContext());
        j.setBackground(trackDrawable);
        j.setAlpha(0f);
        k = new View(view.getContext());
        k.setBackground(thumbDrawable);
        k.setAlpha(0f);
        view.getOverlay().add(j);
        view.getOverlay().add(k);
        helper.a(this, new RefreshTouchHandler(this));
    }

    public Rect a() {
        return padding != null ? padding
                : new Rect(c.getPaddingLeft(), c.getPaddingTop(), c.getPaddingRight(), c.getPaddingBottom());
    }

    /** Whether x, y (in the list's coordinates) fall on the view. */
    public boolean e(View view, float x, float y) {
        int scrollX = c.getScrollX();
        int scrollY = c.getScrollY();
        return x >= view.getLeft() - scrollX && x < view.getRight() - scrollX
                && y >= view.getTop() - scrollY && y < view.getBottom() - scrollY;
    }

    /** Scrolls the list so that the thumb stands at the offset. */
    public void i(int offset) {
        int free = trackLength() - i;
        if (free <= 0) {
            return;
        }
        offset = Math.max(0, Math.min(offset, free));
        helper.d((int) ((long) helper.b() * offset / free));
    }

    public void j(boolean dragging) {
        t = dragging;
        k.setPressed(dragging);
        if (dragging && c.getParent() != null) {
            c.getParent().requestDisallowInterceptTouchEvent(true);
        }
        animation.a(dragging, j, k);
    }

    /** Lays the track and thumb out for the list's size and scroll position. */
    public void h() {
        Rect pad = a();
        int range = helper.b();
        int free = trackLength() - i;
        int offset = range > 0 && free > 0 ? (int) ((long) free * helper.c() / range) : 0;
        m = range > 0;
        int right = c.getWidth() - pad.right;
        j.layout(right - width, pad.top, right, c.getHeight() - pad.bottom);
        k.layout(right - width, pad.top + offset, right, pad.top + offset + i);
        if (offset != n) {
            n = offset;
            if (m) {
                animation.a(t, j, k);
            }
        }
    }

    private int trackLength() {
        Rect pad = a();
        return c.getHeight() - pad.top - pad.bottom;
    }
}
