/*
 * Presents a dialog with two options and a dismiss control. createBinding inflates the layout,
 * requires seven child views, and builds the binding from the root, the two buttons and the close
 * icon. setupListeners then attaches DialogActionClickListener with actions 0, 1 and 2. What each
 * option does comes from the public onFirstAction and onSecondAction fields. These start as shared
 * DefaultLambdas actions and are read at click time, so assigning them before or after the
 * listeners are set both take effect.
 */
package app.dialog;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseDialog;
import app.binding.OptionsDialogBinding;
import app.functions.Action;
import app.lambdas.DefaultLambdas;
import app.strings.StringDecoder;
import androidx.viewbinding.ViewBinding;

public final class OptionsDialogFragment extends BaseDialog<OptionsDialogBinding> {

    public static final int DEFAULT_VALUE = 0;

    public Action onFirstAction = DefaultLambdas.OPTIONS_FIRST_DEFAULT;
    public Action onSecondAction = DefaultLambdas.OPTIONS_SECOND_DEFAULT;

    @Override
    public final ViewBinding createBinding(final LayoutInflater inflater, final ViewGroup container) {
        final View root = getLayoutInflater().inflate(2131493275, container, false);

        // id follows each lookup, so the exception below can name the first missing view. For
        // example, if the close icon is missing, id holds the close icon's id.
        int id = 2131296906;
        final AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131296906);
        if (firstButton != null) {

            id = 2131296914;
            final AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131296914);
            if (secondButton != null) {

                id = 2131296947;
                final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131296947);
                if (constraintLayout != null) {

                    id = 2131296954;
                    final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131296954);
                    if (contentLayout != null) {

                        id = 2131297159;
                        final AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131297159);
                        if (closeIcon != null) {

                            id = 2131297896;
                            // This text view, the title and the two inner layouts are checked but
                            // not passed to the binding.
                            final AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131297896);
                            if (appCompatTextView != null) {

                                id = 2131297907;
                                final AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131297907);
                                if (titleText != null) {

                                    // Reached only once all seven lookups return non-null. The
                                    // root is cast to LinearLayout.
                                    return new OptionsDialogBinding((LinearLayout) root, firstButton, secondButton, closeIcon);
                                }
                            }
                        }
                    }
                }
            }
        }

        final String resourceName = root.getResources().getResourceName(id);

        // A missing view fails at once with a NullPointerException whose message ends in that
        // view's resource name.
        throw new NullPointerException(StringDecoder.decode("nrfiwcu50HHkz8jbnsXYvYPj08zpgeu6wtduq4+jcQ==").concat(resourceName));
    }

    /**
     * Empty: this dialog fills no views in code.
     */
    @Override
    public final void setupViews() {
    }

    /**
     * Action values 0, 1 and 2 select dismiss, first action and second action in
     * DialogActionClickListener.
     */
    @Override
    public final void setupListeners() {

        ((OptionsDialogBinding) getBinding()).dismissButton.setOnClickListener(new DialogActionClickListener(this, 0));
        ((OptionsDialogBinding) getBinding()).firstButton.setOnClickListener(new DialogActionClickListener(this, 1));
        ((OptionsDialogBinding) getBinding()).secondActionView.setOnClickListener(new DialogActionClickListener(this, 2));
    }
}
