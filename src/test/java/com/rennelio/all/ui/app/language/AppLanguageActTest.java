/*
 * Tests the language screen: picking and applying a language, applying with nothing picked, going
 * on to a document the splash passed along, and the list's state with no ad. Each test gets a
 * fresh preferences store and English as the default locale. open() starts the screen and runs the
 * main looper. The assertions read the started intent, the default and resource locales, and the
 * saved language tag.
 */
package com.rennelio.all.ui.app.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LanguageBinding;
import app.mime.DocumentItem;
import app.storage.LongPref;
import app.support.Analytics;
import com.rennelio.all.ui.func.office.DocumentViewerAct;
import com.rennelio.all.ui.main.AppMasterAct;
import holder.LanguageAdapter;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLanguageActTest {
    /**
     * Captured when JUnit creates the instance for each test and put back in tearDown, since the
     * default locale is JVM-wide and applying a language changes it.
     */
    private final Locale original = Locale.getDefault();

    @Before
    public void setUp() throws IOException {
        Analytics.mainApp = RuntimeEnvironment.getApplication();
        // Deleting the temp file keeps only a unique path, so each test's store starts empty.
        File file = File.createTempFile("prefs", ".preferences_pb");
        file.delete();
        LongPref.Companion.setDataStore(PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(),
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), () -> file));
        // English as the start makes both cases predictable: a picked language must differ from
        // it, and with nothing picked the saved tag is "en".
        Locale.setDefault(Locale.ENGLISH);
    }

    @After
    public void tearDown() {
        Locale.setDefault(original);
    }

    private AppLanguageAct open(Intent intent) {
        ActivityController<AppLanguageAct> controller = Robolectric.buildActivity(AppLanguageAct.class, intent).setup();
        // Idling runs work the screen posted while starting, so the list and the ad frame are
        // settled before the checks.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static LanguageBinding binding(AppLanguageAct activity) {
        return (LanguageBinding) activity.getBinding();
    }

    /**
     * The assertions compare this stored value with the applied locale's language tag.
     */
    private static String savedLanguage() {
        return (String) new LongPref<>("", "").read();
    }

    @Test
    public void aSecondLanguageIsAppliedSavedAndTheMainScreenOpens() {
        AppLanguageAct activity = open(new Intent(RuntimeEnvironment.getApplication(), AppLanguageAct.class));
        RecyclerView list = binding(activity).view;
        // RecyclerView creates view holders only during layout, so without an exact measure and
        // layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        LanguageAdapter adapter = (LanguageAdapter) list.getAdapter();

        // Position 1 is the list's second entry; the adapter's selection is read after the click.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Locale chosen = adapter.getSelectedLocale();
        binding(activity).button.performClick();

        // The pick must differ from English, or the test would not show a change being applied.
        assertNotEquals(Locale.ENGLISH.getLanguage(), chosen.getLanguage());
        assertEquals(chosen, Locale.getDefault());
        // The locale must reach both the JVM default and the activity's resource configuration.
        assertEquals(chosen, activity.getResources().getConfiguration().getLocales().get(0));
        assertEquals(chosen.toLanguageTag(), savedLanguage());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppMasterAct.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applyingWithNothingPickedKeepsTheCurrentLanguageAndGoesOn() {
        AppLanguageAct activity = open(new Intent(RuntimeEnvironment.getApplication(), AppLanguageAct.class));

        binding(activity).button.performClick();

        assertEquals(Locale.ENGLISH.toLanguageTag(), savedLanguage());
        assertEquals(AppMasterAct.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDocumentTheSplashWasOpeningOpensAfterTheLanguage() throws IOException {
        File file = File.createTempFile("notes", ".txt");
        DocumentItem document = new DocumentItem(1L, file.getName(), file.getPath(), file.lastModified(), file.length(), "text/plain", false);
        // The cast chooses the Parcelable overload of putExtra; the viewer's intent must then
        // carry the same path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppLanguageAct.class).putExtra("", (android.os.Parcelable) document);
        AppLanguageAct activity = open(intent);

        binding(activity).button.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentViewerAct.class.getName(), next.getComponent().getClassName());
        assertEquals(file.getPath(), ((DocumentItem) next.getParcelableExtra("")).path);
    }

    @Test
    public void noAdLeavesTheListAndHidesTheAdFrame() {
        AppLanguageAct activity = open(new Intent(RuntimeEnvironment.getApplication(), AppLanguageAct.class));

        assertEquals(View.GONE, binding(activity).contentBar.container.getVisibility());
        // More than one entry shows the list is still filled when the ad frame is gone.
        assertTrue(binding(activity).view.getAdapter().getItemCount() > 1);
        assertFalse(activity.isFinishing());
    }
}
