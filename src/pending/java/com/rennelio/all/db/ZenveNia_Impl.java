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

import persistence.DatabaseSettings;
import persistence.OpenHelperDelegate;
import persistence.TableTracker;

import schema.CreateCallback;

import sqlite.DatabaseConfig;
import sqlite.DatabaseConfigBuilder;
import sqlite.OpenHelper;

import app.strings.StringDecoder;

public final class ZenveNia_Impl extends ZenveNia {
    public volatile MultiTypeHolder _dao;

    @Override
    public final OpenHelper createOpenHelper(DatabaseSettings configuration) {
        final OpenHelperDelegate _openCallback = new OpenHelperDelegate(configuration, new CreateCallback(this, 1, 3),
                StringDecoder.decode(""), StringDecoder.decode(""));
        final DatabaseConfigBuilder _builder = DatabaseConfig.builder(configuration.context);
        _builder.name = configuration.name;
        _builder.callback = _openCallback;
        final DatabaseConfig _sqliteConfig = _builder.build();
        final OpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final TableTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new TableTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""));
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MultiTypeHolder.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecsMap) {
        return new ArrayList<>();
    }

    @Override
    public final MultiTypeHolder getDao() {
        if (_dao != null) {
            return _dao;
        } else {
            synchronized(this) {
                if(_dao == null) {
                    _dao = new MultiTypeHolder(this);
                }
                return _dao;
            }
        }
    }
}
