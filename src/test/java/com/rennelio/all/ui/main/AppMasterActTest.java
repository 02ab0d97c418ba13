package com.rennelio.all.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.browse.DocumentFragment;
import app.dashboard.DashboardFragment;
import dialogs.SettingsDialog;
import app.docs.fragment.TabbedPageFragment;
import app.home.SortType;
import app.mime.DocumentItem;
import com.google.android.material.tabs.TabLayout;
import com.rennelio.all.ui.list.FilesListAct;
import com.rennelio.all.ui.func.recycle.TrashBinAct;
import app.documents.AppComponent;
import app.documents.AppComponentTest;
import app.keys.IntTripleKey;
import app.storage.DocumentFlag;
import app.storage.LongPref;
import app.trashbin.TrashBinHolder;
import app.support.Analytics;
import com.rennelio.all.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppMasterActTest {

    private Application app;
    private File dir;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Analytics.mainApp = app;
        LongPref.dataStore = PreferenceDataStoreFactory.INSTANCE.create(null, new ArrayList<>(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))),
                () -> new File(app.getCacheDir(), "main-" + System.nanoTime() + ".preferences_pb"));
        File storage = ShadowEnvironment.addExternalDir("sdcard");
        dir = new File(storage, "Documents");
        dir.mkdirs();
        AppComponentTest.FakeMediaStore.files.clear();
        AppComponentTest.FakeMediaStore.images.clear();
        Robolectric.setupContentProvider(AppComponentTest.FakeMediaStore.class, MediaStore.AUTHORITY);
        // The bundled samples count as unpacked: their archive's name is hidden (DocumentScanner.scan).
        new DocumentFlag("", false).write(true);
    }

    private void document(long id, String name, String mime) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        Object[] row = {id, name, file.getPath(), 1_000L + id, file.length(), mime};
        if (mime.startsWith("image/")) AppComponentTest.FakeMediaStore.images.add(row);
        else AppComponentTest.FakeMediaStore.files.add(row);
    }

    private static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            texts.add(((TextView) row.findViewById(R.id.home_tile_title)).getText() + "="
                    + ((TextView) row.findViewById(R.id.home_tile_count)).getText());
        }
        return texts;
    }

    @Test
    public void homeShowsATileForEachTypeWithTheCountOfTheScannedDocuments() throws Exception {
        document(1, "report.pdf", "application/pdf");
        document(2, "letter.docx", "application/msword");
        document(3, "notes.txt", "text/plain");
        document(4, "photo.jpg", "image/jpeg");
        AppComponent component = new AppComponent();
        Analytics.appComponent = component;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> component.scan(app, cont));

        AppMasterAct activity = Robolectric.buildActivity(AppMasterAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView tiles = activity.findViewById(R.id.home_tiles);
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        tiles.layout(0, 0, 1080, 4000);
        // With the MIME names hidden (MimeTypes), every document lands in the last bucket besides "all".
        List<String> expected = new ArrayList<>();
        String[] titles = {"All documents", "PDF", "Word", "Excel", "PowerPoint", "Text", "Images"};
        int[] counts = {4, 0, 0, 0, 0, 0, 4};
        for (int i = 0; i < titles.length; i++) expected.add(titles[i] + "=" + counts[i] + " files");
        assertEquals(expected, rowTexts(tiles));
        assertEquals(MainBottomTab.HOME.getTabId(), activity.binding.pager.getCurrentItem());
    }

    private final DocumentItem pdf = new DocumentItem(1, "report.pdf", "/sdcard/report.pdf", 1L, 16L, "application/pdf", false);
    private final DocumentItem word = new DocumentItem(2, "letter.docx", "/sdcard/letter.docx", 2L, 16L, "application/msword", false);

    /** The scan's lists as AppComponent.showScan publishes them (the scanner's MIME split is hidden). */
    private void publishScan() {
        Analytics.appComponent = new AppComponent();
        Map<Integer, List<DocumentItem>> scan = new HashMap<>();
        scan.put(0, List.of(pdf, word));
        scan.put(1, List.of(pdf));
        scan.put(2, List.of(word));
        Analytics.appComponent.showScan(scan);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < laidOut(list).getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.document_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void libraryListsEachTypeUnderItsColouredTabAndATapOpensTheDocument() {
        publishScan();
        AppMasterAct activity = Robolectric.buildActivity(AppMasterAct.class).setup().get();
        activity.binding.bottomNav.setSelectedItemId(R.id.nav_library);
        shadowOf(Looper.getMainLooper()).idle();
        TabbedPageFragment library = (TabbedPageFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        TabLayout tabs = library.getBinding().tabLayout;
        int[] selected = {android.R.attr.state_selected};
        assertEquals(6, tabs.getTabCount());
        assertEquals("PDF", tabs.getTabAt(0).getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.browse_tab_pdf), tabs.getTabTextColors().getColorForState(selected, 0));
        assertEquals(List.of("report.pdf"), names(library.getPagesAdapter().getFragment(0).getBinding().recyclerView));

        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Word", tabs.getTabAt(1).getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.browse_tab_word), tabs.getTabTextColors().getColorForState(selected, 0));
        RecyclerView list = library.getPagesAdapter().getFragment(1).getBinding().recyclerView;
        assertEquals(List.of("letter.docx"), names(list));
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(word.path, ((DocumentItem) opened.getParcelableExtra(AppComponent.EXTRA_DOCUMENT)).path);
    }

    @Test
    public void aTileOpensTheListOfItsTypeOnly() {
        publishScan();
        AppMasterAct activity = Robolectric.buildActivity(AppMasterAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tiles = laidOut(activity.findViewById(R.id.home_tiles));
        tiles.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilesListAct.class.getName(), next.getComponent().getClassName());

        ActivityController<FilesListAct> listScreen = Robolectric.buildActivity(FilesListAct.class, next).setup();
        FilesListAct list = listScreen.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.isFinishing());
        assertEquals(List.of("report.pdf"), names(list.findViewById(R.id.document_list)));
        // Turned, the screen gets its one list back.
        list = listScreen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DocumentFragment).count());
        assertEquals(List.of("report.pdf"), names(list.findViewById(R.id.document_list)));
        // Back leaves through the list's ad place (no ad here).
        list.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void theTrashToolOpensTheTrashBinWhereBackLeavesSelectModeBeforeTheScreen() throws IOException {
        publishScan();
        TrashBinHolder.trashBin = null;
        document(1, "first.pdf", "application/pdf");
        document(2, "second.pdf", "application/pdf");
        for (String name : new String[]{"first.pdf", "second.pdf"}) {
            File file = new File(dir, name);
            TrashBinHolder.moveToTrash(moved -> null, List.of(new DocumentItem(1, name, file.getPath(), 1L, 16L, "application/pdf", false)));
        }
        AppMasterAct activity = Robolectric.buildActivity(AppMasterAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        laidOut(activity.findViewById(R.id.home_tools)).getChildAt(SortType.Companion.getTools().indexOf(SortType.Other)).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrashBinAct.class.getName(), next.getComponent().getClassName());

        TrashBinAct trash = Robolectric.buildActivity(TrashBinAct.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, trash.adapter.getItemCount());
        View panel = trash.findViewById(R.id.trash_action_panel);
        trash.findViewById(R.id.trash_select_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.getVisibility());

        trash.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(trash.isFinishing());
        assertEquals(Boolean.FALSE, trash.getViewModel().selectAllState.getValue());
        assertEquals(View.GONE, panel.getVisibility());
        trash.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(trash.isFinishing());
    }

    private DashboardFragment startHome(int fileAccess) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), fileAccess);
        AppMasterAct activity = Robolectric.buildActivity(AppMasterAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (DashboardFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")
                .getChildFragmentManager().findFragmentByTag(DashboardFragment.class.getName());
    }

    private static boolean asksForFileAccess(DashboardFragment dashboard) {
        return dashboard.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SettingsDialog);
    }

    @Test
    public void theFirstRunAsksForFileAccessOnlyWithoutItAndWithItShowsTheListTutorial() {
        publishScan();
        DashboardFragment dashboard = startHome(AppOpsManager.MODE_ERRORED);
        assertTrue(asksForFileAccess(dashboard));
        assertNull(dashboard.tourGuide);

        setUp();
        publishScan();
        dashboard = startHome(AppOpsManager.MODE_ALLOWED);
        assertFalse(asksForFileAccess(dashboard));
        assertNotNull(dashboard.tourGuide);
    }
}
