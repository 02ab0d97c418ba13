package app.popup;

import java.util.concurrent.Callable;
import kotlin.Unit;
import o1.c0_2;

public final class PopupInsertCallable implements Callable {

    public final PopupRepository owner;
    public final long timestamp;
    public final int popupType;
    public final int priority;

    public PopupInsertCallable(PopupRepository dao, long timestamp, int popupType, int priority) {
        this.owner = dao;
        this.timestamp = timestamp;
        this.popupType = popupType;
        this.priority = priority;
    }

    @Override
    public final Object call() {
        PopupRepository owner = this.owner;
        j.d_2 cacheHelper = (j.d_2) owner.listeners;
        c0_2 db = (c0_2) owner.db;
        s1.i_2 statement = cacheHelper.c();
        statement.m(1, this.timestamp);
        statement.m(2, this.popupType);
        statement.m(3, this.priority);
        try {
            db.c();
            try {
                statement.J();
                db.o();
                return Unit.INSTANCE;
            } finally {
                db.k();
            }
        } finally {
            cacheHelper.p(statement);
        }
    }
}
