// Stand-in for placeholderview's ExpandablePlaceHolderView: a scrolling vertical list of the items added by c.a(item).
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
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

        /** Adds a row: an item that is a View as it is, any other item as its text. */
        public void a(Object item) {
            View view;
            if (item instanceof View) {
                view = (View) item;
            } else {
                TextView text = new TextView(getContext());
                text.setText(String.valueOf(item));
                view = text;
            }
            list.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
