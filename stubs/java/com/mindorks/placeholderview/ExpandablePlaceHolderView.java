// Stand-in for placeholderview's ExpandablePlaceHolderView: a scrolling vertical list of the items added by c.a(item).
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ExpandablePlaceHolderView extends ScrollView {

    public final Items c = new Items();
    private final LinearLayout list;

    public ExpandablePlaceHolderView(Context context) {
        this(context, null);
    }

    public ExpandablePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final class Items {

        /** Adds a row showing the item's text. */
        public void a(Object item) {
            TextView view = new TextView(getContext());
            view.setText(String.valueOf(item));
            list.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
