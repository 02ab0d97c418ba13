package app.pdf.viewer;

import android.net.Uri;
import android.text.TextUtils;
import app.dialog.PasswordDialogFragment;
import app.merge.MergeCallbackLambda;
import app.mime.DocumentItem;
import app.mime.PaintPool;
import app.storage.PdfFile;
import app.strings.StringDecoder;
import app.task.LoadDocumentAction;
import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.PDFDocument;
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PdfOpenCollector implements FlowCollector {
   public final int mode;
   public final PDFViewerAct activity;

   public PdfOpenCollector(PDFViewerAct activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object emit(Object value, Continuation completion) {
      Unit unit = Unit.INSTANCE;
      int mode = this.mode;
      PDFViewerAct activity = this.activity;
      switch (mode) {
         case 0:
            DocumentItem item = (DocumentItem)value;
            if (item == null) {
               StringDecoder.decode("");
               StringDecoder.decode("");
            } else {
               PdfFile file = new PdfFile(item.path);
               if (file.needsPassword() && !file.authenticate(item.password)) {
                  PDFViewerAct.runAfterSaveCheck(activity, true, new NoOpCallback(0));
                  PasswordDialogFragment dialog = new PasswordDialogFragment();
                  dialog.url = StringDecoder.decode("");
                  dialog.label = StringDecoder.decode("");
                  dialog.code = StringDecoder.decode("");
                  dialog.text = item.name;
                  dialog.isSuccess = true;
                  dialog.resultCallback = new MergeCallbackLambda(file, dialog, activity, item);
                  dialog.onCancel = new ViewerBackAction(activity, 0);
                  dialog.show(activity.getSupportFragmentManager());
               } else {
                  file.close();
                  PDFViewerAct.runAfterSaveCheck(activity, false, new OpenDocumentAction(activity, item, 1));
               }
            }

            return unit;
         default:
            String uriString = (String)value;
            if (TextUtils.isEmpty(uriString)) {
               StringDecoder.decode("");
               StringDecoder.decode("");
            } else {
               Uri uri = Uri.parse(uriString);
               PaintPool source = new PaintPool(activity, uri);
               Document document = (PDFDocument)source.document;
               if (document != null && document.needsPassword()) {
                  Document current = (PDFDocument)source.document;
                  PDFViewerAct.runAfterSaveCheck(activity, current != null && current.needsPassword(), new NoOpCallback(1));
                  PasswordDialogFragment dialog = new PasswordDialogFragment();
                  dialog.url = StringDecoder.decode("");
                  dialog.label = StringDecoder.decode("");
                  dialog.code = StringDecoder.decode("");
                  dialog.text = activity.getString(2131886684);
                  dialog.isSuccess = true;
                  dialog.resultCallback = new MergeCallbackLambda(4, source, dialog, activity, uri);
                  dialog.onCancel = new ViewerBackAction(activity, 1);
                  dialog.show(activity.getSupportFragmentManager());
               } else {
                  PDFViewerAct.runAfterSaveCheck(activity, false, new LoadDocumentAction(3, source, activity, uri));
               }
            }

            return unit;
      }
   }
}
