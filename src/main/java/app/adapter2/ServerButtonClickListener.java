package app.adapter2;

import android.view.View;

import java.util.Objects;

import model.ServerItem;

/**
 * Behaves like ServerRowClickListener: it rejects a null item, then calls onServerClick with no
 * row data.
 */
public final class ServerButtonClickListener implements View.OnClickListener
{

    public final ServerAdapter adapter;
    public final ServerItem item;

    public ServerButtonClickListener(ServerAdapter adapter, ServerItem item)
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
