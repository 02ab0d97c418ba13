/*
 * A WorkManager worker whose doWork does nothing and reports success at once, so each run ends
 * immediately and is not retried.
 */
package com.rennelio.all.alive;

import android.content.Context;

import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class MyWorker extends Worker {
    @Override
    public final Result doWork() {
        return Result.success();
    }

    public MyWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }
}
