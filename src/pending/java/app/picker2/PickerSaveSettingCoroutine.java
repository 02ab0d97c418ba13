/*
 * Saves one boolean setting through SettingsStore.saveSetting, passing a Pair of the given key and
 * the enabled flag. label separates the first call (0), which starts the save, from the resumed
 * call (1) after the save suspended, which only checks obj for a failure.
 */
package app.picker2;

import app.storage.SettingsStore;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.util.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.strings.StringDecoder;

public final class PickerSaveSettingCoroutine extends SuspendLambda implements Function2 {
    public int label;
    public final String key;
    public final boolean enabled;

    public PickerSaveSettingCoroutine(String key, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PickerSaveSettingCoroutine(this.key, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PickerSaveSettingCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                SettingsStore settingsStore = SettingsStore.INSTANCE;
                String name = StringDecoder.decode("");
                // enabled is boxed so it can sit in the Pair next to the key. For example, key
                // "sort" with false becomes Pair("sort", false).
                Boolean enabledValue = this.enabled;
                String key = this.key;
                Pair entry = new Pair(key, enabledValue);
                // label becomes 1 before the call, so a resumption goes straight to case 1 instead
                // of saving again.
                this.label = 1;
                // When saveSetting returns COROUTINE_SUSPENDED, this method returns the same
                // marker. It is later called again with the save's outcome in obj.
                if (settingsStore.saveSetting(name, true, entry, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                CoroutineUtils.throwOnFailure(obj);
                break;
            default:
                String message = StringDecoder.decode("");
                throw new IllegalStateException(message);
        }
        return Unit.INSTANCE;
    }
}
