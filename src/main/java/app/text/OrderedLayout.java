/*
 * Subtitle cue carrying an extra integer order for sorting; every other argument is passed
 * unchanged to the ExoPlayer Cue constructor.
 */
package app.text;

import android.text.Layout;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.text.Cue;

public final class OrderedLayout extends Cue implements Comparable {

    public final int order;

    public OrderedLayout(CharSequence text, Layout.Alignment textAlignment, float line, int lineType, int lineAnchor, float position, int positionAnchor, float size, boolean windowColorSet, int windowColor, int order) {
        super(text, textAlignment, line, lineType, lineAnchor, position, positionAnchor, size, windowColorSet, windowColor);
        this.order = order;
    }

    // Higher order values sort first.
    @Override
    public int compareTo(@NonNull Object o) {
        // Comparing with any object that is not an OrderedLayout throws ClassCastException.
        final int otherOrder = ((OrderedLayout) o).order;
        int result;
        // Example: this.order 5 against another order of 2 gives -1, so this cue sorts first;
        // comparing rather than subtracting avoids int overflow.
        if (otherOrder < this.order) {
            result = -1;
        } else if (otherOrder > this.order) {
            result = 1;
        } else {
            result = 0;
        }

        return result;
    }
}
