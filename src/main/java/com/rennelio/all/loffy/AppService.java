/*
 * Job service that keeps one job pending: scheduleJob cancels any job with id 100, then schedules
 * a new one that may run no sooner than 30 seconds later. Each time the job starts, runJob
 * schedules the next one, so it recurs about every 30 seconds and does no other work.
 */
package com.rennelio.all.loffy;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

public class AppService extends JobService {
   public static void scheduleJob(Context context) {
      JobScheduler scheduler = (JobScheduler)context.getSystemService("jobscheduler");
      scheduler.cancel(100);
      ComponentName component = new ComponentName(context, AppService.class);
      JobInfo jobInfo = new JobInfo.Builder(100, component).setMinimumLatency(30000L).build();
      scheduler.schedule(jobInfo);
   }

   @Override
   public final boolean onStartJob(JobParameters parameters) {
      return this.runJob(parameters);
   }

   @Override
   public final boolean onStopJob(JobParameters parameters) {
      return this.stopJob(parameters);
   }

   public final boolean runJob(JobParameters parameters) {
      scheduleJob(this);
      return true;
   }

   public final boolean stopJob(JobParameters parameters) {
      // Returning true asks the scheduler to retry the job after the system stops it.
      return true;
   }
}
