package app.popup;

import android.content.Context;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import androidx.fragment.app.r0_2;
import bb.o_2;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import o1.c0_2;
import o1.g0_2;
import rg.w_2;
import xc.v_2;

public class PopupRepository implements j0.d_2, xa.b_2, yc.j_2, ge.n_2 {

    public final Object db;
    public Object cache;
    public Object listeners;

    public PopupRepository() {
        this.db = new f3.b_2();
        this.cache = null;
    }

    public static void putHeaders(k6.b_2 requestBuilder, dd.d_2 appData) {
        putHeader(requestBuilder, "X-CRASHLYTICS-GOOGLE-APP-ID", appData.a);
        putHeader(requestBuilder, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(requestBuilder, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.6.2");
        putHeader(requestBuilder, "Accept", "application/json");
        putHeader(requestBuilder, "X-CRASHLYTICS-DEVICE-MODEL", appData.b);
        putHeader(requestBuilder, "X-CRASHLYTICS-OS-BUILD-VERSION", appData.c);
        putHeader(requestBuilder, "X-CRASHLYTICS-OS-DISPLAY-VERSION", appData.d);
        putHeader(requestBuilder, "X-CRASHLYTICS-INSTALLATION-ID", ((v_2) appData.e).b().a);
    }

    public static void putHeader(k6.b_2 requestBuilder, String name, String value) {
        if (value != null) {
            ((Map) requestBuilder.v).put(name, value);
        }
    }

    public static HashMap buildReportParams(dd.d_2 appData) {
        HashMap params = new HashMap();
        params.put("build_version", appData.h);
        params.put("display_version", appData.g);
        params.put("source", Integer.toString(appData.i));
        String instance = appData.f;
        if (!TextUtils.isEmpty(instance)) {
            params.put("instance", instance);
        }
        return params;
    }

    @Override
    public final boolean a(Object buffer) {
        if (buffer instanceof i4.b_2) {
            ((i4.b_2) buffer).b().a = true;
        }
        ((i4.c_2) this.listeners).c(buffer);
        return ((j0.d_2) this.cache).a(buffer);
    }

    @Override
    public final Object b() {
        Object result = ((j0.d_2) this.cache).b();
        if (result == null) {
            result = ((i4.a_2) this.db).e();
            if (Log.isLoggable("FactoryPools", 2)) {
                result.getClass().toString();
            }
        }
        if (result instanceof i4.b_2) {
            ((i4.b_2) result).b().a = false;
        }
        return result;
    }

    @Override
    public final void c(yc.i_2 source, int length) throws IOException {
        try {
            source.read((byte[]) this.db, ((int[]) this.listeners)[0], length);
            ((int[]) this.listeners)[0] = ((int[]) this.listeners)[0] + length;
        } finally {
            source.close();
        }
    }

    public final Object queryRange(int kind, long start, long end, PopDbQContinuation continuation) throws Exception {
        jc.b_2.c("");
        g0_2 query = g0_2.f(3, jc.b_2.c(""));
        query.m(1, kind);
        query.m(2, start);
        query.m(3, end);
        CancellationSignal signal = new CancellationSignal();
        return w_2.o((c0_2) this.db, signal, new PopupQueryCallable(this, query, 0), continuation);
    }

    public final Object queryBetween(long start, long end, PopDbRContinuation continuation) throws Exception {
        jc.b_2.c("");
        g0_2 query = g0_2.f(2, jc.b_2.c(""));
        query.m(1, start);
        query.m(2, end);
        CancellationSignal signal = new CancellationSignal();
        return w_2.o((c0_2) this.db, signal, new PopupQueryCallable(this, query, 1), continuation);
    }

    @Override
    public final Object get() {
        Context context = (Context) ((vf.a_2) this.db).get();
        String storagePath = (String) ((vf.a_2) this.listeners).get();
        int maxEntries = ((Integer) ((vf.a_2) this.cache).get()).intValue();
        return new o_2(context, storagePath, maxEntries);
    }

    public Object current(f3.b_2 frameState) {
        return this.cache;
    }

    public final Object applyFrame(float left, float top, Object image, Object mask, float right, float bottom, float scale) {
        f3.b_2 frameState = (f3.b_2) this.db;
        frameState.a = left;
        frameState.b = top;
        frameState.c = image;
        frameState.d = mask;
        frameState.e = right;
        frameState.f = bottom;
        frameState.g = scale;
        return current(frameState);
    }

    public final boolean dispatchItemSelected(MenuItem item) {

        for (r0_2 mp : (CopyOnWriteArrayList<r0_2>) listeners) {
            if (mp.a.p(item)) return true;
        }
        return false;
    }

    @Override
    public final Object l() {
        com.mbridge.msdk.activity.a_2.w(this.db);
        throw null;
    }

    public final Object queryLatest(int kind, long start, long end, PopDbTContinuation continuation) throws Exception {
        jc.b_2.c("");
        g0_2 query = g0_2.f(3, jc.b_2.c(""));
        query.m(1, kind);
        query.m(2, start);
        query.m(3, end);
        CancellationSignal signal = new CancellationSignal();
        return w_2.o((c0_2) this.db, signal, new PopupQueryCallable(this, query, 2), continuation);
    }

    public PopupRepository(Object obj, Object obj2, Object obj3) {
        this.db = obj;
        this.listeners = obj2;
        this.cache = obj3;
    }

    public PopupRepository(Object recordsRepo, Object recordsRepoWithETag, Object appSettingsManager, int unused) {
        this.cache = recordsRepo;
        this.db = recordsRepoWithETag;
        this.listeners = appSettingsManager;
    }

    public PopupRepository(Runnable forceCheckRunnable) {
        this.listeners = new CopyOnWriteArrayList();
        this.cache = new HashMap();
        this.db = forceCheckRunnable;
    }

    public PopupRepository(String url, ea.g_2 logger) {
        q9.c_2 instance = q9.c_2.w;
        if (url == null) throw new IllegalArgumentException("url must not be null.");
        this.cache = instance;
        this.listeners = logger;
        this.db = url;
    }

    public PopupRepository(c0_2 db) {
        this.db = db;
        this.listeners = new PopDbSqlHelper(db, 0);
        this.cache = new PopDbSqlHelper(db, 1);
    }

    public PopupRepository(s2.g0_2 httpParamsHelper) {
        this.db = new f3.b_2();
        this.cache = null;
        this.cache = httpParamsHelper;
    }
}
