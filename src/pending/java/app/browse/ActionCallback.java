package app.browse;

import com.bumptech.glide.e_2;

import dialog.AppDialog;
import app.files.util.AppHelpers;
import net.platform.conscrypt.PathParser;

// type selects the action run on each result: 0 dismisses the dialog, 1 and 2 show ad layouts.
public final class ActionCallback extends PathParser {
    public final int type;
    public final DocumentFragment owner;

    public ActionCallback(DocumentFragment owner, int type) {
        super();
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(boolean first, boolean second, String name) {
        int type = this.type;
        DocumentFragment owner = this.owner;
        switch (type) {
            case 0:
                AppDialog dialog = owner.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 1:
                int id = DocumentFragment.ID;
                owner.getClass();
                e_2.i(owner).b(new ShowLayoutDialogJob(owner, null));
                return;
            default:
                int id2 = DocumentFragment.ID;
                owner.getClass();
                e_2.i(owner).b(new ShowFrameDialogJob(owner, null));
                return;
        }
    }

    @Override
    public final void onError(Throwable error) {
        int type = this.type;
        DocumentFragment owner = this.owner;
        switch (type) {
            case 0:
                AppDialog dialog = owner.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 2:
                AppHelpers.hide(DocumentFragment.binding(owner).frame.root);
                return;
            default:
                return;
        }
    }
}
