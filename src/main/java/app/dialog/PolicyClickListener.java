package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.strings.StringDecoder;

/** The policy dialog's button: hands the policy page to the dialog's link handler and closes it. */
public final class PolicyClickListener implements View.OnClickListener {
    public final PolicyFragment dialog;
    public final int kind;

    public PolicyClickListener(PolicyFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringDecoder.decode("")));
        dialog.onLinkClick.invoke(intent);
        dialog.dismissDialog();
    }
}
