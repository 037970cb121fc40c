// Stand-in for the fast scroller library's view-helper provider: a view that brings its own helper.
package b5;

public interface l_2 {
    j_2 a();
}
