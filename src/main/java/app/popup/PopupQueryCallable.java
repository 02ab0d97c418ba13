package app.popup;

import android.database.Cursor;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.strings.StringDecoder;

public final class PopupQueryCallable implements Callable {

    public final int kind;
    public final PopupRepository owner;
    public final RoomSQLiteQuery query;

    public PopupQueryCallable(PopupRepository repository, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = repository;
        this.query = query;
    }

    public final Integer queryCount() {
        int kind = this.kind;
        RoomSQLiteQuery query = this.query;
        PopupRepository owner = this.owner;
        switch (kind) {
            case 0: {
                Cursor c = DBUtil.query((RoomDatabase) owner.db, query, false, null);
                try {
                    if (c.moveToFirst()) {
                        return Integer.valueOf(c.getInt(0));
                    }
                    return 0;
                } finally {
                    c.close();
                    query.release();
                }
            }
            default: {
                Cursor c = DBUtil.query((RoomDatabase) owner.db, query, false, null);
                try {
                    if (c.moveToFirst()) {
                        return Integer.valueOf(c.getInt(0));
                    }
                    return 0;
                } finally {
                    c.close();
                    query.release();
                }
            }
        }
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return queryCount();
            case 1:
                return queryCount();
            default: {
                RoomDatabase db = (RoomDatabase) owner.db;
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    int lastShownIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    PopupRecord popupRecord = null;
                    if (cursor.moveToFirst()) {
                        long timestamp = cursor.getLong(timestampIndex);
                        int popupType = cursor.getInt(typeIndex);
                        int priority = cursor.getInt(priorityIndex);
                        long lastShown = cursor.getLong(lastShownIndex);
                        popupRecord = new PopupRecord(popupType, priority, timestamp, lastShown);
                    }
                    return popupRecord;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }
}
