/*
 * One click listener serves both category rows and match buttons. Each constructor records the
 * owning adapter, the item and a type tag, and onClick uses the tag to cast them back and route
 * the tap. Type 0 calls CategoryActivity.onCategoryClick with id and slug; type 1 calls
 * SubCategoryActivity.onMatchClick with both team names and logos.
 */
package app.adapter2;

import android.view.View;

import model.CategoryItem;
import model.MatchItem;

public final class RowClickListener implements View.OnClickListener
{

    // 0 for a category row, any other value for a match row
    public final int type;

    public final Object data;
    public final Object owner;

    public RowClickListener(CategoryAdapter adapter, CategoryItem item)
    {
        type = 0;
        owner = adapter;
        data = item;
    }

    public RowClickListener(SubCategoryAdapter adapter, MatchItem item)
    {
        type = 1;
        owner = adapter;
        data = item;
    }

    @Override
    public void onClick(View v)
    {
        switch (type)
        {
            case 0:
                CategoryItem categoryItem = (CategoryItem) data;
                CategoryAdapter categoryAdapter = (CategoryAdapter) owner;
                categoryAdapter.activity.onCategoryClick(categoryItem.id, categoryItem.slug);
                break;
            // Every nonzero type lands here, so data must be a MatchItem and owner a
            // SubCategoryAdapter.
            default:
                MatchItem matchItem = (MatchItem) data;
                SubCategoryAdapter subCategoryAdapter = (SubCategoryAdapter) owner;
                subCategoryAdapter.activity.onMatchClick(
                        matchItem.team1Name,
                        matchItem.team2Name,
                        matchItem.team1Logo,
                        matchItem.team2Logo
                );
                break;
        }
    }

}
