/*
 * On a tap, rejects a null item with NullPointerException, then calls the adapter's
 * ServerActivity.onServerClick without passing any of the item's fields.
 */
package app.adapter2;

import android.view.View;

import java.util.Objects;

import model.ServerItem;

public final class ServerRowClickListener implements View.OnClickListener
{

    public final ServerItem item;
    public final ServerAdapter adapter;

    public ServerRowClickListener(ServerAdapter adapter, ServerItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        Objects.requireNonNull(item);
        adapter.activity.onServerClick();
    }

}
