/*
 * Declares the abstract Room database for events, with a synchronized lazy shared instance, a
 * single EventDao accessor, and a table wipe that runs one SQL statement kept in CreateCallback.
 */
package com.rennelio.all.event.room;

import androidx.room.RoomDatabase;

import ads.nativead.StartupTask;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.records.EventDao;

import kotlin.LazyKt;

public abstract class EventDatabase extends RoomDatabase {
   public static final Lazy lazyDatabase;

   static {
      lazyDatabase = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, StartupTask.EVENT_DATABASE);
   }

   public abstract EventDao dao();

   @Override
   public void clearAllTables() {
      getOpenHelper().getWritableDatabase().execSQL(schema.CreateCallback.EVENT_CLEAR);
   }
}
