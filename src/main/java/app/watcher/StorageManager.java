/*
 * Keeps shared storage state: a lazily built coroutine scope, the current log listener behind a
 * forwarding wrapper, a pending observer list and a started flag. Class initialization sets
 * storagePath and the cache lock; launchCleanup starts a StorageJob in the scope.
 */
package app.watcher;

import android.os.Environment;

import ads.nativead.StartupTask;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import locks.Lock;

import app.strings.StringDecoder;

import kotlin.LazyKt;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

import logging.LogListener;

import kotlin.Lazy;

public final class StorageManager {
    public static final Lock cacheLock;
    public static final StorageManager shared;
    public static String storagePath;
    public LogListener listener;
    /**
     * The scope is built by StartupTask.SCOPE_RESULT on the first getValue call.
     */
    public final Lazy ioScope = LazyKt.lazy(StartupTask.SCOPE_RESULT);
    public final ForwardingListener forwarder = new ForwardingListener(this);
    public final ArrayList<app.observer.ChangeObserver> pending = new ArrayList<>();
    public final AtomicBoolean started = new AtomicBoolean(false);

    static {
        StringDecoder.decode("oZK1e6i01bbJy8vJnbjl");
        storagePath = StringDecoder.decode("v8Pbug==");
        cacheLock = new Lock();
        shared = SingletonHolder.instance;
        // This later assignment decides the path: the absolute path of external storage.
        storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public final void launchCleanup() {
        // Each call launches a new StorageJob; the first call also builds the scope.
        CoroutineUtils.launch((CoroutineScope) ioScope.getValue(), null, new StorageJob(this, null), 3);
    }
}
