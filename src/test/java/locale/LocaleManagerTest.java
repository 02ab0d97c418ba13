/*
 * Robolectric tests of LocaleManager and ThemeCallback. wrapContext is expected to prefer a given
 * locale, then a stored language tag, then the current default, and to apply the choice to the
 * returned context and the default locale. updateLocale with null takes the current default and
 * recreates an activity only when its language differs. setUp points LongPref at a store on an
 * unused temp file and sets English; tearDown restores the default locale and night mode, since
 * both are process-wide.
 */
package locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import app.storage.LongPref;
import java.io.File;
import java.io.IOException;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import theme.ThemeCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleManagerTest {
    private final Locale original = Locale.getDefault();
    private Application app;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // createTempFile only reserves a unique name. The file is deleted so the data store starts
        // with no file and therefore no stored language.
        File file = File.createTempFile("prefs", ".preferences_pb");
        file.delete();
        LongPref.Companion.setDataStore(PreferenceDataStoreFactory.INSTANCE.create(null, java.util.Collections.emptyList(),
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), () -> file));
        Locale.setDefault(Locale.ENGLISH);
    }

    @After
    public void tearDown() {
        Locale.setDefault(original);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void startWithoutSavedLanguageKeepsTheCurrentOne() {
        Context context = LocaleManager.wrapContext(app, null);

        assertEquals("en", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("en", Locale.getDefault().getLanguage());
    }

    @Test
    public void startUsesTheSavedLanguage() {
        // Writes French's language tag, fr, through the preference that wrapContext is expected to
        // read.
        new LongPref<>("", "").write(Locale.FRENCH.toLanguageTag());

        Context context = LocaleManager.wrapContext(app, null);

        assertEquals(Locale.FRENCH, context.getResources().getConfiguration().getLocales().get(0));
        // The application's own configuration is expected to change too, not only the returned
        // context.
        assertEquals(Locale.FRENCH, app.getResources().getConfiguration().getLocales().get(0));
        assertEquals(Locale.FRENCH, Locale.getDefault());
    }

    @Test
    public void aGivenLanguageWinsOverTheSavedOne() {
        new LongPref<>("", "").write(Locale.FRENCH.toLanguageTag());

        Context context = LocaleManager.wrapContext(app, Locale.GERMAN);

        assertEquals(Locale.GERMAN, context.getResources().getConfiguration().getLocales().get(0));
        assertEquals(Locale.GERMAN, Locale.getDefault());
    }

    @Test
    public void refreshTakesTheCurrentDefaultAndItsTextDirection() {
        // Arabic is written right to left, so the configuration's layout direction is expected to
        // become RTL.
        Locale.setDefault(new Locale("ar"));

        Context context = LocaleManager.updateLocale(app, null);

        assertEquals("ar", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, context.getResources().getConfiguration().getLayoutDirection());
    }

    /**
     * Counts onCreate calls across instances through a static field, so each recreation shows up
     * as one more creation.
     */
    public static class CountingActivity extends android.app.Activity {
        static int created;

        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            created++;
        }
    }

    @Test
    public void refreshRecreatesAnOpenScreenStillInAnotherLanguageOnly() {
        ActivityController<CountingActivity> controller = Robolectric.buildActivity(CountingActivity.class).setup();
        // Reset after setup so the first creation is not counted; only recreations triggered by
        // updateLocale add to it.
        CountingActivity.created = 0;
        Locale.setDefault(Locale.ITALIAN);

        // The first call finds the screen in its earlier language and should recreate it once. The
        // second call finds Italian already applied, so the count should stay at 1.
        LocaleManager.updateLocale(controller.get(), null);
        // Idles the main looper so any posted recreation runs before the count is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        int afterChange = CountingActivity.created;
        LocaleManager.updateLocale(controller.get(), null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals(1, afterChange);
        assertEquals(1, CountingActivity.created);
    }

    @Test
    public void aScreenGivenItsLanguageIsNotRecreated() {
        ActivityController<CountingActivity> controller = Robolectric.buildActivity(CountingActivity.class).setup();
        CountingActivity.created = 0;

        // With Italian given explicitly, the screen is expected to take the locale in place: its
        // configuration shows Italian, yet onCreate does not run again.
        LocaleManager.updateLocale(controller.get(), Locale.ITALIAN);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals(0, CountingActivity.created);
        assertEquals(Locale.ITALIAN, controller.get().getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void darkFollowsTheAppNightModeFirst() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        assertTrue(ThemeCallback.instance.isDark());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        assertFalse(ThemeCallback.instance.isDark());
    }

    @Test
    public void darkFollowsTheSystemWhenTheAppSetsNoMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // setQualifiers changes the system configuration's night qualifier, which isDark is
        // expected to follow under FOLLOW_SYSTEM.
        RuntimeEnvironment.setQualifiers("night");
        assertTrue(ThemeCallback.instance.isDark());
        RuntimeEnvironment.setQualifiers("notnight");
        assertFalse(ThemeCallback.instance.isDark());
    }
}
