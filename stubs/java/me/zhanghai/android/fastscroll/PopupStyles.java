// Stand-in for AndroidFastScroll's PopupStyles: DEFAULT is the default popup style.
package me.zhanghai.android.fastscroll;

import android.widget.TextView;

import androidx.core.util.Consumer;

public class PopupStyles {

    public static Consumer<TextView> DEFAULT = textView -> {
    };

    private PopupStyles() {
    }
}
