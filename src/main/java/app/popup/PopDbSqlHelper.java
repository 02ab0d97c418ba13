package app.popup;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import app.strings.StringDecoder;

public final class PopDbSqlHelper extends SharedSQLiteStatement {

    public final int variant;

    public PopDbSqlHelper(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                StringDecoder.decode("");
                return StringDecoder.decode("");
            default:
                StringDecoder.decode("");
                return StringDecoder.decode("");
        }
    }
}
