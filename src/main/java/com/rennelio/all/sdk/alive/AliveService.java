/*
 * Started, unbound service that stays in the foreground through AliveServiceHelper. Both onCreate
 * and every onStartCommand ask the helper to post the foreground notification, and each start also
 * launches StorageManager's cleanup. onDestroy clears the helper's started and notifications flags
 * before taking the service out of the foreground.
 */
package com.rennelio.all.sdk.alive;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.alive.AliveServiceHelper;

import app.watcher.StorageManager;

import androidx.core.app.ServiceCompat;

import locks.Lock;

public final class AliveService extends Service {
   @Override
   public final IBinder onBind(Intent intent) {
      return null;
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      AliveServiceHelper helper = AliveServiceHelper.instance;
      AliveServiceHelper current = AliveServiceHelper.instance;
      current.startForegroundNotification(this);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      AliveServiceHelper helper = AliveServiceHelper.instance;
      helper.serviceStarted = false;
      helper = AliveServiceHelper.instance;
      helper.notificationsEnabled = false;

      try {
         // From API 24, ServiceCompat takes the STOP_FOREGROUND_REMOVE flag, and older releases
         // use the boolean form; both remove the notification, and errors are only printed so
         // destruction still completes.
         if (Build.VERSION.SDK_INT >= 24) {
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
         } else {
            this.stopForeground(true);
         }
      } catch (Throwable error) {
         error.printStackTrace();
      }
   }

   @Override
   public final int onStartCommand(Intent intent, int flags, int startId) {
      AliveServiceHelper helper = AliveServiceHelper.instance;
      AliveServiceHelper current = AliveServiceHelper.instance;
      current.startForegroundNotification(this);
      Lock lock = StorageManager.cacheLock;
      StorageManager manager = StorageManager.shared;
      // Calling getClass throws NullPointerException if the lock or manager is null, so cleanup
      // never starts on a missing object.
      lock.getClass();
      manager.getClass();
      lock.getClass();
      manager.launchCleanup();
      // The value 1 is START_STICKY, which asks the system to recreate the service after killing
      // it.
      return 1;
   }
}
