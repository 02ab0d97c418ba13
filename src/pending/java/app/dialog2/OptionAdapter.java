package app.dialog2;

import androidx.viewbinding.ViewBindings;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r0_2;
import androidx.recyclerview.widget.r1_2;

import app.binding.ItemBinding;

import arrays.ArrayHelpers;

import com.rennelio.all.R;

import app.strings.StringDecoder;

public final class OptionAdapter extends r0_2 {
    public final OptionItem[] items;
    public int selectedIndex;
    public OptionItem selected;

    public OptionAdapter(OptionItem[] items, OptionItem selected) {
        this.items = items;
        this.selected = selected;
        selectedIndex = ArrayHelpers.indexOf(items, selected);
    }

    @Override
    public final int a() {
        return this.items.length;
    }

    @Override
    public final void f(r1_2 r1_2, int i) {
        ItemViewHolder viewHolder = (ItemViewHolder) r1_2;
        OptionItem selected = this.selected;
        int bindingAdapterPosition = viewHolder.c();
        OptionItem onAdapterPosition = this.items[bindingAdapterPosition];
        ItemBinding binding = viewHolder.binding;
        ((AppCompatTextView) binding.label).setText(onAdapterPosition.label);
        boolean isCurrentSelected = selected.id == onAdapterPosition.id;
        AppCompatTextView appCompatTextView = (AppCompatTextView) binding.label;
        appCompatTextView.setSelected(isCurrentSelected);
        binding.checkIcon.setVisibility(!isCurrentSelected ? View.GONE : View.VISIBLE);
        appCompatTextView.setTypeface(isCurrentSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        viewHolder.a.setOnClickListener(new com.anythink.debug.adapter.a_2(5, this, viewHolder));
    }

    @Override
    public final r1_2 h(RecyclerView recyclerView) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_list_1, recyclerView, false);
        int i = R.id.imageView6;
        AppCompatImageView imageView6 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.imageView6);
        if (imageView6 != null) {
            i = R.id.textView42;
            AppCompatTextView textView42 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.textView42);
            if (textView42 != null) {
                return new ItemViewHolder(new ItemBinding((ConstraintLayout) inflate, imageView6, textView42, 1));
            }
        }
        throw new NullPointerException(StringDecoder.decode("").concat(inflate.getResources().getResourceName(i)));
    }
}
