// Stand-in for AndroidFastScroll's Predicate: the scroller's touch listener.
package me.zhanghai.android.fastscroll;

public interface Predicate<T> {
    boolean test(T t);
}
