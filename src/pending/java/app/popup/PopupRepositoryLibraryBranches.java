/*
 * Keeps three untyped fields whose contents depend on which constructor made the object and which
 * branch reads them. Each method casts them to the type it expects and throws ClassCastException
 * when another constructor filled them. The static helpers build a request's headers and query
 * from one app-data record. a and b release and acquire pooled objects through cache, c appends
 * bytes to an array at a running offset, and applyFrame refills one reused frame record.
 */
package app.popup;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import bb.o_2;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import xc.v_2;

/**
 * Library-copy branches of the merged app.popup.PopupRepository that do not compile against the
 * served libraries, kept out of the build: Glide's FactoryPools.FactoryPool (acquire/release; it
 * sets the package-private StateVerifier.setRecycled), Firebase Crashlytics' DefaultSettingsSpiCall
 * (headers and query of the settings request) and QueueFileLogStore's element reader, Firebase
 * transport's SchemaManager_Factory (get), Lottie's LottieValueCallback (frame info; its fields are
 * private in Lottie), and an object constructor that always throws (l). PopupRepository's own
 * fields (db, cache, listeners) are the ones these branches read.
 */
abstract class PopupRepositoryLibraryBranches implements j0.d_2, xa.b_2, yc.j_2, ge.n_2 {

    /**
     * Depending on the constructor and branch, this holds a frame record, a byte buffer, a context
     * provider or a URL string.
     */
    public Object db;
    /**
     * Holds a pool, an entry-count provider or a helper object. The url constructor puts q9.c_2.w
     * here.
     */
    public Object cache;
    /**
     * Holds a release listener, a one-element offset array, a path provider or a logger, depending
     * on the branch.
     */
    public Object listeners;

    /**
     * Starts with a fresh frame record in db, the one applyFrame fills, and no cache.
     */
    public PopupRepositoryLibraryBranches() {
        this.db = new f3.b_2();
        this.cache = null;
    }

    /**
     * Every header goes through putHeader, so a null value in appData leaves that header out. The
     * installation id is read through appData.e, which must be a v_2.
     */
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

    /**
     * Headers go into the builder's map field v, and a second put with the same name replaces the
     * first value.
     */
    public static void putHeader(k6.b_2 requestBuilder, String name, String value) {
        if (value != null) {
            ((Map) requestBuilder.v).put(name, value);
        }
    }

    /**
     * build_version, display_version and source are always put, with source as decimal text
     * (source 3 gives "3"). instance is added only when it is neither null nor empty.
     */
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

    /**
     * Marks a pooled object as recycled before handing it to the listener and then to the pool, so
     * the flag is already set while the pool holds it. Returns whatever the pool's a returns.
     */
    @Override
    public final boolean a(Object buffer) {
        if (buffer instanceof i4.b_2) {
            ((i4.b_2) buffer).b().a = true;
        }
        ((i4.c_2) this.listeners).c(buffer);
        return ((j0.d_2) this.cache).a(buffer);
    }

    /**
     * Takes an object from the pool, or makes a new one through db when the pool gives null. It
     * then clears the recycled flag, so the caller gets the object marked as in use.
     */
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

    /**
     * Reads length bytes into the buffer in db, starting at the offset in listeners[0], then moves
     * the offset on by length (offset 10 with length 4 gives 14).
     */
    @Override
    public final void c(yc.i_2 source, int length) throws IOException {
        try {
            source.read((byte[]) this.db, ((int[]) this.listeners)[0], length);
            ((int[]) this.listeners)[0] = ((int[]) this.listeners)[0] + length;
        } finally {
            // The source is closed whether or not the read succeeds, and if read throws, the
            // offset is not moved.
            source.close();
        }
    }

    /**
     * Reads all three providers on every call, so each call builds a new o_2 from the current
     * context, path and count.
     */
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

    /**
     * Writes all seven values into the single frame record in db, so each call overwrites the
     * record from the previous one. db must hold an f3.b_2.
     */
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

    @Override
    public final Object l() {
        com.mbridge.msdk.activity.a_2.w(this.db);
        throw null;
    }

    /**
     * A null url throws before any field is set. Otherwise cache gets the shared q9.c_2.w,
     * listeners gets the logger and db gets the url.
     */
    public PopupRepositoryLibraryBranches(String url, ea.g_2 logger) {
        q9.c_2 instance = q9.c_2.w;
        if (url == null) throw new IllegalArgumentException("url must not be null.");
        this.cache = instance;
        this.listeners = logger;
        this.db = url;
    }

    /**
     * cache is set to null and then to the helper, so the helper is what remains.
     */
    public PopupRepositoryLibraryBranches(s2.g0_2 httpParamsHelper) {
        this.db = new f3.b_2();
        this.cache = null;
        this.cache = httpParamsHelper;
    }
}
