/*
 * Checks PdfPrintAdapter, a PrintDocumentAdapter that prints an existing file. onLayout is
 * expected to describe the job with the given name and page count, and onWrite to copy the source
 * file byte for byte into the descriptor it is handed. A missing source should end in
 * onWriteFailed, and an already cancelled signal in onLayoutCancelled. Each callback result is
 * stored in a one-element array, which an anonymous class can write to. The asserts right after
 * each call expect the callback to have fired before the call returned.
 */
package app.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PdfPrintAdapterTest {

    @Test
    public void printJobIsNamedAfterTheFileAndStreamsItWhole() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File source = new File(dir, "report.pdf");
        // Each byte is i cast to byte, so the values run 0 to 127, wrap to -128 at i = 128, and
        // repeat every 256 bytes. A misplaced or dropped chunk would then fail the comparison.
        byte[] bytes = new byte[40000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        Files.write(source.toPath(), bytes);
        // The third argument is the page count the layout should report: 3 here, and 0 for the
        // missing file below.
        PdfPrintAdapter adapter = new PdfPrintAdapter("report.pdf", source.getPath(), 3);

        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        // Old attributes and extras are null. The callback overrides only onLayoutFinished, so any
        // other outcome leaves info[0] null and the next assert fails.
        adapter.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo i, boolean changed) {
                        info[0] = i;
                    }
                }, null);
        assertNotNull(info[0]);
        assertEquals("report.pdf", info[0].getName());
        assertEquals(3, info[0].getPageCount());

        File printed = new File(dir, "printed.pdf");
        boolean[] finished = new boolean[1];
        // MODE_TRUNCATE clears any earlier content, so the byte comparison sees only what this
        // write produced.
        ParcelFileDescriptor out = ParcelFileDescriptor.open(printed,
                ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        finished[0] = true;
                    }
                });
        assertTrue(finished[0]);
        assertArrayEquals(bytes, Files.readAllBytes(printed.toPath()));
    }

    @Test
    public void aCancelledOrMissingFileIsNotWritten() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // The path names a file that is never created.
        PdfPrintAdapter adapter = new PdfPrintAdapter("gone.pdf", new File(dir, "gone.pdf").getPath(), 0);
        String[] failure = new String[1];
        File printed = new File(dir, "printed2.pdf");
        ParcelFileDescriptor out = ParcelFileDescriptor.open(printed,
                ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE);
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFailed(CharSequence error) {
                        failure[0] = String.valueOf(error);
                    }
                });
        assertNotNull(failure[0]);

        boolean[] cancelled = new boolean[1];
        CancellationSignal signal = new CancellationSignal();
        // The signal is cancelled before onLayout runs, so layout should report onLayoutCancelled
        // instead of finishing.
        signal.cancel();
        adapter.onLayout(null, new PrintAttributes.Builder().build(), signal,
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutCancelled() {
                        cancelled[0] = true;
                    }
                }, null);
        assertTrue(cancelled[0]);
    }
}
