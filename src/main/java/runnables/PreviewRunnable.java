package runnables;

import app.pdf.PdfDocumentView;
import app.thumbnail.PreviewAdapter;

/** Posted once the split preview's document is open: hands it to the adapter, which then shows its pages. */
public final class PreviewRunnable implements Runnable {
    public final int kind;
    public final PreviewAdapter adapter;
    public final PdfDocumentView document;

    public PreviewRunnable(int kind, PreviewAdapter adapter, PdfDocumentView document) {
        this.kind = kind;
        this.adapter = adapter;
        this.document = document;
    }

    @Override
    public void run() {
        adapter.pdfView = document;
        adapter.notifyDataSetChanged();
    }
}
