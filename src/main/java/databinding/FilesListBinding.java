package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.rennelio.all.R;

/**
 * View binding for the list screen of one document type: the container its list page goes in.
 */
public final class FilesListBinding implements ViewBinding {
    public final FrameLayout root;

    public FilesListBinding(FrameLayout root) {
        this.root = root;
    }

    public static FilesListBinding inflate(LayoutInflater inflater) {
        return new FilesListBinding((FrameLayout) inflater.inflate(R.layout.activity_files_list, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
