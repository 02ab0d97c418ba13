/*
 * Dispatches OptionsDialogFragment clicks by action. Action 0 only dismisses, 1 runs
 * onFirstAction, and any other value runs onSecondAction; after either callback returns, the
 * dialog is dismissed.
 */
package app.dialog;

import android.view.View;

public final class DialogActionClickListener implements View.OnClickListener {

    public final int action;

    public final OptionsDialogFragment fragment;

    public DialogActionClickListener(OptionsDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int value = OptionsDialogFragment.DEFAULT_VALUE;
                fragment.dismiss();
                break;
            }
            case 1: {
                // The callback fields start as DefaultLambdas values and are invoked without a
                // null check. If a callback throws, dismiss is skipped.
                fragment.onFirstAction.invoke();
                fragment.dismiss();
                break;
            }
            default: {
                fragment.onSecondAction.invoke();
                fragment.dismiss();
            }
        }

    }
}
