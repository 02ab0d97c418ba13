package app.dialogs;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.support.Analytics;
import app.base.BaseDialog;
import androidx.viewbinding.ViewBinding;
import app.databinding.ConfirmBinding;
import kotlin.jvm.functions.Function0;
import app.strings.StringDecoder;

// Confirmation dialog with confirm, cancel and close buttons
public final class ConfirmDialog extends BaseDialog<ConfirmBinding> {

    public static final int DEFAULT_INDEX;
    public Function0 onConfirm = null;
    public Function0 onCancel = null;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override public final boolean isCancellable() {
        return false;
    }

    @Override public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131493266, container, false);
        // Every required child view must be present; otherwise the missing id is reported
        int id = 2131296890;
        AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296890);
        if (closeButton != null) {
            id = 2131296895;
            AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296895);
            if (confirmButton != null) {
                id = 2131296903;
                AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296903);
                if (cancelButton != null) {
                    id = 2131296947;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296947) != null) {
                        id = 2131296948;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296948) != null) {
                            id = 2131296954;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296954) != null) {
                                id = 2131297896;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297896) != null) {
                                    id = 2131297907;
                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297907) != null) {
                                        return new ConfirmBinding((LinearLayout) view, closeButton, confirmButton, cancelButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    @Override public final void onShow() {
        //@formatter:off
        Analytics.send(StringDecoder.decode(""), null, null, 14);
        //@formatter:on
    }

    @Override public final void setListeners() {
        //@formatter:off
        binding().confirmButton.setOnClickListener(new ConfirmDialogClickListener(this, 0));
        binding().cancelButton.setOnClickListener(new ConfirmDialogClickListener(this, 1));
        binding().closeButton.setOnClickListener(new ConfirmDialogClickListener(this, 2));
        //@formatter:on
    }
}
