// Stand-in for AndroidFastScroll's FastScroller: a track and thumb over the list that scroll it.
package me.zhanghai.android.fastscroll;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Consumer;

import app.ads.binding.RefreshTouchHandler;

public class FastScroller {

    /** How far a finger moves before a drag starts. */
    public final int touchSlop;
    public final ViewGroup view;
    public final int thumbHeight;
    public final View trackView;
    public final View thumbView;
    /** True while the list can scroll, so the scroller takes touches. */
    public boolean scrollbarEnabled;
    /** Thumb offset from the top of the track. */
    public int thumbOffset;
    /** Down x and y, last y and the drag's start y. */
    public float downX, downY, lastY, dragStartY;
    /** Thumb offset at the drag's start. */
    public int dragStartThumbOffset;
    /** True while the thumb is dragged. */
    public boolean dragging;

    private final ViewHelper viewHelper;
    private final Rect padding;
    private final AnimationHelper animationHelper;
    private final int thumbWidth;
    private final Runnable autoHideScrollbarRunnable = this::autoHideScrollbar;

    public FastScroller(ViewGroup view, ViewHelper viewHelper, Rect padding, Drawable trackDrawable, Drawable thumbDrawable,
                        Consumer<TextView> popupStyle, AnimationHelper animationHelper) {
        this.view = view;
        this.viewHelper = viewHelper;
        this.padding = padding;
        this.animationHelper = animationHelper;
        float density = view.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        thumbHeight = thumbDrawable != null && thumbDrawable.getIntrinsicHeight() > 0 ? thumbDrawable.getIntrinsicHeight() : (int) (48 * density);
        thumbWidth = thumbDrawable != null && thumbDrawable.getIntrinsicWidth() > 0 ? thumbDrawable.getIntrinsicWidth() : (int) (8 * density);
        trackView = new View(view.getContext());
        trackView.setBackground(trackDrawable);
        trackView.setAlpha(0f);
        thumbView = new View(view.getContext());
        thumbView.setBackground(thumbDrawable);
        thumbView.setAlpha(0f);
        view.getOverlay().add(trackView);
        view.getOverlay().add(thumbView);
        viewHelper.addOnTouchEventListener(new RefreshTouchHandler(this)::handleTouch);
        viewHelper.addOnScrollChangedListener(this::updateScrollbar);
        viewHelper.addOnPreDrawListener(this::updateScrollbar);
    }

    public Rect getPadding() {
        return padding != null ? padding
                : new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Whether x, y (in the list's coordinates) fall on the view. */
    public boolean isInView(View view, float x, float y) {
        int scrollX = this.view.getScrollX();
        int scrollY = this.view.getScrollY();
        return x >= view.getLeft() - scrollX && x < view.getRight() - scrollX
                && y >= view.getTop() - scrollY && y < view.getBottom() - scrollY;
    }

    /** Scrolls the list so that the thumb stands at the offset. */
    public void scrollToThumbOffset(int offset) {
        int free = trackLength() - thumbHeight;
        if (free <= 0) {
            return;
        }
        offset = Math.max(0, Math.min(offset, free));
        viewHelper.scrollTo((int) ((long) viewHelper.getScrollRange() * offset / free));
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
        thumbView.setPressed(dragging);
        if (dragging && view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        showScrollbar(dragging);
    }

    /** Lays the track and thumb out for the list's size and scroll position. */
    private void updateScrollbar() {
        Rect pad = getPadding();
        int range = viewHelper.getScrollRange();
        int free = trackLength() - thumbHeight;
        int offset = range > 0 && free > 0 ? (int) ((long) free * viewHelper.getScrollOffset() / range) : 0;
        scrollbarEnabled = range > 0;
        int right = view.getWidth() - pad.right;
        trackView.layout(right - thumbWidth, pad.top, right, view.getHeight() - pad.bottom);
        thumbView.layout(right - thumbWidth, pad.top + offset, right, pad.top + offset + thumbHeight);
        if (offset != thumbOffset) {
            thumbOffset = offset;
            if (scrollbarEnabled) {
                showScrollbar(dragging);
            }
        }
    }

    /** Shows the track and thumb at once; unless keepShown is set they fade out again after a pause. */
    private void showScrollbar(boolean keepShown) {
        view.removeCallbacks(autoHideScrollbarRunnable);
        animationHelper.showScrollbar(trackView, thumbView);
        if (!keepShown) {
            view.postDelayed(autoHideScrollbarRunnable, animationHelper.getScrollbarAutoHideDelayMillis());
        }
    }

    private void autoHideScrollbar() {
        animationHelper.hideScrollbar(trackView, thumbView);
    }

    private int trackLength() {
        Rect pad = getPadding();
        return view.getHeight() - pad.top - pad.bottom;
    }

    /** The scrolling view as the scroller sees it. */
    public interface ViewHelper {

        void addOnPreDrawListener(Runnable onPreDraw);

        void addOnScrollChangedListener(Runnable onScrollChanged);

        void addOnTouchEventListener(Predicate<MotionEvent> onTouchEvent);

        /** How far the view can scroll, in pixels. */
        int getScrollRange();

        int getScrollOffset();

        void scrollTo(int offset);
    }

    /** Shows and hides the track and thumb. */
    public interface AnimationHelper {

        void showScrollbar(View trackView, View thumbView);

        void hideScrollbar(View trackView, View thumbView);

        int getScrollbarAutoHideDelayMillis();
    }
}
