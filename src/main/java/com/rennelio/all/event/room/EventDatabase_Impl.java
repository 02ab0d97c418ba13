/*
 * Concrete Room database for events, built out from EventDatabase. Room calls createOpenHelper to
 * get the SQLite helper: a RoomOpenHelper wrapping a CreateCallback acts as the open and create
 * callback, and the factory from the DatabaseConfiguration builds the real helper. No
 * auto-migrations, migration specs or type converters are declared, and the invalidation tracker
 * starts with empty table maps. The EventDao is built on the first dao() call and cached in a
 * volatile field.
 */
package com.rennelio.all.event.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.strings.StringDecoder;

import schema.CreateCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.records.EventDao;

public final class EventDatabase_Impl extends EventDatabase {
   public static final int FLAGS;
   public volatile EventDao eventDao;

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
      // The RoomOpenHelper is what SQLite calls back on open, create and upgrade, and the
      // configuration's name chooses the database that is opened.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new CreateCallback(this, 1, 4), StringDecoder.decode(""), StringDecoder.decode(""));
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
      converters.put(EventDao.class, Collections.emptyList());
      return converters;
   }

   @Override
   public final EventDao dao() {
      // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
      // second null check inside the lock keeps two racing threads from each building their own
      // EventDao.
      if (this.eventDao != null) {
         return this.eventDao;
      } else {
         synchronized (this) {
            if (this.eventDao == null) {
               this.eventDao = new EventDao(this);
            }

            return this.eventDao;
         }
      }
   }
}
