/*
 * Handles clicks on the password dialog's two buttons using an action code fixed at construction.
 * Code 0 dismisses the dialog; any other value passes the current password text to the dialog's
 * onPasswordSubmit callback.
 */
package app.dialog;

import android.view.View;

import app.binding.PasswordDialogBinding;
import kotlin.jvm.functions.Function1;

public final class PwdDialogClickListener implements View.OnClickListener {

   public final int action;

   public final PasswordDialogFragment2 dialog;

   public PwdDialogClickListener(PasswordDialogFragment2 fragment, int action) {
      this.action = action;
      this.dialog = fragment;
   }

   @Override
   public final void onClick(View it) {
      // Only 0 is special; every other value, not just 1, submits.
      switch (this.action) {
         case 0:
            this.cancel(this.dialog, it);
            break;
         default:
            this.submit(this.dialog, it);
      }

   }

   private final void cancel(PasswordDialogFragment2 fragment, View it) {
      int flag = PasswordDialogFragment2.DISMISS_FLAG;
      fragment.dismiss();
   }

   private final void submit(PasswordDialogFragment2 fragment, View it) {
      // The callback is read at click time, so one assigned after the listeners were set is still
      // used. When it is null, the click does nothing and the dialog stays open.
      Function1 callback = fragment.onPasswordSubmit;
      if(callback != null) {
         callback.invoke(((PasswordDialogBinding)fragment.binding()).passwordInput.getPasswordText());
      }

   }
}
