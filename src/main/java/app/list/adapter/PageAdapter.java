/*
 * Shows the list of documents: each row is created as an ItemHolder over an inflated
 * ItemPageBinding and then filled from the DocumentItem at its position. Binding sets the name, a
 * date-and-size line, a type icon and the badge, and wires the row's menu button to an
 * ItemRemoveListener and its drag handle to an ItemTouchListener, both holding this adapter. The
 * public items list is read by position here and reordered in place by PageDragCallback, and
 * listener is the callback that ItemTouchListener calls on a handle press.
 */
package app.list.adapter;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemPageBinding;

import app.strings.StringDecoder;

import app.files.util.AppHelpers;
import app.files.util.FormatUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.mime.DocumentItem;
import app.mime.MimeTypes;

import java.util.ArrayList;
import java.util.List;

public final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * Raw list whose entries must be DocumentItem objects, because onBindViewHolder casts each
     * one; getItemCount reports its size.
     */
    public List items = new ArrayList();
    public Function0 menuListener;
    public Function1 listener;
    
    static {
        StringDecoder.decode("");
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPageBinding binding = ItemPageBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ItemHolder(
                this,
                binding
        );
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ItemHolder holder = (ItemHolder) vh;
        DocumentItem item = (DocumentItem) items.get(position);
        ItemPageBinding binding = holder.binding;
        binding.title.setText(item.name);
        // The details line joins the formatted date, the StringDecoder result and the formatted
        // size, in that order.
        binding.details.setText(
                FormatUtils.INSTANCE.formatDate(item.date) +
                        StringDecoder.decode("") +
                        FormatUtils.INSTANCE.formatFileSize(item.size)
        );
        // The icon is found in two steps: the MIME type is mapped to a file type, then the file
        // type to a drawable resource.
        int resId = MimeTypes.INSTANCE.getIconRes(
                MimeTypes.INSTANCE.getFileType(item.mimeType)
        );
        binding.icon.setImageResource(resId);
        binding.menuButton.setImageResource(2131231832);
        binding.menuButton.setVisibility(View.VISIBLE);
        // Listeners are set on every bind because holders are reused; each new listener captures
        // this row's item or holder, so a recycled row never acts on the item it showed before.
        binding.menuButton.setOnClickListener(new ItemRemoveListener(holder.adapter, item));
        int visibility = AppHelpers.visibilityOf(item.getShowBadge());
        binding.badge.setVisibility(visibility);
        binding.dragHandle.setVisibility(View.VISIBLE);
        binding.dragHandle.setOnTouchListener(
                new ItemTouchListener(holder.adapter, holder)
        );
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
}
