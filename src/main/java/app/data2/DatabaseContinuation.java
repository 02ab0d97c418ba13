package app.data2;

import coroutines.Continuation;

import com.rennelio.all.common.config.room.ConfigDatabase;

import suspend.BaseContinuation;

public final class DatabaseContinuation extends BaseContinuation {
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
        this.label |= Integer.MIN_VALUE;
        return database.insertAll(null, this);
    }
}
