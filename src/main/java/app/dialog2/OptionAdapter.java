/*
 * Single-choice list adapter that shows an array of OptionItem rows. The row whose id matches the
 * selected item gets a check icon, bold text and the selected state. onCreateViewHolder inflates
 * the row layout and wraps its two child views in ItemBinding. onBindViewHolder styles each row
 * and attaches an OptionClickListener that holds this adapter and the holder, and getSelectedItem
 * reports the current choice.
 */
package app.dialog2;

import androidx.viewbinding.ViewBindings;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import app.binding.ItemBinding;

import kotlin.collections.ArraysKt;

import com.rennelio.all.R;

import app.strings.StringDecoder;

public final class OptionAdapter extends RecyclerView.Adapter {
    public final OptionItem[] items;
    public int selectedIndex;
    public OptionItem selected;

    public OptionAdapter(OptionItem[] items, OptionItem selected) {
        this.items = items;
        this.selected = selected;
        // indexOf compares with equals and gives -1 when selected is not in items; rows are still
        // highlighted by id comparison in onBindViewHolder.
        selectedIndex = ArraysKt.indexOf(items, selected);
    }

    @Override
    public final int getItemCount() {
        return this.items.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder r1_2, int i) {
        ItemViewHolder viewHolder = (ItemViewHolder) r1_2;
        OptionItem selected = this.selected;
        // The item is taken from the holder's binding position rather than the position argument.
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        OptionItem onAdapterPosition = this.items[bindingAdapterPosition];
        ItemBinding binding = viewHolder.binding;
        ((AppCompatTextView) binding.label).setText(onAdapterPosition.label);
        // Matching is by id, not identity, so an item with the same id from another array still
        // counts as selected; for example, selected.id 3 highlights whichever row has id 3.
        boolean isCurrentSelected = selected.id == onAdapterPosition.id;
        AppCompatTextView appCompatTextView = (AppCompatTextView) binding.label;
        appCompatTextView.setSelected(isCurrentSelected);
        binding.checkIcon.setVisibility(!isCurrentSelected ? View.GONE : View.VISIBLE);
        appCompatTextView.setTypeface(isCurrentSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // A new listener is set on every bind, so a click refers to the holder now showing this
        // row.
        viewHolder.itemView.setOnClickListener(new OptionClickListener(this, viewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_list_1, recyclerView, false);
        // i records the id being looked up, so the exception below names whichever child view was
        // missing.
        int i = R.id.imageView6;
        AppCompatImageView imageView6 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.imageView6);
        if (imageView6 != null) {
            i = R.id.textView42;
            AppCompatTextView textView42 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.textView42);
            if (textView42 != null) {
                return new ItemViewHolder(new ItemBinding((ConstraintLayout) inflate, imageView6, textView42, 1));
            }
        }
        // Reached when either child view is absent from the inflated layout; the message ends with
        // that view's resource name.
        throw new NullPointerException(StringDecoder.decode("").concat(inflate.getResources().getResourceName(i)));
    }

    public final OptionItem getSelectedItem() {
        return selected;
    }
}
