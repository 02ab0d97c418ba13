/*
 * Edits a document's name in a dialog that a touch outside does not cancel. bindViews raises the
 * keyboard, attaches a RenameTextWatcher, then fills the field with item's name and preselects the
 * part before the last occurrence of a decoded marker. setListeners wires cancel and confirm to
 * RenameClickListener with codes 0 and 1. item must be assigned before the views are bound, or the
 * field stays empty.
 */
package app.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;
import kotlin.jvm.functions.Function0;

import ads.nativead.StartupTask;
import app.binding.InputDialogBinding;
import app.mime.DocumentItem;
import app.base.BaseDialog;
import app.strings.StringDecoder;



public final class RenameDialogFragment extends BaseDialog<InputDialogBinding> {
   public static final int DEFAULT_FLAG;
   /**
    * Read in bindViews; when it is null the field is left empty and no focus is requested.
    */
   public DocumentItem item;
   /**
    * Starts as StartupTask.INIT_STAGE_FOURTEEN and can be replaced, since it is not final.
    */
   public Function0 onCancel;

   static {
      DEFAULT_FLAG = 0;
   }

   public RenameDialogFragment() {
      this.onCancel = StartupTask.INIT_STAGE_FOURTEEN;
   }

   @Override
   public final boolean isCancelableOutside() {
      return false;
   }

   @Override
   public final InputDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      return InputDialogBinding.inflate(inflater, container);
   }

   @Override
   public final void bindViews() {
      Dialog dialog = this.getDialog();
      if(dialog != null) {
         Window window = dialog.getWindow();
         if(window != null) {
            window.setSoftInputMode(5);
         }
      }

      ((AppCompatEditText) ((InputDialogBinding)this.binding()).inputLayout.editText).addTextChangedListener(new RenameTextWatcher(this, 4));
      AppCompatEditText it = (AppCompatEditText) ((InputDialogBinding)this.binding()).inputLayout.editText;
      DocumentItem item = this.item;
      if(item != null) {
         // cp is the index of the last match of a decoded string in the name, or -1. For example,
         // a 10-character name with the match at 6 selects characters 0 to 5; with no match, the
         // whole name is selected.
         int cp = item.name.lastIndexOf(StringDecoder.decode("fw=="));
         it.setText(item.name);
         it.setSelection(0, cp == -1 ? item.name.length() : cp);
         it.requestFocus();
      }

   }

   @Override
   public final void setListeners() {
      InputDialogBinding binding = (InputDialogBinding)this.binding();
      RenameClickListener listener = new RenameClickListener(this, 0);
      binding.cancelButton.setOnClickListener(listener);
      binding = (InputDialogBinding)this.binding();
      listener = new RenameClickListener(this, 1);
      binding.confirmButton.setOnClickListener(listener);
   }
}
