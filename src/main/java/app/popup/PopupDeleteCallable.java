package app.popup;

import android.os.Bundle;
import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import crash.CrashController;

public final class PopupDeleteCallable implements Callable {

    public final int kind;
    public final Object owner;
    public final long timestamp;

    public PopupDeleteCallable(Object owner, long timestamp, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        long ts = this.timestamp;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                SharedSQLiteStatement cacheHelper = (SharedSQLiteStatement) ((PopupRepository) owner).cache;
                SupportSQLiteStatement statement = cacheHelper.acquire();
                statement.bindLong(1, ts);
                try {
                    RoomDatabase db = (RoomDatabase) ((PopupRepository) owner).db;
                    db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    cacheHelper.release(statement);
                }
            default:
                Bundle params = new Bundle();
                params.putInt("fatal", 1);
                params.putLong("timestamp", ts);
                ((CrashController) owner).analyticsEventLogger.logEvent("_ae", params);
                return null;
        }
    }
}
