package app.pdf.viewer;

import kotlin.ResultKt;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import app.binding.PdfViewerBinding;
import app.dialog.LoadingDialog;
import app.files.util.AppHelpers;
import app.pdf.overlay.AnnotationGestureView;
import app.search.SearchResult;
import app.strings.StringDecoder;
import com.rennelio.all.ui.custom.viewer.DocumentPDFView;
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;
import java.util.Collection;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateNavigationTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PDFViewerAct activity;
   public final SearchResult state;
   public final LoadingDialog dialog;

   public UpdateNavigationTask(PDFViewerAct activity, SearchResult state, LoadingDialog dialog, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.state = state;
      this.dialog = dialog;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      SearchResult state = this.state;
      LoadingDialog dialog = this.dialog;
      return new UpdateNavigationTask(this.activity, state, dialog, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      UpdateNavigationTask task = (UpdateNavigationTask)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      PDFViewerAct activity = this.activity;
      SearchResult state = this.state;
      activity.pendingTask = state;
      boolean hasMatches;
      if (state != null) {
         hasMatches = !((Collection)state.pages).isEmpty();
      } else {
         hasMatches = false;
      }

      if (state != null && hasMatches) {
         if (state.page != ((PdfViewerBinding)activity.getBinding()).pdfView.getCurrentPage()) {
            PdfViewerBinding binding = (PdfViewerBinding)activity.getBinding();
            int page = state.page;
            DocumentPDFView pdfView = binding.pdfView;

            try {
               AnnotationGestureView reader = pdfView.getReaderView();
               if (reader != null) {
                  reader.setDisplayedViewIndex(page);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         ((PdfViewerBinding)activity.getBinding()).pdfView.refreshSearchBoxes();
      }

      View input = ((PdfViewerBinding)activity.getBinding()).sidebar.inputView;
      Object systemService = input.getContext().getSystemService(StringDecoder.decode(""));
      InputMethodManager manager;
      if (systemService instanceof InputMethodManager) {
         manager = (InputMethodManager)systemService;
      } else {
         manager = null;
      }

      if (manager != null) {
         manager.hideSoftInputFromWindow(input.getWindowToken(), 0);
      }

      ((PdfViewerBinding)activity.getBinding()).redactBar.setNavigateMode(hasMatches);
      PdfViewerBinding binding = (PdfViewerBinding)activity.getBinding();
      int visibility = AppHelpers.visibilityOf(!hasMatches);
      binding.pdfContainer.setVisibility(visibility);
      this.dialog.dismissDialog();
      return Unit.INSTANCE;
   }
}
