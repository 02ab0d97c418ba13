/*
 * Inflates a list screen layout and binds its views in one pass, checking each required child in
 * turn. It stops at the first missing one with a NullPointerException naming that resource. The
 * top level yields a button, an included header wrapped as HeaderBinding, a RecyclerView, and an
 * included layout whose image and two text views are wrapped as PdfCombinePreviewEmptyBinding. The
 * footer and titleBar fields both refer to that one nested binding.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.strings.StringDecoder;

import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton actionButton;
    public final HeaderBinding header;
    public final RecyclerView recyclerView;
    public final PdfCombinePreviewEmptyBinding footer;
    /**
     * Same object as footer, because the constructor assigns its footer argument to both fields.
     */
    public final PdfCombinePreviewEmptyBinding titleBar;

    public ListBinding(ConstraintLayout root, AppCompatButton actionButton, HeaderBinding header,
                        RecyclerView recyclerView, PdfCombinePreviewEmptyBinding footer) {
        this.root = root;
        this.actionButton = actionButton;
        this.header = header;
        this.recyclerView = recyclerView;
        this.footer = footer;
        this.titleBar = footer;
    }

    /**
     * Returns a binding whose root is not attached to any parent, so the caller still has to place
     * getRoot() in a container.
     */
    public static ListBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, inflate returns the inflated root view
        // itself. The final cast to ConstraintLayout relies on this.
        View id = layoutInflater.inflate(2131492897, null, false);
        AppCompatButton appBtn = (AppCompatButton) ViewBindings.findChildViewById(id, 2131296904);
        if (appBtn != null) {
            // 2131297322
            View headBinder = ViewBindings.findChildViewById(id, 2131297322);
            if (headBinder != null) {
                // The header is wrapped before the remaining lookups run, so its binding is built
                // even when a later view turns out to be missing.
                HeaderBinding headBinding = HeaderBinding.bind(headBinder);
                // 2131297704
                RecyclerView alignV = (RecyclerView) ViewBindings.findChildViewById(id, 2131297704);
                if (alignV != null) {
                    // 2131297835
                    View align = ViewBindings.findChildViewById(id, 2131297835);
                    if (align != null) {
                        // 2131297174
                        AppCompatImageView ivAvatar = (AppCompatImageView) ViewBindings.findChildViewById(align, 2131297174);
                        if (ivAvatar != null) {
                            // 2131297895
                            AppCompatTextView tvContact = (AppCompatTextView) ViewBindings.findChildViewById(align, 2131297895);
                            if (tvContact != null) {
                                // 2131297907
                                AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(align, 2131297907);
                                if (tvContent != null) {
                                    // Built only after all six lookups succeed; the included
                                    // layout's root view is cast to ConstraintLayout.
                                    PdfCombinePreviewEmptyBinding input = new PdfCombinePreviewEmptyBinding((ConstraintLayout) align,
                                            ivAvatar, tvContact, tvContent,1);
                                    return new ListBinding((ConstraintLayout) id, appBtn, headBinding,
                                            alignV, input);
                                } else {
                                    throw new NullPointerException(
                                            StringDecoder.decode("nrfiwcu50HHkz8jbnsXYvYPj08zpgeu6wtduq4+jcQ==").concat(align.getResources().getResourceName(2131297907)));
                                }
                            } else {
                                throw new NullPointerException(
                                        StringDecoder.decode("nrfiwcu50HHkz8jbnsXYvYPj08zpgeu6wtduq4+jcQ==").concat(align.getResources().getResourceName(2131297895)));
                            }
                        } else {
                            throw new NullPointerException(
                                    StringDecoder.decode("nrfiwcu50HHkz8jbnsXYvYPj08zpgeu6wtduq4+jcQ==").concat(align.getResources().getResourceName(2131297174)));
                        }
                    } else {
                        throw new NullPointerException(
                                StringDecoder.decode("nrfiwcu50HHkz8jbnsXYvYPj08zpgeu6wtduq4+jcQ==").concat(id.getResources().getResourceName(2131297835)));
                    }
                } else {
                    throw new NullPointerException(StringDecoder.decode(
                            "nrfiwcu50HHkz8jbnsXYvYPj08zpgeu6wtduq4+jcQ==").concat(id.getResources().getResourceName(2131297704)));
                }
            } else {
                throw new NullPointerException(
                        StringDecoder.decode("nrfiwcu50HHkz8jbnsXYvYPj08zpgeu6wtduq4+jcQ==").concat(id.getResources().getResourceName(2131297322)));
            }
        } else {
            // Checks run in this order: button, header, list, included layout, then its image and
            // two texts. For example, if both the list and the image are missing, only the list's
            // resource name appears, because its check throws before the included layout is
            // examined.
            throw new NullPointerException(StringDecoder.decode("nrfiwcu50HHkz8jbnsXYvYPj08zpgeu6wtduq4+jcQ==").concat(id.getResources().getResourceName(2131296904)));
        }
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
