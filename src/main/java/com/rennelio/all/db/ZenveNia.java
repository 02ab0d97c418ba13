/*
 * Abstract Room database whose four public suspend-style methods each run one DAO call through
 * CoroutinesRoom.execute as a two-state machine kept in a per-method continuation frame. State 0
 * starts the call and returns the suspension marker if it has not finished, and state 1 resumes
 * with the stored result. The lookups run outside a transaction and map failures to null. The save
 * and raw-statement methods run inside one, print failures and return Unit.
 */
package com.rennelio.all.db;

import android.os.CancellationSignal;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.data.DispatchCallable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import app.zenvenia.DocumentMeta;
import zenvenia.ExecuteContinuation;
import zenvenia.FindAllContinuation;
import zenvenia.FindContinuation;
import app.zenvenia.MultiTypeHolder;
import app.zenvenia.RecordsQuery;
import app.zenvenia.ZenveNiaSchema;
import zenvenia.SaveContinuation;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.ResultKt;

import app.strings.StringDecoder;

import androidx.room.CoroutinesRoom;

public abstract class ZenveNia extends RoomDatabase {
    public abstract MultiTypeHolder getDao();

    /** Opens the database file (creating its tables) ahead of the first query. */
    public final Object warmUp() {
        return getOpenHelper().getWritableDatabase();
    }

    @Override
    public void clearAllTables() {
        // Empties only the table named by ZenveNiaSchema.TABLE with one DELETE; backticks quote
        // the name.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + ZenveNiaSchema.TABLE + "`");
    }

    /**
     * Returns the DocumentMeta for resourceId, null on any failure or wrong result type, or the
     * suspension marker.
     */
    public final Object findEntity(final String resourceId, Continuation continuation) {
        FindContinuation frame;
        // A frame whose label has the sign bit set is being resumed, and clearing that bit
        // restores its state (0x80000001 becomes 1). Any other continuation belongs to the caller
        // and gets wrapped in a new frame.
        resolveFrame: {
            if (continuation instanceof FindContinuation) {
                frame = (FindContinuation) continuation;
                int label = frame.label;
                if ((label & 0x80000000) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                    break resolveFrame;
                }
            }
            frame = new FindContinuation(this, continuation);
        }
        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        // Label 1 means the query already ran and its outcome is in frame.result; any other
        // non-zero label is an invalid state.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            try {
                ResultKt.throwOnFailure(result);
            } catch (Exception e) {
                return null;
            }
        } else {
            ResultKt.throwOnFailure(result);
            try {
                final MultiTypeHolder dao = getDao();
                // Set before executing so that a suspended query resumes in the label-1 branch
                // instead of being issued again.
                frame.label = 1;
                StringDecoder.decode("");
                // One bind slot, filled with resourceId at index 1 because SQLite bind indices
                // start at 1.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
                query.bindString(1, resourceId);
                CancellationSignal signal = new CancellationSignal();
                // false keeps the read outside a transaction; a suspension marker is passed
                // straight up so the caller waits for resumption.
                result = CoroutinesRoom.execute((RoomDatabase) dao.__db, false, signal, new RecordsQuery(dao, query, 1), frame);
                if (result == suspended) {
                    return suspended;
                }
            } catch (Exception e) {
                return null;
            }
        }
        try {
            // A result of another type fails the cast and ends as null; a null result is returned
            // as null.
            return (DocumentMeta) result;
        } catch (Exception e) {
            // result is not a document record
        }
        return null;
    }

    /**
     * Returns the List from the zero-argument query, null on failure, or the suspension marker
     * while the query is pending.
     */
    public final Object findAll(Continuation continuation) {
        FindAllContinuation frame;
        resolveFrame: {
            if (continuation instanceof FindAllContinuation) {
                frame = (FindAllContinuation) continuation;
                int label = frame.label;
                if ((label & 0x80000000) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                    break resolveFrame;
                }
            }
            frame = new FindAllContinuation(this, continuation);
        }
        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            try {
                ResultKt.throwOnFailure(result);
            } catch (Exception e) {
                return null;
            }
        } else {
            ResultKt.throwOnFailure(result);
            try {
                final MultiTypeHolder dao = getDao();
                frame.label = 1;
                StringDecoder.decode("");
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
                CancellationSignal signal = new CancellationSignal();
                // Same flow as findEntity but with RecordsQuery selector 2, and the value is cast
                // to List below.
                result = CoroutinesRoom.execute((RoomDatabase) dao.__db, false, signal, new RecordsQuery(dao, query, 2), frame);
                if (result == suspended) {
                    return suspended;
                }
            } catch (Exception e) {
                return null;
            }
        }
        try {
            return (List) result;
        } catch (Exception e) {
            // result is not a record list
        }
        return null;
    }

    /**
     * Writes documentMeta; the caller gets the suspension marker while pending and Unit otherwise,
     * even after a failure.
     */
    public final Object saveInTransaction(final DocumentMeta documentMeta, Continuation continuation) {
        SaveContinuation frame;
        resolveFrame: {
            if (continuation instanceof SaveContinuation) {
                frame = (SaveContinuation) continuation;
                int label = frame.label;
                if ((label & 0x80000000) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                    break resolveFrame;
                }
            }
            frame = new SaveContinuation(this, continuation);
        }
        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        run: {
            Throwable e;
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                try {
                    ResultKt.throwOnFailure(result);
                    break run;
                } catch (Exception e1) {
                    e = e1;
                }
            } else {
                ResultKt.throwOnFailure(result);
                try {
                    final MultiTypeHolder dao = getDao();
                    frame.label = 1;
                    // true runs the write inside a transaction, and no cancellation signal is
                    // passed; the finished value is discarded.
                    if (CoroutinesRoom.execute((RoomDatabase) dao.__db, true,
                            new DispatchCallable(5, dao, documentMeta), frame) == suspended) {
                        return suspended;
                    }
                    break run;
                } catch (Exception e1) {
                    e = e1;
                }
            }
            // Reached only through a caught exception from either state; it is printed and Unit is
            // still returned.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs sql through the DAO in a transaction, with the same suspension and Unit-return rules as
     * saveInTransaction.
     */
    public final Object executeWithTransaction(final String sql, Continuation continuation) {
        ExecuteContinuation frame;
        resolveFrame: {
            if (continuation instanceof ExecuteContinuation) {
                frame = (ExecuteContinuation) continuation;
                int label = frame.label;
                if ((label & 0x80000000) != 0) {
                    frame.label = label - Integer.MIN_VALUE;
                    break resolveFrame;
                }
            }
            frame = new ExecuteContinuation(this, continuation);
        }
        Object result = frame.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        run: {
            Throwable e;
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                try {
                    ResultKt.throwOnFailure(result);
                    break run;
                } catch (Exception e1) {
                    e = e1;
                }
            } else {
                ResultKt.throwOnFailure(result);
                try {
                    final MultiTypeHolder dao = getDao();
                    frame.label = 1;
                    // DispatchCallable code 4 carries the SQL text where the save path passes code
                    // 5 and a document.
                    if (CoroutinesRoom.execute((RoomDatabase) dao.__db, true,
                            new DispatchCallable(4, dao, sql), frame) == suspended) {
                        return suspended;
                    }
                    break run;
                } catch (Exception e1) {
                    e = e1;
                }
            }
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
