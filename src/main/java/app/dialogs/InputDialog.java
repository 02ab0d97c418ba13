package app.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.Analytics;
import app.base.BaseDialog;
import app.binding.ViewBinding;
import app.collections.MapUtils;
import app.databinding.InputBinding;
import app.events.Category;
import app.functions.Action;
import ads.nativead.StartupTask;
import app.strings.StringDecoder;
import app.tuples.Pair;

// Dialog showing a message with confirm and cancel buttons
public final class InputDialog extends BaseDialog<InputBinding> {

    public static final int DEFAULT_INDEX;
    public String text;
    public Action onConfirm = StartupTask.INIT_STAGE_EIGHTEEN;
    public String extraValue = "";

    static {
        DEFAULT_INDEX = 0;
    }

    @Override public final boolean isCancellable() {
        return false;
    }

    @Override public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131493272, container, false);
        // Every required child view must be present; otherwise the missing id is reported
        int id = 2131296890;
        AppCompatButton cancelButton = (AppCompatButton) com.bumptech.glide.c_2.w(2131296890, view);
        if (cancelButton != null) {
            id = 2131296908;
            AppCompatButton confirmButton = (AppCompatButton) com.bumptech.glide.c_2.w(2131296908, view);
            if (confirmButton != null) {
                id = 2131296947;
                if ((ConstraintLayout) com.bumptech.glide.c_2.w(2131296947, view) != null) {
                    id = 2131296954;
                    if ((ConstraintLayout) com.bumptech.glide.c_2.w(2131296954, view) != null) {
                        id = 2131297859;
                        AppCompatTextView messageView = (AppCompatTextView) com.bumptech.glide.c_2.w(2131297859, view);
                        if (messageView != null) {
                            id = 2131297907;
                            if ((AppCompatTextView) com.bumptech.glide.c_2.w(2131297907, view) != null) {
                                return new InputBinding((LinearLayout) view, cancelButton, confirmButton, messageView);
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
        logEvent(StringDecoder.decode(""));
        AppCompatTextView appCompatTextView = binding().messageView;
        String str = this.text;
        if (str == null) {
            str = "";
        }
        appCompatTextView.setText(str);
    }

    @Override public final void setListeners() {
        //@formatter:off
        binding().cancelButton.setOnClickListener(new InputDialogClickListener(this, 0));
        binding().confirmButton.setOnClickListener(new InputDialogClickListener(this, 1));
        //@formatter:on
    }

    public final void logEvent(String event) {
        //@formatter:off
        Analytics.send(event, Category.GENERAL, MapUtils.mapOf(new Pair[]{
            new Pair(StringDecoder.decode(""), extraValue)
        }), 8);
        //@formatter:on
    }
}
