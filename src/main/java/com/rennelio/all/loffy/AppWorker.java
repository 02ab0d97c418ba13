/*
 * WorkManager worker whose doWork reports success at once with empty output data, so any request
 * for it completes without doing anything.
 */
package com.rennelio.all.loffy;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerParameters;
import androidx.work.Worker;

public class AppWorker extends Worker {
   public AppWorker(Context context, WorkerParameters parameters) {
      super(context, parameters);
   }

   @Override
   public final Result doWork() {
      return new Result.Success(Data.EMPTY);
   }
}
