/*
 * Runs a suspend lambda that sets the view model's current navigation id to the home tab's menu
 * id, unless currentItem already equals the home tab id. It never suspends and finishes in one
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
 * The toolbar's back button: from any page other than home, selects the home tab again.
 */
public final class TabPrimaryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainViewModel viewModel;
    /**
     * This holds a tab id, compared with MainBottomTab tab ids, and is not a menu id.
     */
    public final int currentItem;

    public TabPrimaryCoroutine(MainViewModel viewModel, int currentItem, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.currentItem = currentItem;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TabPrimaryCoroutine(viewModel, currentItem, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each call creates a fresh instance bound to the given continuation, then runs its body.
        return ((TabPrimaryCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        // When home is already the current tab, currentNavId is not set, so observers receive no
        // new value.
        if (currentItem != MainBottomTab.HOME.getTabId()) {
            viewModel.getCurrentNavId().setValue(MainBottomTab.HOME.getMenuId());
        }
        return Unit.INSTANCE;
    }
}
