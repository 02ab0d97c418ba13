package app.dialog;

import androidx.viewbinding.ViewBindings;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.binding.PolicyBinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import callbacks.DefaultCallbacks;

import androidx.core.content.ContextCompat;

import app.dialog.PolicyClickListener;


import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import app.strings.StringDecoder;

import app.base.BaseDialog;

public final class PolicyFragment extends BaseDialog<PolicyBinding> {

    public Function1 onLinkClick = DefaultCallbacks.DEFAULT_LINK_CLICK;
    @Override
    public final boolean isOverlayEnabled() {
        return false;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View inflated = inflater.inflate(2131493259, container, false);

        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(inflated, 2131296907);
        if (button != null) {
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(inflated, 2131297907);
            if (textView != null) {
                return new PolicyBinding((LinearLayout) inflated, button, textView);
            }
        }
        String resourceName = inflated.getResources().getResourceName(button != null ? 2131297907 : 2131296907);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    @Override
    public final void initViews() {
        String termsOfServiceText = getString(2131886485);
        String privacyPolicyText = getString(2131886114);

        String titleText = getString(2131886970, termsOfServiceText, privacyPolicyText);
        SpannableString spannable = new SpannableString(titleText);

        int startTerms = StringsKt.indexOf(spannable, termsOfServiceText, 0, false);
        int startPrivacy = StringsKt.indexOf(spannable, privacyPolicyText, 0, false);

        if (startTerms != -1 && startPrivacy != -1) {
            int endTerms = startTerms + termsOfServiceText.length();
            int endPrivacy = startPrivacy + privacyPolicyText.length();

            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), 2131100372)), startTerms, endTerms, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), 2131100372)), startPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            PolicyBinding viewBinding = (PolicyBinding) getBinding();
            viewBinding.text.setText(spannable);
        }
    }

    @Override
    public final void setupListeners() {
        PolicyBinding viewBinding = (PolicyBinding) getBinding();
        PolicyClickListener listener = new PolicyClickListener(this, 12);
        viewBinding.button.setOnClickListener(listener);
    }
}
