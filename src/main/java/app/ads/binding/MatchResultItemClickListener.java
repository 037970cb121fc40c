package app.ads.binding;

import android.view.View;

import app.touch.RecyclerTouchListener;

/**
 * A tap on a result row opens that match's detail screen.
 */
public final class MatchResultItemClickListener implements RecyclerTouchListener.ClickListener {
    public final MatchResultFragment fragment;

    public MatchResultItemClickListener(MatchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, int position) {
        fragment.openMatchDetail(fragment.requireActivity(), position);
    }
}
