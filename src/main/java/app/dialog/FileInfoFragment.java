/*
 * Shows a details dialog for one DocumentItem. createBinding inflates the layout and checks that
 * each expected child view exists. setupViews copies the item's name, path, modified time and size
 * into the text views, and setupListeners wires the close button; both read getBinding(), so they
 * depend on the binding that createBinding returns. The item comes from the public info field,
 * which must be assigned before setupViews runs. setupViews also starts UpdateSizeCoroutine in the
 * fragment's lifecycle scope, so that work is cancelled along with the fragment's lifecycle.
 */
package app.dialog;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseDialog;
import app.binding.FileInfoBinding;
import app.util.CoroutineUtils;
import app.mime.DocumentItem;
import app.strings.StringDecoder;
import app.files.util.FormatUtils;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.LifecycleOwnerKt;


public final class FileInfoFragment extends BaseDialog<FileInfoBinding> {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Item to describe. It is read only in setupViews, which skips every view update while it is
     * null, so the text views keep their layout values.
     */
    public DocumentItem info;


    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container. The root must be a LinearLayout because it
        // is cast to one for the binding.
        View root = inflater.inflate(2131493252, container, false);

        // id is updated before each lookup, so when a lookup returns null it still holds the id of
        // the view that was missing. For example, if the date text is absent, id holds the date
        // text's id when control falls through to the error path.
        int id = 2131296907;
        AppCompatButton closeButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131296907);
        if (closeButton != null) {

            id = 2131296954;
            // This lookup and several later ones only check that the view is present. Their views
            // are not passed to the binding, but a missing one still fails the whole call.
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131296954) != null) {

                id = 2131297345;
                if ((LinearLayout) ViewBindings.findChildViewById(root, 2131297345) != null) {

                    id = 2131297871;
                    AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131297871);
                    if (nameText != null) {

                        id = 2131297876;
                        AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131297876);
                        if (dateText != null) {

                            id = 2131297877;
                            AppCompatTextView extraText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131297877);
                            if (extraText != null) {

                                id = 2131297888;
                                AppCompatTextView pathText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131297888);
                                if (pathText != null) {

                                    id = 2131297898;
                                    AppCompatTextView sizeText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131297898);
                                    if (sizeText != null) {

                                        id = 2131297908;
                                        if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131297908) != null) {

                                            id = 2131297909;
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131297909) != null) {

                                                id = 2131297910;
                                                if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131297910) != null) {

                                                    id = 2131297911;
                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131297911) != null) {

                                                        id = 2131297912;
                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131297912) != null) {

                                                            // Reached only when all thirteen lookups succeed.
                                                            // The binding takes the root plus six of the views.
                                                            return new FileInfoBinding((LinearLayout) root, closeButton, nameText, dateText,
                                                                    extraText, pathText, sizeText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Turns the failing id into its resource name for the message. getResourceName throws
        // Resources.NotFoundException if the id is unknown.
        String resourceName = root.getResources().getResourceName(id);

        // Any missing child ends here with a NullPointerException whose message is a decoded fixed
        // prefix followed by that view's resource name.
        throw new NullPointerException(StringDecoder.decode("nrfiwcu50HHkz8jbnsXYvYPj08zpgeu6wtduq4+jcQ==").concat(resourceName));
    }

    @Override
    public final boolean cancelable() {
        // Fixed at false, whatever info or the view state holds.
        return false;
    }

    @Override
    public final void setupViews() {
        DocumentItem documentItem = this.info;
        if (documentItem != null) {
            ((FileInfoBinding) this.getBinding()).nameText.setText(documentItem.name);
            ((FileInfoBinding) this.getBinding()).pathText.setText(documentItem.path);
            // The coroutine is launched with this fragment and the current item. The size text set
            // two lines below is formatted from documentItem.size at this moment, not from
            // anything the coroutine produces.
            CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new UpdateSizeCoroutine(this, documentItem, null), 3);
            ((FileInfoBinding) this.getBinding()).dateText.setText(FormatUtils.formatDateTime(documentItem.modified));
            ((FileInfoBinding) this.getBinding()).sizeText.setText(FormatUtils.formatFileSize(documentItem.size));
        }
    }

    /**
     * A close click goes through CloseClickListener, built with this fragment and a fixed selector
     * value.
     */
    @Override
    public final void setupListeners() {
        ((FileInfoBinding) this.getBinding()).closeButton.setOnClickListener(new CloseClickListener(this, 13));
    }
}
