package app.popup;

import android.database.Cursor;
import java.util.concurrent.Callable;
import o1.c0_2;
import o1.g0_2;
import rg.w_2;

public final class PopupQueryCallable implements Callable {

    public final int kind;
    public final PopupRepository owner;
    public final g0_2 query;

    public PopupQueryCallable(PopupRepository repository, g0_2 query, int kind) {
        this.kind = kind;
        this.owner = repository;
        this.query = query;
    }

    public final Integer queryCount() {
        int kind = this.kind;
        g0_2 query = this.query;
        PopupRepository owner = this.owner;
        switch (kind) {
            case 0: {
                Cursor c = xc.g_2.I0((c0_2) owner.db, query);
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
                Cursor c = xc.g_2.I0((c0_2) owner.db, query);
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
                c0_2 db = (c0_2) owner.db;
                g0_2 query = this.query;
                Cursor cursor = xc.g_2.I0(db, query);
                try {
                    int timestampIndex = w_2.s(cursor, jc.b_2.c(""));
                    int typeIndex = w_2.s(cursor, jc.b_2.c(""));
                    int priorityIndex = w_2.s(cursor, jc.b_2.c(""));
                    int lastShownIndex = w_2.s(cursor, jc.b_2.c(""));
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
