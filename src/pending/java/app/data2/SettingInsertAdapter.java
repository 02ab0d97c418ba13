package app.data2;

import database.DatabaseHandle;
import database.InsertAdapter;

import sqlite.Statement;

import app.strings.StringDecoder;

public final class SettingInsertAdapter extends InsertAdapter {
    public final int kind;

    public SettingInsertAdapter(DatabaseHandle database, int i) {
        super(database, 1);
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
    public final void bind(Statement statement, Object obj) {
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

    public final void bindEntry(Statement statement, StringPair stringPair) {
        statement.bindString(1, stringPair.key);
        statement.bindString(2, stringPair.value);
    }
}
