/*
 * Handles clicks on NetworkCheckFragment's two buttons using an action code fixed at construction.
 * Code 0 runs the fragment's onRetry callback; any other value dismisses the fragment.
 */
package app.dialog;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
   public final int action;
   public final NetworkCheckFragment dialog;

   public DialogButtonClickListener(NetworkCheckFragment fragment, int action) {
      this.action = action;
      this.dialog = fragment;
   }

   @Override
   public final void onClick(View it) {
      switch (this.action) {
         case 0:
            this.retry(this.dialog, it);
            break;
         default:
            this.close(this.dialog, it);
      }

   }

   private final void retry(NetworkCheckFragment fragment, View it) {
      // onRetry is invoked without a null check, so it must be set before a retry click.
      fragment.onRetry.invoke();
   }

   private final void close(NetworkCheckFragment fragment, View it) {
      int flag = NetworkCheckFragment.DEFAULT_FLAG;
      fragment.dismiss();
   }
}
