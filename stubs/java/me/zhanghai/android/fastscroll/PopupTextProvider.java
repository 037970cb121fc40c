// Stand-in for AndroidFastScroll's PopupTextProvider: the text of the popup shown while dragging.
package me.zhanghai.android.fastscroll;

import android.view.View;

public interface PopupTextProvider {
    CharSequence getPopupText(View view, int position);
}
