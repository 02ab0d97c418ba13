package app.dialogs;

import androidx.viewbinding.ViewBindings;

import app.storage.PdfFile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.support.Analytics;
import app.base.BaseDialog;
import androidx.viewbinding.ViewBinding;
import app.databinding.TrashBinActionsBinding;
import app.databinding.TrashBinFileBinding;
import kotlin.jvm.functions.Function0;
import app.strings.StringDecoder;
import app.trash.list.TrashItem;
import app.trashbin.TrashBinHolder;

import com.amaze.trashbin.TrashBinConfig;
import com.amaze.trashbin.TrashBinFile;

import app.files.util.AppHelpers;
import app.files.util.FormatUtils;
import app.mime.MimeTypes;

import java.util.concurrent.TimeUnit;

// File dialog for trash bin items
public final class TrashBinFileDialog extends BaseDialog<TrashBinFileBinding> {

    public static final int DEFAULT_INDEX;
    public Function0 onOpen;
    public Function0 onDelete;
    public TrashItem trashBinItem;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override public final boolean isCancellable() {
        return false;
    }

    @Override public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131493273, container, false);
        // Every required child view must be present; otherwise the missing id is reported
        int id = 2131296890;
        AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296890);
        if (closeButton != null) {
            id = 2131296954;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296954) != null) {
                id = 2131297178;
                AppCompatImageView lockIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297178);
                if (lockIcon != null) {
                    id = 2131297207;
                    AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131297207);
                    if (iconView != null) {
                        id = 2131297319;
                        View actionsView = ViewBindings.findChildViewById(view, 2131297319);
                        if (actionsView != null) {
                            TrashBinActionsBinding actions = TrashBinActionsBinding.bind(actionsView);
                            id = 2131297884;
                            AppCompatTextView detailsText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297884);
                            if (detailsText != null) {
                                id = 2131297886;
                                AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131297886);
                                if (nameText != null) {
                                    return new TrashBinFileBinding((LinearLayout) view, closeButton, lockIcon, iconView, actions, detailsText, nameText);
                                }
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
        Analytics.send(StringDecoder.decode(""), null, null, 14);
        View actionsContainer = binding().actions.actionsContainer;
        Toast toast = AppHelpers.toast;
        actionsContainer.setVisibility(View.VISIBLE);
        TrashItem trashItem = this.trashBinItem;
        if (trashItem == null) {
            return;
        }
        TrashBinFile file = trashItem.file;
        //@formatter:off
        String str = file.getPath();
        TrashBinConfig config = TrashBinHolder.getTrashConfig();
        if (config != null) {
            str = file.getDeletedPath(config);
        }
        String str2 = getString(2131886945, Long.valueOf(TimeUnit.SECONDS.toDays(FormatUtils.remainingSeconds(file))))
                + StringDecoder.decode("")
                + FormatUtils.formatFileSize(file.getSizeBytes());
        //@formatter:on
        String mimeType = MimeTypes.getMimeType(file.getPath());
        if (mimeType != null) {
            int fileType = MimeTypes.getFileType(mimeType);
            if (fileType == 6) {
                AppHelpers.loadRoundedImage(str, binding().iconView);
            } else {
                binding().iconView.setImageResource(MimeTypes.getIconRes(fileType));
            }
            if (fileType == 1) {
                PdfFile pdfFile = new PdfFile(str);
                boolean needsPassword = pdfFile.needsPassword();
                binding().lockIcon.setVisibility(AppHelpers.visibilityOf(needsPassword));
                pdfFile.close();
            }
        }
        binding().nameText.setText(AppHelpers.cleanFileName(file));
        binding().detailsText.setText(str2);
    }

    @Override public final void setListeners() {
        //@formatter:off
        binding().closeButton.setOnClickListener(new TrashBinFileDialogClickListener(this, 0));
        TrashBinActionsBinding trashBinActionsBinding = binding().actions;
        trashBinActionsBinding.openButton.setOnClickListener(new TrashBinFileDialogClickListener(this, 1));
        trashBinActionsBinding.deleteButton.setOnClickListener(new TrashBinFileDialogClickListener(this, 2));
        //@formatter:on
    }
}
