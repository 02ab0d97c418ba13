package com.rennelio.all.event.room;

import androidx.room.RoomDatabase;

import factories.DatabaseFactories;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import records.EventDao;

import scopes.CoroutineScopesKt;

public abstract class EventDatabase extends RoomDatabase {
   public static final Lazy lazyDatabase;

   static {
      lazyDatabase = CoroutineScopesKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, DatabaseFactories.EVENT_DATABASE);
   }

   public abstract EventDao dao();
}
