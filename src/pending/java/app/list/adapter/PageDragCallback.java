package app.list.adapter;

import androidx.recyclerview.widget.a0_2;

public final class PageDragCallback extends a0_2 {
    
}
