package app.dialogs;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.support.Analytics;
import app.base.BaseDialog;
import androidx.viewbinding.ViewBinding;
import kotlin.collections.MapsKt;
import app.databinding.SimpleActionBinding;
import app.analytics.Placement;
import kotlin.jvm.functions.Function0;
import ads.nativead.StartupTask;
import app.strings.StringDecoder;
import kotlin.Pair;

// Simple action dialog with confirm and cancel buttons
public final class SimpleActionDialog extends BaseDialog<SimpleActionBinding> {

    public static final int DEFAULT_INDEX;
    public Function0 onConfirm = StartupTask.INIT_STAGE_SEVENTEEN;
    public String extraValue = "";

    static {
        DEFAULT_INDEX = 0;
    }

    @Override public final boolean isCancellable() {
        return false;
    }

    @Override public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131493268, container, false);
        // Every required child view must be present; otherwise the missing id is reported
        int id = 2131296895;
        AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296895);
        if (confirmButton != null) {
            id = 2131296905;
            AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131296905);
            if (cancelButton != null) {
                id = 2131296947;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296947) != null) {
                    id = 2131296954;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296954) != null) {
                        id = 2131297862;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297862) != null) {
                            return new SimpleActionBinding((LinearLayout) view, confirmButton, cancelButton);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    @Override public final void onShow() {
        logEvent(StringDecoder.decode(""));
    }

    @Override public final void setListeners() {
        //@formatter:off
        binding().cancelButton.setOnClickListener(new SimpleActionDialogClickListener(this, 0));
        binding().confirmButton.setOnClickListener(new SimpleActionDialogClickListener(this, 1));
        //@formatter:on
    }

    public final void logEvent(String event) {
        //@formatter:off
        Analytics.send(event, Placement.GENERAL, MapsKt.mapOf(new Pair[]{
            new Pair(StringDecoder.decode(""), extraValue)
        }), 8);
        //@formatter:on
    }
}
