// Stand-in for the fast scroller library's animation helper: shows the scrollbar, fades it out after a pause.
package b5;

import android.view.View;

public class b_2 {

    private final View view;
    private View[] shown = new View[0];
    private final Runnable hide = () -> {
        for (View v : shown) {
            v.animate().alpha(0f).setDuration(200);
        }
    };

    public b_2(View view) {
        this.view = view;
    }

    /** Shows the views at once; unless keep is set they fade out again after 1.5 seconds. */
    public void a(boolean keep, View... views) {
        shown = views;
        view.removeCallbacks(hide);
        for (View v : views) {
            v.animate().cancel();
            v.setAlpha(1f);
        }
        if (!keep) {
            view.postDelayed(hide, 1500);
        }
    }
}
