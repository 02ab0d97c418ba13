package app.browse;

import app.support.Analytics;
import app.util.CoroutineUtils;
import app.zenvenia.DatabaseHolder;
import app.documents.AppComponent;
import app.storage.FileUtils;
import storage.ScanStorageJob;
import app.strings.StringDecoder;
import com.rennelio.all.core.AllRenneLio;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;

public final class SyncItemsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Iterator iterator;
    public int state;
    public final List items;
    public final DocumentFragment owner;

    public SyncItemsJob(List items, DocumentFragment owner, Continuation completion) {
        super(2, completion);
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SyncItemsJob(items, owner, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SyncItemsJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Iterator iterator;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        List items = this.items;
        if (state == 0) {
            CoroutineUtils.throwOnFailure(result);
            FileUtils fileUtils = FileUtils.instance;
            this.state = 1;
            fileUtils.getClass();
            Object scanned = CoroutineUtils.withContext(this, Dispatchers.getIO(), new ScanStorageJob(items, fileUtils, null));
            if (scanned == suspended) {
                return suspended;
            }
            iterator = ((Iterable) (List) scanned).iterator();
        } else if (state == 1) {
            CoroutineUtils.throwOnFailure(result);
            iterator = ((Iterable) (List) result).iterator();
        } else if (state == 2) {
            iterator = this.iterator;
            CoroutineUtils.throwOnFailure(result);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        while (iterator.hasNext()) {
            String path = (String) iterator.next();
            DatabaseHolder holder = DatabaseHolder.instance;
            this.iterator = iterator;
            this.state = 2;
            if (holder.saveFile(path, this) == suspended) {
                return suspended;
            }
        }
        AllRenneLio.Companion.getClass();
        AppComponent component = Analytics.appComponent();
        int id = DocumentFragment.ID;
        component.removeItems(owner.viewModel().documentId, items);
        Analytics.appComponent().sync();
        return Unit.INSTANCE;
    }
}
