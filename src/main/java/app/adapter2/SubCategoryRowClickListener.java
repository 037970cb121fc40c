/*
 * On a tap, passes the bound match's two team names and two logos to the adapter's
 * SubCategoryActivity.onMatchClick, the same call RowClickListener makes for its type 1.
 */
package app.adapter2;

import android.view.View;

import model.MatchItem;

public final class SubCategoryRowClickListener implements View.OnClickListener
{

    public final MatchItem item;
    public final SubCategoryAdapter adapter;

    public SubCategoryRowClickListener(SubCategoryAdapter adapter, MatchItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        adapter.activity.onMatchClick(item.team1Name, item.team2Name, item.team1Logo, item.team2Logo);
    }

}
