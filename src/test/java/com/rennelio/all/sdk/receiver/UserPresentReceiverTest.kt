/*
 * Checks the receiver's two paths: the user-present broadcast sets Hasher's flag and runs
 * TaskScheduler's task with the receiving Context, while any other action leaves the flag alone.
 */
package com.rennelio.all.sdk.receiver

import android.app.Application
import android.content.Context
import android.content.Intent
import app.config3.Hasher
import app.storage.LongPref
import app.storage.prefStore
import app.strings.StringDecoder
import app.support.Analytics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import scheduler.TaskScheduler
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserPresentReceiverTest {

    @Test
    fun userPresentBroadcastMarksTheUserPresentAndRunsTheScheduledWork() {
        val app = RuntimeEnvironment.getApplication()
        Analytics.mainApp = app
        // Reading dataStore throws when no store has been set, and only then is the app's store
        // installed, so a store left by an earlier test is kept.
        runCatching { LongPref.dataStore }.onFailure { LongPref.dataStore = app.prefStore }
        Hasher.flag.set(false)
        val ran = CompletableFuture<Context>()
        // The scheduled task is replaced with one that completes a future, so the test can wait
        // for it and check which Context it got.
        TaskScheduler.shared.task = { ran.complete(it) }

        UserPresentReceiver().onReceive(app, Intent(StringDecoder.decode("")))

        assertTrue(Hasher.flag.get())
        // Five seconds bounds the wait, because the task may run off the test thread.
        assertSame(app, ran.get(5, TimeUnit.SECONDS))
        // Joining the job lets it finish before another test resets the shared state.
        runBlocking { TaskScheduler.shared.job?.join() }
    }

    @Test
    fun otherBroadcastsAreIgnored() {
        val app = RuntimeEnvironment.getApplication()
        Analytics.mainApp = app
        Hasher.flag.set(false)
        UserPresentReceiver().onReceive(app, Intent(Intent.ACTION_SCREEN_OFF))
        assertFalse(Hasher.flag.get())
    }
}
