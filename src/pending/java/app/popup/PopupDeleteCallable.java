package app.popup;

import android.os.Bundle;
import java.util.concurrent.Callable;
import kotlin.Unit;
import o1.c0_2;
import xc.l_2;

public final class PopupDeleteCallable implements Callable {

    public final int kind;
    public final Object owner;
    public final long timestamp;

    public PopupDeleteCallable(Object owner, long timestamp, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        long ts = this.timestamp;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                j.d_2 cacheHelper = (j.d_2) ((PopupRepository) owner).cache;
                s1.i_2 statement = cacheHelper.c();
                statement.m(1, ts);
                try {
                    c0_2 db = (c0_2) ((PopupRepository) owner).db;
                    db.c();
                    try {
                        statement.D();
                        db.o();
                        return Unit.INSTANCE;
                    } finally {
                        db.k();
                    }
                } finally {
                    cacheHelper.p(statement);
                }
            default:
                Bundle params = new Bundle();
                params.putInt("fatal", 1);
                params.putLong("timestamp", ts);
                ((l_2) owner).k.e(params);
                return null;
        }
    }
}
