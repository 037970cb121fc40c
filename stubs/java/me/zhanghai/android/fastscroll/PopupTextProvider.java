// Stand-in for AndroidFastScroll's PopupTextProvider: the text of the popup shown while dragging.
package me.zhanghai.android.fastscroll;

public interface PopupTextProvider {
}
