package com.rennelio.all.db;

import android.os.CancellationSignal;

import common.VoidResult;

import continuation.SuspendContinuation;

import app.data.DispatchCallable;

import intrinsics.SuspendMarker;

import java.util.List;

import app.zenvenia.DocumentMeta;
import zenvenia.ExecuteContinuation;
import zenvenia.FindAllContinuation;
import zenvenia.FindContinuation;
import app.zenvenia.MultiTypeHolder;
import app.zenvenia.RecordsQuery;
import zenvenia.SaveContinuation;

import persistence.BaseDatabase;
import persistence.BoundQuery;

import results.ResultChecks;

import app.strings.StringDecoder;

import transactions.TransactionHelper;

public abstract class ZenveNia extends BaseDatabase {
    public abstract MultiTypeHolder getDao();

    public final Object findEntity(final String resourceId, SuspendContinuation continuation) {
        FindContinuation frame;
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
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        int label = frame.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            try {
                ResultChecks.throwOnFailure(result);
            } catch (Exception e) {
                return null;
            }
        } else {
            ResultChecks.throwOnFailure(result);
            try {
                final MultiTypeHolder dao = getDao();
                frame.label = 1;
                StringDecoder.decode("");
                BoundQuery query = BoundQuery.acquire(1, StringDecoder.decode(""));
                query.bindString(1, resourceId);
                CancellationSignal signal = new CancellationSignal();
                result = TransactionHelper.runQuery((BaseDatabase) dao.__db, signal, new RecordsQuery(dao, query, 1), frame);
                if (result == suspended) {
                    return suspended;
                }
            } catch (Exception e) {
                return null;
            }
        }
        try {
            return (DocumentMeta) result;
        } catch (Exception e) {
            // result is not a document record
        }
        return null;
    }

    public final Object findAll(SuspendContinuation continuation) {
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
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        int label = frame.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            try {
                ResultChecks.throwOnFailure(result);
            } catch (Exception e) {
                return null;
            }
        } else {
            ResultChecks.throwOnFailure(result);
            try {
                final MultiTypeHolder dao = getDao();
                frame.label = 1;
                StringDecoder.decode("");
                BoundQuery query = BoundQuery.acquire(0, StringDecoder.decode(""));
                CancellationSignal signal = new CancellationSignal();
                result = TransactionHelper.runQuery((BaseDatabase) dao.__db, signal, new RecordsQuery(dao, query, 2), frame);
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

    public final Object saveInTransaction(final DocumentMeta documentMeta, SuspendContinuation continuation) {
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
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        int label = frame.label;
        run: {
            Throwable e;
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                try {
                    ResultChecks.throwOnFailure(result);
                    break run;
                } catch (Exception e1) {
                    e = e1;
                }
            } else {
                ResultChecks.throwOnFailure(result);
                try {
                    final MultiTypeHolder dao = getDao();
                    frame.label = 1;
                    if (TransactionHelper.withTransaction((BaseDatabase) dao.__db,
                            new DispatchCallable(5, dao, documentMeta), frame) == suspended) {
                        return suspended;
                    }
                    break run;
                } catch (Exception e1) {
                    e = e1;
                }
            }
            e.printStackTrace();
        }
        return VoidResult.INSTANCE;
    }

    public final Object executeWithTransaction(final String sql, SuspendContinuation continuation) {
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
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        int label = frame.label;
        run: {
            Throwable e;
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                try {
                    ResultChecks.throwOnFailure(result);
                    break run;
                } catch (Exception e1) {
                    e = e1;
                }
            } else {
                ResultChecks.throwOnFailure(result);
                try {
                    final MultiTypeHolder dao = getDao();
                    frame.label = 1;
                    if (TransactionHelper.withTransaction((BaseDatabase) dao.__db,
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
        return VoidResult.INSTANCE;
    }
}
