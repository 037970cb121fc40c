/*
 * When the action button is tapped, sends the bound item's id and slug to the adapter's activity
 * through onCategoryClick, the same call RowClickListener makes for category rows.
 */
package app.adapter2;

import android.view.View;

import model.CategoryItem;

public final class CategoryButtonClickListener implements View.OnClickListener
{

    public final CategoryItem item;
    public final CategoryAdapter adapter;

    public CategoryButtonClickListener(CategoryAdapter adapter, CategoryItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        adapter.activity.onCategoryClick(item.id, item.slug);
    }

}
