package app.list.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r0_2;
import androidx.recyclerview.widget.r1_2;

import app.binding.ItemPageBinding;

import app.strings.StringDecoder;

import app.files.util.AppHelpers;
import app.files.util.FormatUtils;

import app.functions.Action;
import kotlin.jvm.functions.Function1;

import app.mime.DocumentItem;
import app.mime.MimeTypes;

import java.util.ArrayList;
import java.util.List;

public final class PageAdapter extends r0_2 {
    
    public List items = new ArrayList();
    public Action menuListener;
    public Function1 listener;
    
    static {
        StringDecoder.decode("");
    }
    
    @Override
    public r1_2 h(RecyclerView parent) {
        ItemPageBinding binding = ItemPageBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ItemHolder(
                this,
                binding
        );
    }
    
    @Override
    public void f(r1_2 vh, int position) {
        ItemHolder holder = (ItemHolder) vh;
        DocumentItem item = (DocumentItem) items.get(position);
        ItemPageBinding binding = holder.binding;
        binding.title.setText(item.name);
        binding.details.setText(
                FormatUtils.formatDate(item.date) +
                        StringDecoder.decode("") +
                        FormatUtils.formatFileSize(item.size)
        );
        int resId = MimeTypes.INSTANCE.getIconRes(
                MimeTypes.INSTANCE.getFileType(item.mimeType)
        );
        binding.icon.setImageResource(resId);
        binding.menuButton.setImageResource(2131231832);
        binding.menuButton.setVisibility(View.VISIBLE);
        binding.menuButton.setOnClickListener(new com.anythink.debug.adapter.a_2(6, holder.adapter, item));
        int visibility = AppHelpers.visibilityOf(item.showBadge);
        binding.badge.setVisibility(visibility);
        binding.dragHandle.setVisibility(View.VISIBLE);
        binding.dragHandle.setOnTouchListener(
                new ItemTouchListener(holder.adapter, holder)
        );
    }
    
    @Override
    public int a() {
        return items.size();
    }
    
}
