/*
 * Checks that AppService, when its job runs, schedules its own next run with JobScheduler.
 */
package com.rennelio.all.loffy

import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppServiceTest {

    @Test
    fun theJobSchedulesItsNextRunWhenItRuns() {
        val app = RuntimeEnvironment.getApplication()
        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Clearing every job first lets single() below fail on a missing job and on an extra one.
        scheduler.cancelAll()

        val service = Robolectric.buildService(AppService::class.java).create().get()
        assertTrue(service.onStartJob(null))

        val next = scheduler.allPendingJobs.single()
        assertEquals(100, next.id)
        assertEquals(AppService::class.java.name, next.service.className)
        // The next run waits at least 30000 ms, that is 30 seconds, and carries id 100.
        assertEquals(30000L, next.minLatencyMillis)
    }
}
