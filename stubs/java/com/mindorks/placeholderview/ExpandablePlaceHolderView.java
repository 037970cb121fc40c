// Stand-in for placeholderview's ExpandablePlaceHolderView: a scrolling vertical list of the items added by addView(item),
// each shown in the TextView of its class's @Layout; removeAllViews() empties the list.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;

public class ExpandablePlaceHolderView extends ScrollView {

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

    /** Removes every item's row. */
    @Override
    public void removeAllViews() {
        list.removeAllViews();
    }

    /** Adds a row showing the item's text in its class's layout. */
    public <T> ExpandablePlaceHolderView addView(T viewResolver) {
        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(viewResolver.getClass().getAnnotation(Layout.class).value(), list, false);
        view.setText(String.valueOf(viewResolver));
        list.addView(view);
        return this;
    }
}
