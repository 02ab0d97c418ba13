/*
 * Asks for a password in a dialog that a touch outside does not cancel. createBinding inflates the
 * layout and checks its views. bindViews logs an event, raises the keyboard, focuses the input and
 * hooks a change callback. setListeners wires cancel and confirm to PwdDialogClickListener, and
 * confirm hands the typed text to onPasswordSubmit. onSubmitted takes a success flag: it shows the
 * error text when the flag is false and dismisses the dialog when it is true.
 */
package app.dialog;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennelio.all.ui.custom.exittext.PwdInputView;

import app.support.Analytics;
import app.binding.PasswordDialogBinding;
import app.dispatch.DispatchLambda;
import app.files.util.AppHelpers;
import app.base.BaseDialog;
import app.strings.StringDecoder;
import kotlin.jvm.functions.Function1;

public final class PasswordDialogFragment2 extends BaseDialog<PasswordDialogBinding> {
   /**
    * Set to 0 in the static block and read by PwdDialogClickListener.cancel before it dismisses.
    */
   public static final int DISMISS_FLAG;
   /**
    * Null unless assigned, and a confirm tap while it is null does nothing.
    */
   public Function1 onPasswordSubmit;

   static {
      DISMISS_FLAG = 0;
   }

   @Override
   public final boolean isCancelableOutside() {
      return false;
   }

   @Override
   public final PasswordDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      // Inflates through the fragment's own getLayoutInflater() rather than the inflater
      // parameter, and does not attach to container.
      View view = this.getLayoutInflater().inflate(2131493274, container, false);
      // id of the view checked last, reported when it is missing
      int id = 2131296887;
      // id always holds the view being looked up, so the exception below names the first missing
      // one. Nine views are required, but only four are kept in the binding.
      AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296887);
      if (cancelButton != null) {
         id = 2131296891;
         AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296891);
         if (confirmButton != null) {
            id = 2131296947;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296947) != null) {
               id = 2131296954;
               if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296954) != null) {
                  id = 2131297175;
                  if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131297175) != null) {
                     id = 2131297902;
                     if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297902) != null) {
                        id = 2131297906;
                        AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297906);
                        if (errorText != null) {
                           id = 2131297907;
                           if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297907) != null) {
                              id = 2131297928;
                              PwdInputView passwordInput = (PwdInputView) ViewBindings.findChildViewById(view, 2131297928);
                              if (passwordInput != null) {
                                 // The root is cast to LinearLayout, so a different root type
                                 // fails with ClassCastException.
                                 return new PasswordDialogBinding((LinearLayout) view, cancelButton, confirmButton, errorText, passwordInput);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("nrfiwcu50HHkz8jbnsXYvYPj08zpgeu6wtduq4+jcQ==").concat(resourceName));
   }

   @Override
   public final void bindViews() {
      // Logs an analytics event under a decoded name each time the views are bound.
      Analytics.logEvent(StringDecoder.decode("xrzbvcW2yMTX3rbZncLq"), null, null, 14);
      // The dialog and its window are each checked for null before the soft keyboard is requested.
      Dialog dialog = this.getDialog();
      Window window;
      if(dialog != null) {
         window = dialog.getWindow();
         if(window != null) {
            // 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard is shown when the window takes
            // focus.
            window.setSoftInputMode(5);
         }
      }

      PwdInputView input = ((PasswordDialogBinding)this.binding()).passwordInput;
      // Focus is requested on the wrapper view and then on its inner inputField, so the text field
      // itself ends up focused for typing.
      input.requestFocus();
      input.inputField.requestFocus();
      PasswordDialogBinding binding = (PasswordDialogBinding)this.binding();
      // Each change to the password text runs a DispatchLambda built with this fragment and the
      // value 7.
      DispatchLambda afterTextChanged = new DispatchLambda(this, 7);
      binding.passwordInput.setDoAfterTextChanged(afterTextChanged);
   }

   @Override
   public final void setListeners() {
      PasswordDialogBinding binding = (PasswordDialogBinding)this.binding();
      // Listener 0 cancels, and the other listener submits.
      PwdDialogClickListener listener = new PwdDialogClickListener(this, 0);
      binding.cancelButton.setOnClickListener(listener);
      binding = (PasswordDialogBinding)this.binding();
      listener = new PwdDialogClickListener(this, 1);
      binding.confirmButton.setOnClickListener(listener);
   }

   /**
    * Shows the error text exactly when success is false and dismisses only when it is true, so a
    * failed attempt leaves the dialog open with the error visible.
    */
   public final void onSubmitted(boolean success) {
      PasswordDialogBinding binding = (PasswordDialogBinding)this.binding();
      int visibility = AppHelpers.visibilityOf(!success);
      binding.errorText.setVisibility(visibility);
      if(success) {
         this.dismiss();
      }

   }
}
