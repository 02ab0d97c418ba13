package app.popup;

import android.content.Context;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import androidx.core.view.MenuProvider;
import app.strings.StringDecoder;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;

public class PopupRepository {

    public final Object db;
    public Object cache;
    public Object listeners;

    public final Object queryRange(int kind, long start, long end, Continuation continuation) throws Exception {
        StringDecoder.decode("");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 3);
        query.bindLong(1, kind);
        query.bindLong(2, start);
        query.bindLong(3, end);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute((RoomDatabase) this.db, false, signal, new PopupQueryCallable(this, query, 0), continuation);
    }

    public final Object queryBetween(long start, long end, Continuation continuation) throws Exception {
        StringDecoder.decode("");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 2);
        query.bindLong(1, start);
        query.bindLong(2, end);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute((RoomDatabase) this.db, false, signal, new PopupQueryCallable(this, query, 1), continuation);
    }

    public final boolean dispatchItemSelected(MenuItem item) {

        for (MenuProvider mp : (CopyOnWriteArrayList<MenuProvider>) listeners) {
            if (mp.onMenuItemSelected(item)) return true;
        }
        return false;
    }

    public final Object queryLatest(int kind, long start, long end, Continuation continuation) throws Exception {
        StringDecoder.decode("");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 3);
        query.bindLong(1, kind);
        query.bindLong(2, start);
        query.bindLong(3, end);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute((RoomDatabase) this.db, false, signal, new PopupQueryCallable(this, query, 2), continuation);
    }

    public PopupRepository(Object obj, Object obj2, Object obj3) {
        this.db = obj;
        this.listeners = obj2;
        this.cache = obj3;
    }

    public PopupRepository(Object recordsRepo, Object recordsRepoWithETag, Object appSettingsManager, int unused) {
        this.cache = recordsRepo;
        this.db = recordsRepoWithETag;
        this.listeners = appSettingsManager;
    }

    public PopupRepository(Runnable forceCheckRunnable) {
        this.listeners = new CopyOnWriteArrayList();
        this.cache = new HashMap();
        this.db = forceCheckRunnable;
    }

    public PopupRepository(RoomDatabase db) {
        this.db = db;
        this.listeners = new PopDbSqlHelper(db, 0);
        this.cache = new PopDbSqlHelper(db, 1);
    }

}
