package app.popup;

import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class PopupInsertCallable implements Callable {

    public final PopupRepository owner;
    public final long timestamp;
    public final int popupType;
    public final int priority;

    public PopupInsertCallable(PopupRepository dao, long timestamp, int popupType, int priority) {
        this.owner = dao;
        this.timestamp = timestamp;
        this.popupType = popupType;
        this.priority = priority;
    }

    @Override
    public final Object call() {
        PopupRepository owner = this.owner;
        androidx.room.SharedSQLiteStatement cacheHelper = (androidx.room.SharedSQLiteStatement) owner.listeners;
        RoomDatabase db = (RoomDatabase) owner.db;
        androidx.sqlite.db.SupportSQLiteStatement statement = cacheHelper.acquire();
        statement.bindLong(1, this.timestamp);
        statement.bindLong(2, this.popupType);
        statement.bindLong(3, this.priority);
        try {
            db.beginTransaction();
            try {
                statement.executeInsert();
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            cacheHelper.release(statement);
        }
    }
}
