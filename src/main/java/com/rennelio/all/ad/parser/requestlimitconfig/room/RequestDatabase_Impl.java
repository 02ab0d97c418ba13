/*
 * Gives Room the concrete database behind RequestDatabase: an open helper built from the caller's
 * configuration and an invalidation tracker for one table. It also declares that no converters or
 * auto-migrations are needed. requestDao then hands every caller the same lazily built DataHolder
 * bound to this instance.
 */
package com.rennelio.all.ad.parser.requestlimitconfig.room;

import app.data.DataHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import schema.CreateCallback;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.strings.StringDecoder;

public final class RequestDatabase_Impl extends RequestDatabase {
    public static final int DEFAULT_VALUE;
    public volatile DataHolder _requestDao;

    static {
        // Set once when the class loads and never reassigned, so it always reads 0.
        DEFAULT_VALUE = 0;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper wraps a CreateCallback tied to this database and becomes the SQLite
        // callback, so open and create events pass through it.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new CreateCallback(this, 1, 1),
                StringDecoder.decode(""), StringDecoder.decode(""));
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _builder.name(configuration.name);
        _builder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
        // The configuration's factory picks the concrete helper; only the name and callback are
        // set here.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Both maps are empty, so only the single table name given last is tracked, with no shadow
        // tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""));
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // DataHolder is listed with an empty converter list, so Room has no converter instances to
        // supply for it.
        _typeConvertersMap.put(DataHolder.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
        // The argument is ignored and a new empty list is returned, so no automatic migrations
        // run.
        return new ArrayList<>();
    }

    @Override
    public final DataHolder requestDao() {
        // Lock-free fast path once the holder exists; volatile makes a holder built on another
        // thread fully visible here.
        if (_requestDao != null) {
            return _requestDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so that two threads which both saw null still
                // create only one DataHolder.
                if(_requestDao == null) {
                    _requestDao = new DataHolder(this);
                }
                return _requestDao;
            }
        }
    }
}
