/*
 * Binds one thumbnail cell. It marks the cell selected when its position is in the shared
 * selectedPages list. It cancels any earlier thumbnail load for the holder and launches a new
 * ThumbnailDisplayCoroutine on the holder's scope. It then installs a ThumbnailClickListener that
 * toggles the selection. The body has no suspension point, so it runs to the end in a single call.
 * The same selectedPages list goes to the click listener, so taps and later binds all read and
 * change one set of selections.
 */
package app.thumbnail;

import android.graphics.Point;
import android.view.View;

import app.binding.ItemBinding;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.util.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.util.List;

public final class ThumbnailBindCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThumbnailViewHolder holder;
    public final List selectedPages;
    public final int position;
    public final Point size;
    public final Function2 onPageSelectionChanged;
    public final int adapterPosition;

    public ThumbnailBindCoroutine(ThumbnailViewHolder thumbnailViewHolder, List list, int i, Point point, Function2 function2, int adapterPosition, Continuation continuation) {
        super(2, continuation);
        this.holder = thumbnailViewHolder;
        this.selectedPages = list;
        this.position = i;
        this.size = point;
        this.onPageSelectionChanged = function2;
        this.adapterPosition = adapterPosition;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThumbnailBindCoroutine(this.holder, this.selectedPages, this.position, this.size, this.onPageSelectionChanged, this.adapterPosition, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh instance for the given scope and runs its body directly; the body never
        // suspends, so its result is dropped and Unit is returned.
        ThumbnailBindCoroutine coroutine = (ThumbnailBindCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        int position;
        // The position is boxed to match the Integer values the click listener adds. For example,
        // position 3 counts as selected when the list holds 3.
        boolean contains = this.selectedPages.contains(new Integer(position = this.position));
        ThumbnailViewHolder thumbnailViewHolder = this.holder;
        ItemBinding binding = thumbnailViewHolder.binding;
        binding.getContainer().setSelected(contains);
        binding.selectionIndicator.setSelected(contains);
        // The holder's previous load is cancelled first. Otherwise a recycled holder could have an
        // older page's display job keep writing into the same image view and bitmap.
        Job job = thumbnailViewHolder.loadJob;
        if (job != null) {
            CoroutineUtils.cancelJob(job);
        }
        ThumbnailDisplayCoroutine thumbnailDisplayCoroutine = new ThumbnailDisplayCoroutine(position, this.size, thumbnailViewHolder, null);
        // The new job is stored back on the holder so that the next bind of this holder can cancel
        // it.
        thumbnailViewHolder.loadJob = CoroutineUtils.launchCoroutine(thumbnailViewHolder.scope, null, thumbnailDisplayCoroutine, 3);
        View containerView = thumbnailViewHolder.binding.container;
        containerView.setOnClickListener(new ThumbnailClickListener(this.selectedPages, this.position, this.holder, this.onPageSelectionChanged, this.adapterPosition));
        return Unit.INSTANCE;
    }
}
