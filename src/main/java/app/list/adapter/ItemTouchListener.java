/*
 * Touch listener that PageAdapter puts on each row's drag handle: on the first press (ACTION_DOWN)
 * it passes that row's holder to the adapter's listener, if one is set, and ignores moves,
 * releases and null events.
 */
package app.list.adapter;

import android.view.MotionEvent;
import android.view.View;

public final class ItemTouchListener implements View.OnTouchListener {
    
    public final PageAdapter adapter;
    public final ItemHolder holder;
    
    public ItemTouchListener(PageAdapter adapter, ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean b = event != null && event.getAction() == MotionEvent.ACTION_DOWN;
        if (b && adapter.listener != null) {
            adapter.listener.invoke(
                    holder
            );
        }
        // Returning false leaves the event unconsumed, so the handle view still gets its own touch
        // handling after the listener has been told.
        return false;
    }
}
