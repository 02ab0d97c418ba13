/*
 * Concrete Room database for popup records, built out from PopDB. Room calls createOpenHelper to
 * get the SQLite helper: a RoomOpenHelper wrapping a CreateCallback acts as the open and create
 * callback, and the factory from the DatabaseConfiguration builds the real helper with the
 * configured name. No auto-migrations, migration specs or type converters are declared, and the
 * invalidation tracker starts with empty table maps. The PopupRepository behind PopDB's today
 * queries is built on the first dao() call and then reused.
 */
package com.rennelio.all.popup.room;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.strings.StringDecoder;

import app.popup.PopupRepository;

import schema.CreateCallback;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class PopDB_Impl extends PopDB {
   public static final int FLAGS;
   public volatile PopupRepository popDao;

   static {
      FLAGS = 0;
   }

   @Override
   public final List getAutoMigrations(Map specs) {
      return new ArrayList();
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      return new InvalidationTracker(this, new HashMap(0), new HashMap(0), StringDecoder.decode(""));
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The configuration's name chooses which database this helper opens, and the RoomOpenHelper
      // receives its open, create and upgrade callbacks.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new CreateCallback(this, 1, 5), StringDecoder.decode(""), StringDecoder.decode(""));
      SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
      builder.name(configuration.name);
      builder.callback(openHelper);
      SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
      return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      return new HashSet();
   }

   @Override
   public final Map getRequiredTypeConverters() {
      HashMap converters = new HashMap();
      converters.put(PopupRepository.class, Collections.emptyList());
      return converters;
   }

   @Override
   public final PopupRepository dao() {
      // Double-checked locking: once the volatile field is set, calls skip the lock, and the inner
      // null check stops threads that raced past the first check from building a second
      // PopupRepository.
      if (this.popDao != null) {
         return this.popDao;
      } else {
         synchronized (this) {
            if (this.popDao == null) {
               this.popDao = new PopupRepository(this);
            }

            return this.popDao;
         }
      }
   }
}
