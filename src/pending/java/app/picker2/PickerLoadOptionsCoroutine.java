/*
 * Loads the stored option list from SettingsStore, filters it by the view model's direction, sorts
 * copies of the remaining items and shows them in the picker page. label is 0 on the first call
 * and 1 when resumed after loadOptions suspended; on both paths obj ends up holding the loaded
 * list. When the list is null, nothing on screen changes. When filtering leaves nothing, the list
 * is hidden and the empty view is shown.
 */
package app.picker2;

import com.rennelio.all.ui.select.singleselect.SingleOptionPickerPage;

import app.binding.ListBinding;
import app.dispatch.CoroutineOperation;
import app.files.util.AppHelpers;
import app.mime.DocumentItem;
import app.sort.SortComparator;
import app.storage.SettingsStore;

import collections.CollectionUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.util.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PickerLoadOptionsCoroutine extends SuspendLambda implements Function2 {
    public int label;
    public final SingleOptionPickerPage page;

    public PickerLoadOptionsCoroutine(SingleOptionPickerPage singleOptionPickerPage, Continuation continuation) {
        super(2, continuation);
        this.page = singleOptionPickerPage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PickerLoadOptionsCoroutine(this.page, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PickerLoadOptionsCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                SettingsStore settingsStore = SettingsStore.INSTANCE;
                String key = StringDecoder.decode("");
                // label is set before the call, so a resumption skips the load and uses obj as the
                // result.
                this.label = 1;
                obj = settingsStore.loadOptions(key, this);
                if (obj == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                CoroutineUtils.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        List options = (List) obj;
        if (options != null) {
            ArrayList filtered = new ArrayList<>();
            Iterator iterator = options.iterator();
            SingleOptionPickerPage singleOptionPickerPage;
            while (true) {
                boolean hasNext = iterator.hasNext();
                singleOptionPickerPage = this.page;
                if (!hasNext) {
                    break;
                }
                DocumentItem option = (DocumentItem) iterator.next();
                int classInit = SingleOptionPickerPage.classInit;
                // direction 2 keeps only flagged options, direction 1 only unflagged ones
                if (singleOptionPickerPage.getViewModel().direction == 2 ? !option.flagged : singleOptionPickerPage.getViewModel().direction == 1 && option.flagged) {
                    continue;
                }
                // Any direction other than 1 or 2 lets every option reach this add. The add stores
                // the result of DocumentItem.copy for the option rather than the option itself.
                filtered.add(DocumentItem.copy(option));
            }
            CoroutineOperation coroutineOperation = CoroutineOperation.SIZE_COMPARATOR;
            // The filtered list is sorted in place with a SortComparator built from
            // SIZE_COMPARATOR and 11, before it is handed to the adapter.
            CollectionUtils.sortWith(filtered, new SortComparator(coroutineOperation, 11));
            singleOptionPickerPage.adapter.setItems(filtered);
            // z is true when no option survived. visibilityOf gets !z for the list and z for the
            // empty view, so the two views receive opposite flags.
            boolean z = filtered.isEmpty();
            ListBinding listBinding = (ListBinding) singleOptionPickerPage.getBinding();
            int visibility = AppHelpers.visibilityOf(!z);
            listBinding.recyclerView.setVisibility(visibility);
            ((ListBinding) singleOptionPickerPage.getBinding()).header.emptyView.setVisibility(AppHelpers.visibilityOf(z));
        }
        return Unit.INSTANCE;
    }
}
