package app.data;

import app.data2.StringPair;
import app.zenvenia.DocumentMeta;
import app.records.RecordEntry;

import app.strings.StringDecoder;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertAdapter extends EntityDeletionOrUpdateAdapter {

    public final int kind;
    public final Object value;

    public InsertAdapter(Object value, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return StringDecoder.decode("");
            case 1:
                return StringDecoder.decode("");
            case 2:
                return StringDecoder.decode("");
            default:
                return StringDecoder.decode("");
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                statement.bindLong(1, ( (RequestWindow) obj ).start);
                return;
            case 1:
                StringPair pair = (StringPair) obj;
                statement.bindString(1, pair.key);
                statement.bindString(2, pair.value);
                statement.bindString(3, pair.key);
                return;
            case 2:
                DocumentMeta meta = (DocumentMeta) obj;
                String title = meta.title;
                if (title == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, title);
                }
                statement.bindString(2, meta.summary);
                Long timestamp = meta.timestamp;
                if (timestamp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, timestamp.longValue());
                }
                Integer count = meta.count;
                if (count == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, count.intValue());
                }
                Boolean enabled = meta.enabled;
                Integer flaggedInt = null;
                Integer enabledInt;
                if (enabled == null) {
                    enabledInt = null;
                } else {
                    enabledInt = enabled.booleanValue() ? 1 : 0;
                }
                if (enabledInt == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, enabledInt.intValue());
                }
                Boolean flagged = meta.flagged;
                if (flagged != null) {
                    flaggedInt = flagged.booleanValue() ? 1 : 0;
                }
                if (flaggedInt == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, flaggedInt.intValue());
                }
                statement.bindString(7, meta.summary);
                return;
            default:
                statement.bindLong(1, ( (RecordEntry) obj ).getRecordId());
        }
    }
}
