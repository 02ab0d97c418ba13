package app.dialog;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import ads.nativead.StartupTask;

import app.binding.FeedbackBinding;

import app.support.Analytics;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;


import kotlin.jvm.functions.Function0;

import app.strings.StringDecoder;

import app.base.BaseDialog;

public final class FeedbackDialog extends BaseDialog<FeedbackBinding> {

    public static final int ID_DEFAULT;

    public Function0 onSubmit = StartupTask.INIT_STAGE_THIRTEEN;

    @Override
    public final boolean isOverlayEnabled() {
        return false;
    }

    @Override
    public final void initViews() {
        String eventName = StringDecoder.decode("");
        Analytics.trackEvent(eventName, null, null, 14);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View inflated = getLayoutInflater().inflate(2131493270, container, false);

        int buttonId = ID_DEFAULT;

        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(inflated, 2131296915);
        if (button != null) {
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflated, 2131296947)) != null) {
                if (((AppCompatImageView) ViewBindings.findChildViewById(inflated, 2131297186)) != null) {
                    AppCompatTextView closeTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflated, 2131297860);
                    if (closeTextView != null) {
                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflated, 2131297883)) != null) {
                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflated, 2131297907)) == null) {
                                buttonId = 2131297907;
                            } else {
                                return new FeedbackBinding((LinearLayout) inflated, button, closeTextView);
                            }
                        } else {
                            buttonId = 2131297883;
                        }
                    } else {
                        buttonId = 2131297860;
                    }
                } else {
                    buttonId = 2131297186;
                }
            } else {
                buttonId = 2131296947;
            }
        } else {
            buttonId = 2131296915;
        }
        String resourceName = inflated.getResources().getResourceName(buttonId);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        FeedbackBinding binding = (FeedbackBinding) getBinding();
        FeedbackClickListener submitClickListener = new FeedbackClickListener(this, 0);
        binding.button.setOnClickListener(submitClickListener);

        FeedbackBinding binding2 = (FeedbackBinding) getBinding();
        FeedbackClickListener closeClickListener = new FeedbackClickListener(this, 1);
        binding2.text.setOnClickListener(closeClickListener);
    }

    static {
        ID_DEFAULT = 0;
    }
}
