/*
 * Starts the load screen with the picker flow flagged active and no document to open, lets five
 * seconds of main-looper time pass, and checks the result. The screen should have shown the
 * importing message, ended in state 3 with no document, pointed PickerRouter at the PDF viewer,
 * cleared the flag, started the viewer and finished.
 */
package com.rennelio.all.ui.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import app.binding.LottieLoadingBinding;
import app.storage.PickerRouter;
import app.support.Analytics;
import com.rennelio.all.R;
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NormalLoadActTest {

    @Test
    public void withNothingToOpenTheProgressRunsOutAndHandsBackToTheViewer() {
        Analytics.mainApp = RuntimeEnvironment.getApplication();
        // Set before the activity is built, so its start sees an active pick flow, which it is
        // expected to clear.
        PickerRouter.pickFlowActive = true;
        NormalLoadAct activity = Robolectric.buildActivity(NormalLoadAct.class).setup().get();

        assertEquals(activity.getString(R.string.load_importing),
                ((LottieLoadingBinding) activity.getBinding()).messageText.getText().toString());
        // Runs every task posted to the main looper within five simulated seconds; the checks
        // below depend on those tasks having run.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        assertNull(activity.getViewModel().getDocument());
        assertEquals(3, (int) activity.getViewModel().getState().getValue());
        assertEquals(PDFViewerAct.class, PickerRouter.targetActivity);
        assertFalse(PickerRouter.pickFlowActive);
        assertEquals(PDFViewerAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
