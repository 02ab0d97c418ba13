/*
 * Key listener that lets the Enter key confirm a dialog: on Enter release it clicks the confirm
 * button of the bound layout, but only while that button is visible. Kind 0 treats the binding as
 * an InputDialogBinding, any other kind as an EmptyStateBinding, and both branches follow the same
 * steps.
 */
package app.viewer2;

import android.view.KeyEvent;
import android.view.View;

import app.binding.InputDialogBinding;
import app.binding.EmptyStateBinding;
import androidx.viewbinding.ViewBinding;

public final class EnterKeyListener implements View.OnKeyListener {
    /**
     * Must match the binding's real type, or the cast in onKey throws ClassCastException.
     */
    public final int kind;
    public final ViewBinding owner;

    public EnterKeyListener(ViewBinding owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        int kind = this.kind;
        ViewBinding owner = this.owner;
        switch (kind) {
            case 0:
                // on Enter release, press the confirm button if it is visible
                if (keyCode == KeyEvent.KEYCODE_ENTER && event != null && event.getAction() == KeyEvent.ACTION_UP) {
                    InputDialogBinding dialogBinding = (InputDialogBinding) owner;
                    if (dialogBinding.confirmButton.getVisibility() == View.VISIBLE) {
                        dialogBinding.confirmButton.performClick();
                        handled = true;
                    }
                }
                return handled;
            default:
                // Only ACTION_UP counts, so one press clicks once; the down event, a null event
                // and other keys return false unhandled.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event != null && event.getAction() == KeyEvent.ACTION_UP) {
                    EmptyStateBinding sheetBinding = (EmptyStateBinding) owner;
                    if (sheetBinding.confirmButton.getVisibility() == View.VISIBLE) {
                        sheetBinding.confirmButton.performClick();
                        handled = true;
                    }
                }
                return handled;
        }
    }
}
