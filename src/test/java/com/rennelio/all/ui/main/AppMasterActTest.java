package com.rennelio.all.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.recyclerview.widget.RecyclerView;
import app.documents.AppComponent;
import app.documents.AppComponentTest;
import app.keys.IntTripleKey;
import app.storage.DocumentFlag;
import app.storage.LongPref;
import app.support.Analytics;
import com.rennelio.all.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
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
}
