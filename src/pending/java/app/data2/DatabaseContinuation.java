/*
 * Continuation frame for a suspend call to ConfigDatabase.insertAll. When resumed, it stores the
 * result and calls insertAll again with itself, so that method can carry on from the step recorded
 * in label.
 */
package app.data2;

import kotlin.coroutines.Continuation;

import com.rennelio.all.common.config.room.ConfigDatabase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DatabaseContinuation extends ContinuationImpl {
    public final ConfigDatabase database;
    public Object result;
    public int label;

    public DatabaseContinuation(ConfigDatabase database, Continuation continuation) {
        super(continuation);
        this.database = database;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed, which tells insertAll to reuse this
        // continuation instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return database.insertAll(null, this);
    }
}
