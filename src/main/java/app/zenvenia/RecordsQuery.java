package app.zenvenia;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.strings.StringDecoder;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class RecordsQuery implements Callable {

    public final int mode;
    public final MultiTypeHolder owner;
    public final RoomSQLiteQuery query;

    public RecordsQuery(MultiTypeHolder multiTypeHolder, RoomSQLiteQuery boundQuery, int mode) {
        this.mode = mode;
        this.owner = multiTypeHolder;
        this.query = boundQuery;
    }

    public final ArrayList queryRows() {
        int i = this.mode;
        RoomSQLiteQuery boundQuery = this.query;
        MultiTypeHolder multiTypeHolder = this.owner;
        switch (i) {
            case 0:
                Cursor cursor = DBUtil.query((RoomDatabase) multiTypeHolder.first, boundQuery, false, null);
                try {
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String title = cursor.isNull(0) ? null : cursor.getString(0);
                        String summary = cursor.getString(1);
                        Long timestamp = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
                        Integer count = cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3));
                        Integer enabledValue = cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4));
                        rows.add(new DocumentMeta(title, summary, timestamp, count, enabledValue == null ? null : Boolean.valueOf(enabledValue.intValue() != 0), cursor.isNull(5) ? null : Boolean.valueOf(cursor.getInt(5) != 0)));
                    }
                    return rows;
                } finally {
                    cursor.close();
                }
            default:
                Cursor rowCursor = DBUtil.query((RoomDatabase) multiTypeHolder.first, boundQuery, false, null);
                try {
                    ArrayList rows = new ArrayList(rowCursor.getCount());
                    while (rowCursor.moveToNext()) {
                        String title = rowCursor.isNull(0) ? null : rowCursor.getString(0);
                        String summary = rowCursor.getString(1);
                        Long timestamp = rowCursor.isNull(2) ? null : Long.valueOf(rowCursor.getLong(2));
                        Integer count = rowCursor.isNull(3) ? null : Integer.valueOf(rowCursor.getInt(3));
                        Integer enabledValue = rowCursor.isNull(4) ? null : Integer.valueOf(rowCursor.getInt(4));
                        rows.add(new DocumentMeta(title, summary, timestamp, count, enabledValue == null ? null : Boolean.valueOf(enabledValue.intValue() != 0), rowCursor.isNull(5) ? null : Boolean.valueOf(rowCursor.getInt(5) != 0)));
                    }
                    return rows;
                } finally {
                    rowCursor.close();
                    boundQuery.release();
                }
        }
    }

    @Override
    public final Object call() {
        int i = this.mode;
        MultiTypeHolder multiTypeHolder = this.owner;
        RoomSQLiteQuery boundQuery = this.query;
        switch (i) {
            case 0:
                return queryRows();
            case 1:
                Cursor cursor = DBUtil.query((RoomDatabase) multiTypeHolder.first, boundQuery, false, null);
                try {
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    int summaryColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    int countColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    int enabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    int flaggedColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                    if (cursor.moveToFirst()) {
                        String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                        String summary = cursor.getString(summaryColumn);
                        Long timestamp = cursor.isNull(timestampColumn) ? null : Long.valueOf(cursor.getLong(timestampColumn));
                        Integer count = cursor.isNull(countColumn) ? null : Integer.valueOf(cursor.getInt(countColumn));
                        Integer enabledValue = cursor.isNull(enabledColumn) ? null : Integer.valueOf(cursor.getInt(enabledColumn));
                        Boolean enabled = enabledValue == null ? null : Boolean.valueOf(enabledValue.intValue() != 0);
                        Integer flaggedValue = cursor.isNull(flaggedColumn) ? null : Integer.valueOf(cursor.getInt(flaggedColumn));
                        Boolean flagged = flaggedValue == null ? null : Boolean.valueOf(flaggedValue.intValue() != 0);
                        return new DocumentMeta(title, summary, timestamp, count, enabled, flagged);
                    }
                    return null;
                } finally {
                    cursor.close();
                    boundQuery.release();
                }
            default:
                return queryRows();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.mode) {
            case 0:
                // mode 0 keeps its query open across calls and releases it here
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
