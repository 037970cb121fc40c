// Stand-in for AndroidFastScroll's ViewHelperProvider: a view that brings its own helper.
package me.zhanghai.android.fastscroll;

public interface ViewHelperProvider {
    FastScroller.ViewHelper getViewHelper();
}
