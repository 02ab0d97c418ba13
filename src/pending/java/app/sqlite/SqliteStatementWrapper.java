/*
 * Wraps an Android SQLiteStatement to meet the SqlStatement interface, passing updates and inserts
 * straight to it while the base class receives the same statement.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import app.sqliteapi.SqlStatement;
import app.sqlitebase.ProgramWrapper;

public final class SqliteStatementWrapper extends ProgramWrapper implements SqlStatement {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override // app.sqliteapi.SqlStatement
    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }

    @Override // app.sqliteapi.SqlStatement
    public final long executeInsert() {
        // Returns the new row ID, or -1 if the insert failed.
        return this.statement.executeInsert();
    }
}
