/*
 * Robolectric tests of DocumentViewerAct. setUp writes a 40 by 30 blue PNG to a temp file, wraps
 * it in a DocumentItem and starts the viewer with it; most tests then read the views through
 * binding(). One test starts its own viewer from the open intent AppComponent makes for a .docx.
 * Another attaches an office engine Application before driving the find field. The last calls
 * OfficeEventListener's page-count callback directly to check the page label.
 */
package com.rennelio.all.ui.func.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import app.binding.ViewerBinding;
import app.documents.AppComponent;
import app.mime.DocumentItem;
import app.support.Analytics;
import app.viewer2.OfficeEventListener;
import com.rennelio.all.ui.main.AppMasterAct;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocumentViewerActTest {
    private DocumentViewerAct viewer;
    private File picture;

    @Before
    public void setUp() throws IOException {
        Analytics.mainApp = RuntimeEnvironment.getApplication();
        picture = File.createTempFile("scan", ".png");
        // A real bitmap compressed to PNG makes the file decode as a picture when the viewer loads
        // it.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Name, path, modification time and length are all read from the file just written, so the
        // item matches what is on disk.
        DocumentItem document = new DocumentItem(7L, picture.getName(), picture.getPath(), picture.lastModified(), picture.length(), "image/png", false);
        // The cast selects putExtra's Parcelable overload for the DocumentItem.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentViewerAct.class).putExtra("", (android.os.Parcelable) document);
        viewer = Robolectric.buildActivity(DocumentViewerAct.class, intent).setup().get();
        // Advancing the main looper's clock five seconds lets delayed loading work run before any
        // test reads the views.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
    }

    private ViewerBinding binding() {
        // getBinding returns a general type, so the cast is needed to reach the viewer's view
        // fields.
        return (ViewerBinding) viewer.getBinding();
    }

    @Test
    public void aDocxOpenedFromTheListShowsItsNameInTheViewer() throws IOException {
        // createTempFile leaves the .docx empty; the test checks only that its name reaches the
        // sidebar.
        File docx = File.createTempFile("letter", ".docx");
        DocumentItem item = new DocumentItem(8L, docx.getName(), docx.getPath(), docx.lastModified(), docx.length(), "application/vnd.openxmlformats-officedocument.wordprocessingml.document", false);
        Intent intent = new AppComponent().createOpenIntent(item, docx.getName());
        // The intent the list would use is first checked to target DocumentViewerAct, then used as
        // is to start the viewer.
        assertEquals(DocumentViewerAct.class.getName(), intent.getComponent().getClassName());

        DocumentViewerAct opened = Robolectric.buildActivity(DocumentViewerAct.class, intent).setup().get();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);

        // The MIME names are hidden (MimeTypes), so the file is of type 6 and shown by the image view.
        assertEquals(docx.getName(), ((ViewerBinding) opened.getBinding()).sidebar.name.getText().toString());
    }

    @Test
    public void aPictureOpensInTheImageViewUnderItsName() {
        assertEquals(View.VISIBLE, binding().imageView.getVisibility());
        assertEquals(View.GONE, binding().topPanel.getVisibility());
        assertEquals(picture.getName(), binding().sidebar.name.getText().toString());
        // the bar's rotate, search and more buttons are shown here only
        assertTrue(binding().sidebar.rotateButton.isShown() && binding().sidebar.navigatePage.isShown() && binding().sidebar.moreButton.isShown());
    }

    @Test
    public void findWithAnEmptyFieldFindsNothingAndKeepsThePageShown() {
        // With an empty query the click must leave the page shown and the redact bar gone.
        binding().sidebar.text.setText("");

        binding().sidebar.findButton.performClick();

        assertEquals(View.VISIBLE, binding().content.getVisibility());
        assertEquals(View.GONE, binding().redactBar.getVisibility());
    }

    /** Enter in the find field runs find in the office engine: a word it does not find hides the result bar and shows the page. */
    @Test
    public void enterInTheFindFieldRunsFind() {
        // An office engine Application is attached to the content view so the Enter key has a find
        // to run.
        viewer.officeApp = new com.wxiwei.office.macro.Application(viewer, binding().content);
        // The views are first put in the opposite state, page hidden and result bar shown, so the
        // assertions can only pass if find changed them.
        binding().content.setVisibility(View.GONE);
        binding().redactBar.setVisibility(View.VISIBLE);
        binding().sidebar.text.setText("word");

        binding().sidebar.text.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));

        assertEquals(View.VISIBLE, binding().content.getVisibility());
        assertEquals(View.GONE, binding().redactBar.getVisibility());
    }

    @Test
    public void rotateTurnsTheScreenToLandscape() {
        binding().sidebar.rotateButton.performClick();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, viewer.getRequestedOrientation());
    }

    @Test
    public void closeReturnsToTheMainScreen() {
        // The sidebar icon is expected to start AppMasterAct and finish the viewer; the one-second
        // idle runs anything the click posted.
        binding().sidebar.icon.performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        Intent next = shadowOf(viewer).getNextStartedActivity();
        assertEquals(AppMasterAct.class.getName(), next.getComponent().getClassName());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void thePageLabelShowsTheEnginesPageCountFromTwoPagesOn() {
        // Built around the viewer directly, so the page label is tested without a document loaded
        // in the engine.
        OfficeEventListener listener = new OfficeEventListener(viewer);

        // With page 2 of 5 the label reads "2 / 5" and is shown; with 1 of 1 the label is hidden.
        listener.onDrawPageCount(2, 5, 0f);
        assertEquals("2 / 5", binding().pageText.getText().toString());
        assertEquals(View.VISIBLE, binding().pageText.getVisibility());

        listener.onDrawPageCount(1, 1, 0f);
        assertEquals(View.GONE, binding().pageText.getVisibility());
    }
}
