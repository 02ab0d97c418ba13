/*
 * Room insertion adapter that writes StringPair rows as key and value. Room takes the SQL text
 * from createQuery, then calls bind once for each entity to fill the prepared statement. The kind
 * field picks the branch in createQuery, while bind handles every kind the same way through
 * bindEntry.
 */
package app.data2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.strings.StringDecoder;

public final class SettingInsertAdapter extends EntityInsertionAdapter {
    public final int kind;

    public SettingInsertAdapter(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            default:
                return StringDecoder.decode("");
            case 0:
                return StringDecoder.decode("");
        }
    }


    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast throws ClassCastException if the adapter is given anything other than a
        // StringPair.
        StringPair stringPair = (StringPair) obj;
        switch (this.kind) {
            default:
                bindEntry(statement, stringPair);
                return;
            case 0:
                bindEntry(statement, stringPair);
                return;
        }
    }

    /**
     * SQLite parameters are 1-based, so key fills the first placeholder and value the second, and
     * the query must list its columns in that order.
     */
    public final void bindEntry(SupportSQLiteStatement statement, StringPair stringPair) {
        statement.bindString(1, stringPair.key);
        statement.bindString(2, stringPair.value);
    }
}
