/*
 * Inflates one sidebar thumbnail and keeps its image, progress, page number and border views.
 * getRoot returns the container, which is the inflated item. thumbImage is a second name for
 * thumbnailImage, so both fields hold the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.rennelio.all.R;

/** View binding for one page thumbnail of the PDF viewer's sidebar: image, page number, progress, border. */
public final class ThumbnailBinding implements ViewBinding {
    public final View container;
    public final AppCompatImageView thumbnailImage;
    public final AppCompatImageView thumbImage;
    public final View progressBar;
    public final View pageNumber;
    public final View selectionBorder;

    public ThumbnailBinding(View container, AppCompatImageView thumbnailImage, View progressBar, View pageNumber,
                            View selectionBorder) {
        this.container = container;
        this.thumbnailImage = thumbnailImage;
        this.thumbImage = thumbnailImage;
        this.progressBar = progressBar;
        this.pageNumber = pageNumber;
        this.selectionBorder = selectionBorder;
    }

    public static ThumbnailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_pdf_thumbnail, parent, false);
        // Only the image is typed. Progress, number and border are plain View, so callers must
        // cast them to set text or progress. Missing ids leave null fields.
        return new ThumbnailBinding(view, view.findViewById(R.id.pdf_thumb_image), view.findViewById(R.id.pdf_thumb_progress),
                view.findViewById(R.id.pdf_thumb_number), view.findViewById(R.id.pdf_thumb_border));
    }

    @Override
    public final View getRoot() {
        return this.container;
    }
}
