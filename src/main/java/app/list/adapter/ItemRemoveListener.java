package app.list.adapter;

import android.view.View;

import app.mime.DocumentItem;

/** A row's remove button: takes its file out of the list and tells the screen through the adapter's menuListener. */
public final class ItemRemoveListener implements View.OnClickListener {

    public final PageAdapter adapter;
    public final DocumentItem item;

    public ItemRemoveListener(PageAdapter adapter, DocumentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        int position = adapter.items.indexOf(item);
        if (position < 0) {
            return;
        }
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
        if (adapter.menuListener != null) {
            adapter.menuListener.invoke();
        }
    }
}
