/*
 * Runs a suspend lambda that sets the view model's current navigation id to the tools tab's menu
 * id, unless currentItem already equals the tools tab id. It never suspends and finishes in one
 * step.
 */
package app.main.actions;

import com.rennelio.all.ui.main.MainBottomTab;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util.CoroutineUtils;

/**
 * The toolbar's more button: selects the tools tab, unless it is the page already shown.
 */
public final class TabSecondaryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainViewModel viewModel;
    /**
     * This holds a tab id, compared with MainBottomTab tab ids, and is not a menu id.
     */
    public final int currentItem;

    public TabSecondaryCoroutine(MainViewModel viewModel, int currentItem, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.currentItem = currentItem;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TabSecondaryCoroutine(viewModel, currentItem, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each call creates a fresh instance bound to the given continuation, then runs its body.
        return ((TabSecondaryCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        // When tools is already the current tab, currentNavId is not set, so observers receive no
        // new value.
        if (currentItem != MainBottomTab.TOOLS.getTabId()) {
            viewModel.getCurrentNavId().setValue(MainBottomTab.TOOLS.getMenuId());
        }
        return Unit.INSTANCE;
    }
}
