/*
 * Robolectric tests of what AppMasterAct does on start-up. Each test gets a fresh preference file
 * and a new AppComponent, writes stored values before building the activity, and then waits with
 * idleUntil for the asynchronous start-up work. The first test covers the stored page, the loading
 * dialog that follows the component's load state, and the view model's page, ad and dialog flows.
 * The second covers the storage notice and the feedback prompt.
 */
package com.rennelio.all.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.fragment.app.FragmentManager;
import app.binding.MainBinding;
import app.dialog.FeedbackDialog;
import app.dialog.LoadingDialog;
import app.dialog.NoticeFragment;
import app.main.actions.AppExitAction;
import app.documents.AppComponent;
import app.documents.LoadState;
import app.main.actions.MainViewModel;
import app.storage.LongPref;
import app.strings.StringDecoder;
import app.support.Analytics;
import com.rennelio.all.R;
import com.rennelio.all.ui.app.feedback.AppFeedbackAct;
import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The main screen's start-up jobs (AppMasterAct.loadData): stored tab, flows, loading dialog, prompts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainStartUpTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Analytics.mainApp = app;
        LongPref.dataStore = PreferenceDataStoreFactory.INSTANCE.create(null, new ArrayList<>(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))),
                () -> new File(app.getCacheDir(), "start-" + System.nanoTime() + ".preferences_pb"));
        Analytics.appComponent = new AppComponent();
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /** Runs the main looper until [done] holds (the jobs read the store off the main thread). */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds of a 10 ms sleep and an idle, about two seconds in all. On
        // timeout it returns without failing and leaves the failure to the assertion that follows.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void startSelectsTheStoredTabKeepsTheLoadingDialogWhileLoadingAndFollowsTheFlows() throws Exception {
        // Stores 1 under a key that StringDecoder produces; the pager is then expected to reach
        // item 1 with the library item selected.
        new LongPref<>(StringDecoder.decode("yLfTtce/yLrW"), 0).write(1);
        // Set before start so the loading dialog is showing when it is first looked for; switching
        // to IDLE below should close it.
        Analytics.appComponent.getLoadState().setValue(LoadState.LOADING);
        AppMasterAct act = Robolectric.buildActivity(AppMasterAct.class).setup().get();
        MainBinding binding = act.binding();
        idleUntil(() -> binding.pager.getCurrentItem() == 1);
        assertEquals(R.id.nav_library, binding.bottomNav.getSelectedItemId());
        // Picks the LoadingDialog from all dialogs Robolectric recorded as shown; get() throws if
        // there is none.
        Dialog loading = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoadingDialog).findFirst().get();
        assertTrue(loading.isShowing());
        Analytics.appComponent.getLoadState().setValue(LoadState.IDLE);
        idleUntil(() -> !loading.isShowing());
        assertFalse(loading.isShowing());

        MainViewModel model = act.getViewModel();
        // The flows are set straight on the view model to check how the activity reacts: page 3
        // with an ad shown, and then a dialog shown, which should turn the bottom bar from
        // INVISIBLE to GONE.
        model.pageCountState.setValue(3);
        model.adShown.setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, binding.pager.getCurrentItem());
        assertEquals(View.VISIBLE, binding.toolbar.indicator.getVisibility());
        assertEquals(View.GONE, binding.container.getVisibility());
        assertEquals(View.INVISIBLE, binding.bottomNav.getVisibility());
        model.dialogShown.setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.bottomNav.getVisibility());
    }

    @Test
    public void setFlagsOpenThePermissionNoticeAndTheFeedbackPromptWhoseSubmitOpensTheFeedbackScreen() throws Exception {
        // Sets the all-files access app-op to ignored for this app's uid and package, so a check
        // of that access finds it not granted.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_IGNORED);
        // Two flags under keys that StringDecoder produces are set before start; together they are
        // expected to open the notice and the feedback dialog.
        new LongPref<>(StringDecoder.decode("tLbUsc2q27bm38nUlLfcus/c0Q=="), false).write(true);
        new LongPref<>(StringDecoder.decode("w7PiwsO93bDTzcvPq7zn0g=="), false).write(true);
        AppMasterAct act = Robolectric.buildActivity(AppMasterAct.class).setup().get();
        FragmentManager fragments = act.getSupportFragmentManager();
        // Waits for both fragments to be attached under their tags before they are checked.
        idleUntil(() -> fragments.findFragmentByTag("NoticeFragment") != null
                && fragments.findFragmentByTag("FeedbackDialog") != null);
        // The storage permission is not granted, so the check shows the notice; its skip leaves the app.
        assertTrue(((NoticeFragment) fragments.findFragmentByTag("NoticeFragment")).onSkip instanceof AppExitAction);
        // Once: the flag's observer answers changes only, not every write to the store.
        assertEquals(1, fragments.getFragments().stream().filter(f -> f instanceof NoticeFragment).count());

        ((FeedbackDialog) fragments.findFragmentByTag("FeedbackDialog")).getBinding().button.performClick();
        // Idling lets the click start the feedback screen and remove the dialog before both are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppFeedbackAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertNull(fragments.findFragmentByTag("FeedbackDialog"));
    }
}
