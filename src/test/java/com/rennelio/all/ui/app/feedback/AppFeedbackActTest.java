/*
 * Drives the feedback screen and the rating dialog under Robolectric. Each test gets a fresh
 * preferences store and a fully started AppFeedbackAct. The send tests type into the screen's text
 * field and read the intent it starts. The rating tests show a RatingFragment on the screen's
 * fragment manager and check what its callback received.
 */
package com.rennelio.all.ui.app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import app.dialog.RatingFragment;
import app.storage.LongPref;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppFeedbackActTest {
    private AppFeedbackAct activity;

    @Before
    public void setUp() throws IOException {
        // The temp file is deleted at once so only its unique path is kept: the store starts
        // empty, and preferences never carry over between tests.
        File file = File.createTempFile("prefs", ".preferences_pb");
        file.delete();
        // The Java call spells out the Kotlin defaults: no corruption handler, no migrations, a
        // scope on the IO dispatcher and the file as the producer.
        LongPref.Companion.setDataStore(PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(),
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), () -> file));
        activity = Robolectric.buildActivity(AppFeedbackAct.class).setup().get();
    }

    @Test
    public void feedbackTextIsHandedToAMailAppAndTheScreenCloses() {
        // The leading and trailing spaces show that the sent text is trimmed.
        activity.getBinding().getText().setText("  The search misses words  ");

        activity.getBinding().getSend().performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser, which carries the actual mail intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("The search misses words", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyFeedbackIsNotSent() {
        activity.getBinding().getText().setText("   ");

        // Text of only spaces trims to nothing, so send() returns false, starts nothing and keeps
        // the screen open.
        assertFalse(activity.send());

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theRateButtonHandsOnTheStarsAndRemembersTheRating() {
        List<Object> given = new ArrayList<>();
        RatingFragment dialog = new RatingFragment();
        dialog.onRatingChanged = stars -> {
            given.add(stars);
            // The callback is a Kotlin function type returning Unit, so the Java lambda must
            // return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        };
        dialog.show(activity.getSupportFragmentManager());
        // Idling runs the pending fragment transaction, so the dialog's binding exists before it
        // is used.
        ShadowLooper.idleMainLooper();

        dialog.getBinding().ratingBar.setRating(3f);
        dialog.getBinding().button.performClick();
        ShadowLooper.idleMainLooper();

        // Three stars set on the bar reach the callback once as 3f; the dialog then marks itself
        // rated and is dismissed.
        assertEquals(Collections.singletonList(3f), given);
        assertTrue(dialog.getRated());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void closingTheRatingGivesNoStars() {
        List<Object> given = new ArrayList<>();
        RatingFragment dialog = new RatingFragment();
        dialog.onRatingChanged = stars -> {
            given.add(stars);
            return kotlin.Unit.INSTANCE;
        };
        dialog.show(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();

        // Closing skips the callback entirely, leaving the list empty and the dialog unrated,
        // though it is still dismissed.
        dialog.getBinding().close.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(given.isEmpty());
        assertFalse(dialog.getRated());
        assertFalse(dialog.isAdded());
    }
}
