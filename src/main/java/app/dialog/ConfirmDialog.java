package app.dialog;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import ads.nativead.StartupTask;

import app.binding.ConfirmBinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;


import kotlin.jvm.functions.Function0;

import app.strings.StringDecoder;

import app.base.BaseDialog;

public final class ConfirmDialog extends BaseDialog<ConfirmBinding> {
    public static final int ID_DEFAULT;

    public Function0 onConfirm = StartupTask.DEFAULT_CONFIRM_ACTION;

    @Override
    public final void initViews() {

    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View inflated = inflater.inflate(2131493269, container, false);

        // Id of the first view that is missing from the layout.
        int buttonId = 2131296887;

        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(inflated, 2131296887);
        if (button != null) {
            buttonId = 2131296915;
            AppCompatButton button1 = (AppCompatButton) ViewBindings.findChildViewById(inflated, 2131296915);
            if (button1 != null) {
                buttonId = 2131296947;
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflated, 2131296947)) != null) {
                    buttonId = 2131296954;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflated, 2131296954)) != null) {
                        buttonId = 2131297890;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflated, 2131297890)) != null) {
                            return new ConfirmBinding((LinearLayout) inflated, button, button1);
                        }
                    }
                }
            }
        }
        String resourceName = inflated.getResources().getResourceName(buttonId);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }
    @Override
    public final void setupListeners() {
        ConfirmBinding binding = (ConfirmBinding) getBinding();
        DialogClickListener button1Listener = new DialogClickListener(this, 0);
        binding.button1.setOnClickListener(button1Listener);

        ConfirmBinding binding2 = (ConfirmBinding) getBinding();
        DialogClickListener buttonListener = new DialogClickListener(this, 1);
        binding2.button.setOnClickListener(buttonListener);
    }

    static {
        ID_DEFAULT = 0;
    }
}
