/*
 * Tests that the splash's consent step ends exactly once, counted by the done callback given to
 * ConsentCallbacks. It covers an update that succeeds and reaches ConsentFlow.onInfoUpdated, and
 * an update failure that reaches the flow through ConsentErrorListener.
 */
package app.consent

import android.app.Activity
import android.app.Application
import app.support.Analytics
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.ump.FormError
import consent.ConsentCallbacks
import consentinfo.RequestParams
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import request.RequestBuilder

/** The splash's consent step: it ends once, however the consent information answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentFlowTest {
    private lateinit var activity: Activity
    private var done = 0

    @Before
    fun setUp() {
        Analytics.mainApp = RuntimeEnvironment.getApplication()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        done = 0
    }

    @Test
    fun upToDateInformationEndsTheStepOnce() {
        val flow = ConsentFlow()
        flow.callbacks = ConsentCallbacks(false, Timestamp()) { done++ }
        // Gets the consent information object that the flow reads, bound to this activity.
        val info = zza.zza(activity).zzb()
        flow.consentInfo = info
        // The update request goes through listeners wired to the same flow. The direct
        // onInfoUpdated call below can therefore not be the only path that reaches the flow, and
        // the count must still come out at 1.
        info.requestConsentInfoUpdate(activity, RequestParams(RequestBuilder(4)), ConsentInfoListener(flow, activity), ConsentErrorListener(flow))
        flow.onInfoUpdated(activity)
        assertEquals(1, done)
    }

    @Test
    fun anUpdateErrorStillEndsTheStep() {
        val flow = ConsentFlow()
        var result: ConsentResult? = null
        val callbacks = ConsentCallbacks(true, Timestamp()) { done++ }
        // The wrapper records the result and forwards all three arguments to the counting
        // callbacks, so the test sees both the outcome and the single end.
        flow.callbacks = { r, ads, e -> result = r; callbacks(r, ads, e) }
        // Any FormError here, whatever its code and message, must map to ConsentResult.ERROR and
        // still end the step.
        ConsentErrorListener(flow).onConsentInfoUpdateFailure(FormError(1, "offline"))
        assertEquals(ConsentResult.ERROR, result)
        assertEquals(1, done)
    }
}
