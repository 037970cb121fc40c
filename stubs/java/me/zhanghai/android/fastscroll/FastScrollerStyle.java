// Stand-in for the fast scroller library's style constants: DEFAULT is the default style.
package me.zhanghai.android.fastscroll;

public final class FastScrollerStyle {
    public static final int DEFAULT = 0;
}
