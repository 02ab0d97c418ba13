/*
 * Inflates the message dialog layout and exposes its title, text and two buttons as fields for the
 * caller to fill in and wire up. getRoot returns the layout's root for use as the dialog's
 * content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rennelio.all.R;

/**
 * View binding for the small message dialogs: a title, a message, a positive and a close button.
 */
public final class MessageDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TextView message;
    public final Button positiveButton;
    public final Button closeButton;

    public MessageDialogBinding(LinearLayout root, TextView title, TextView message, Button positiveButton,
                                Button closeButton) {
        this.root = root;
        this.title = title;
        this.message = message;
        this.positiveButton = positiveButton;
        this.closeButton = closeButton;
    }

    /**
     * The layout's root must be a LinearLayout or the cast throws. Because attachToRoot is false,
     * container only provides layout params and may be null. The looked-up views are not checked,
     * so a missing id leaves that field null.
     */
    public static MessageDialogBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_message, container, false);
        return new MessageDialogBinding((LinearLayout) view, view.findViewById(R.id.message_dialog_title),
                view.findViewById(R.id.message_dialog_text), view.findViewById(R.id.message_dialog_positive),
                view.findViewById(R.id.message_dialog_close));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
