/*
 * Tests the Library screen of the main activity: its tabbed page fragment, the toolbar that drives
 * it, and the pages listing scanned documents. setUp gives each test a fresh preference file, a
 * fake media store and a scan result, then opens the Library through the bottom navigation. The
 * tests cover three flows: the toolbar's sort chooser reordering a tab, selection mode ticking
 * rows instead of opening them, and the storage-permission dialog's answer reaching the view
 * model.
 */
package app.docs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.LibraryToolbarBinding;
import app.dialog.PermissionDialog;
import app.dialog2.ActionDialog;
import app.dialog2.OptionItem;
import app.documents.AppComponent;
import app.documents.AppComponentTest;
import app.mime.DocumentItem;
import app.state.PermissionState;
import app.storage.DocumentFlag;
import app.storage.LongPref;
import app.support.Analytics;
import com.rennelio.all.R;
import com.rennelio.all.ui.main.AppMasterAct;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryTest {

    private final DocumentItem report = new DocumentItem(1, "b-report.pdf", "/sdcard/b-report.pdf", 1L, 900L, "application/pdf", false);
    private final DocumentItem notes = new DocumentItem(2, "a-notes.pdf", "/sdcard/a-notes.pdf", 2L, 10L, "application/pdf", false);
    private AppMasterAct activity;
    private TabbedPageFragment library;
    private LibraryToolbarBinding toolbar;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Analytics.mainApp = app;
        // DataStore allows one active instance per file in a process, so each test gets its own
        // file named with nanoTime.
        LongPref.dataStore = PreferenceDataStoreFactory.INSTANCE.create(null, new ArrayList<>(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))),
                () -> new File(app.getCacheDir(), "library-" + System.nanoTime() + ".preferences_pb"));
        ShadowEnvironment.addExternalDir("sdcard");
        AppComponentTest.FakeMediaStore.files.clear();
        // Registering the fake provider under MediaStore's authority routes media queries to its
        // static file list, which is cleared first so earlier tests leave nothing behind.
        Robolectric.setupContentProvider(AppComponentTest.FakeMediaStore.class, MediaStore.AUTHORITY);
        new DocumentFlag("", false).write(true);
        Analytics.appComponent = new AppComponent();
        // The scan result is given for tabs 0 and 1 before the activity starts, so the pages find
        // their lists at creation.
        Analytics.appComponent.showScan(Map.of(0, List.of(report, notes), 1, List.of(report, notes)));
        activity = Robolectric.buildActivity(AppMasterAct.class).setup().get();
        activity.binding.bottomNav.setSelectedItemId(R.id.nav_library);
        idle();
        // The Library fragment is looked up by the tag "f1", under which it is added once its
        // navigation item is selected.
        library = (TabbedPageFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        toolbar = library.getBinding().toolbar;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selecting the tab and idling lets the pager create that page before the adapter is asked for
     * it.
     */
    private BaseSelectFragment page(int position) {
        library.getBinding().tabLayout.getTabAt(position).select();
        idle();
        return library.getPagesAdapter().getFragment(position);
    }

    /**
     * Exact 1080 by 2000 specs make RecyclerView bind every row that fits, so the children can be
     * read.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    /**
     * Names are read from the laid-out child views, so they come in on-screen order and include
     * only bound rows.
     */
    private static List<String> names(BaseSelectFragment page) {
        RecyclerView list = laidOut(page.getBinding().recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.document_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void theSortChooserFromTheToolbarReordersTheTypeTab() {
        // Tab 1 shows its empty view, while tab 0 lists both PDFs, notes before report.
        assertEquals(View.VISIBLE, page(1).getBinding().header.emptyView.getVisibility());
        BaseSelectFragment pdfs = page(0);
        assertEquals(View.GONE, pdfs.getBinding().header.emptyView.getVisibility());
        assertEquals(List.of("a-notes.pdf", "b-report.pdf"), names(pdfs));

        toolbar.sortIcon.performClick();
        idle();
        FragmentManager manager = activity.getSupportFragmentManager();
        ActionDialog chooser = (ActionDialog) manager.findFragmentByTag("ActionDialog");
        // The chooser opens with DATE_DESC marked. Picking NAME_DESC and confirming puts b-report
        // first and stores the choice as Analytics' sortType.
        assertEquals(OptionItem.DATE_DESC, chooser.selected);
        RecyclerView options = laidOut(chooser.getBinding().recycler);
        options.findViewHolderForAdapterPosition(OptionItem.NAME_DESC.ordinal()).itemView.performClick();
        chooser.getBinding().button1.performClick();
        idle();

        assertEquals(List.of("b-report.pdf", "a-notes.pdf"), names(pdfs));
        assertEquals(OptionItem.NAME_DESC, Analytics.getInstance().sortType);
    }

    @Test
    public void selectionTicksRowsSelectsAllAndCancelClearsIt() {
        BaseSelectFragment pdfs = page(0);
        toolbar.selectIcon.performClick();
        idle();
        // Selection mode hides the sort icon and the tabs and shows cancel, so the user cannot
        // switch pages mid-selection.
        assertEquals(View.GONE, toolbar.sortIcon.getVisibility());
        assertEquals(View.VISIBLE, toolbar.cancelIcon.getVisibility());
        assertEquals(View.GONE, library.getBinding().tabLayout.getVisibility());
        assertTrue(pdfs.adapter.getSelectionMode());

        laidOut(pdfs.getBinding().recyclerView).getChildAt(0).performClick();
        idle();
        // In selection mode a row click ticks the row and starts no activity. The first row is
        // notes under the current order.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of(notes), pdfs.adapter.getSelectedItems());

        // Pressing the select icon again while in selection mode selects every row, both items
        // here.
        toolbar.selectIcon.performClick();
        idle();
        assertEquals(2, pdfs.adapter.getSelectedItems().size());

        toolbar.cancelIcon.performClick();
        idle();
        assertEquals(View.VISIBLE, toolbar.sortIcon.getVisibility());
        assertFalse(pdfs.adapter.getSelectionMode());
        // Cancel leaves selection mode and clears the checked flag on the items themselves, not
        // only in the adapter.
        assertFalse(report.getChecked() || notes.getChecked());
    }

    @Test
    public void scanWithoutStorageAccessAsksForItAndTheAnswerReachesTheViewModel() {
        // Setting the all-files access op to errored makes the app see no storage access, so the
        // refresh from the more icon shows PermissionDialog instead of scanning.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        toolbar.moreIcon.performClick();
        idle();
        PermissionDialog dialog = (PermissionDialog) activity.getSupportFragmentManager().findFragmentByTag("PermissionDialog");
        // Running the dialog's action leaves a RefreshAction pending on the Library fragment until
        // the permission answer arrives.
        dialog.action.invoke();
        assertTrue(library.getPendingAction() instanceof RefreshAction);

        // A refusal sets the view model's state to SKIPPED at once. The granted answer is checked
        // after idling the main looper.
        new ResultLambda(library, 0).invoke(false);
        assertEquals(PermissionState.SKIPPED, library.getViewModel().getPermissionState().getValue());
        new ResultLambda(library, 0).invoke(true);
        idle();
        assertEquals(PermissionState.GRANTED, library.getViewModel().getPermissionState().getValue());
    }
}
