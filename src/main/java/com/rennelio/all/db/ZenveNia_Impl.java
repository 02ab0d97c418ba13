/*
 * Concrete Room database for ZenveNia: builds the open helper from Room's configuration, tracks
 * one table for invalidation, and declares no converters or auto-migrations. getDao lazily creates
 * the single MultiTypeHolder that ZenveNia's suspend methods reach on each first entry.
 */
package com.rennelio.all.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.zenvenia.MultiTypeHolder;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import schema.CreateCallback;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.strings.StringDecoder;

public final class ZenveNia_Impl extends ZenveNia {
    public volatile MultiTypeHolder _dao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper wraps a CreateCallback bound to this instance with 1 and 3 and acts as
        // the SQLite callback.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new CreateCallback(this, 1, 3),
                StringDecoder.decode(""), StringDecoder.decode(""));
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _builder.name(configuration.name);
        _builder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
        // The configuration's factory chooses the helper class; only the name and callback are set
        // here.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // With empty shadow and view maps, invalidation covers only the one table name given.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""));
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // MultiTypeHolder requires no converter classes.
        _typeConvertersMap.put(MultiTypeHolder.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
        // The specs map is unused, and the empty list means no automatic migrations.
        return new ArrayList<>();
    }

    @Override
    public final MultiTypeHolder getDao() {
        // Unlocked fast path; volatile makes a DAO published by another thread fully visible.
        if (_dao != null) {
            return _dao;
        } else {
            synchronized(this) {
                // Checked again under the lock so concurrent first callers share one
                // MultiTypeHolder.
                if(_dao == null) {
                    _dao = new MultiTypeHolder(this);
                }
                return _dao;
            }
        }
    }
}
