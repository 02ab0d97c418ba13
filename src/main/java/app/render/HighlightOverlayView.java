/*
 * View drawn above a page that outlines the search matches on the page view's current page. It
 * finds that page in the search result's page list, takes the page's match quads, scales them from
 * page to view coordinates and strokes each one with the page view's highlight paint and path. The
 * match at the result's current page and index is drawn in the selected colour.
 */
package app.render;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.artifex.mupdf.fitz.Quad;

import app.search.SearchResult;

public final class HighlightOverlayView extends View {
    public final PdfPageView pageView;

    public HighlightOverlayView(PdfPageView pageView, Context context) {
        super(context);
        this.pageView = pageView;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        PdfPageView pageView = this.pageView;
        SearchResult highlightSet = pageView.getSearchBoxes();
        if (highlightSet == null) {
            return;
        }

        // Converts page units to view pixels. For example, scale 1, view width 1080 and
        // displaySize.x 540 give a factor of 2, so a quad corner at 100 lands at 200.
        float scale = pageView.scale * pageView.getWidth() / pageView.displaySize.x;

        int currentPage = pageView.getCurrentPage();
        // indexOf returns -1 when the page has no matches, which gives a null box set and nothing
        // drawn.
        int searchPage = highlightSet.pages.indexOf(currentPage);

        int i;
        Quad[][] searchBox = (searchPage == -1) ? null : (Quad[][]) highlightSet.quads.get(searchPage);

        boolean isSearchBoxValid = (searchBox != null && searchBox.length != 0);

        if (isSearchBoxValid) {
            for (i = 0; i < searchBox.length; i++) {
                // At most one match is drawn in the selected colour: the one whose position equals
                // highlightSet.index, and only while highlightSet.page is the displayed page.
                if ((highlightSet.page == pageView.getCurrentPage()) && (highlightSet.index == i)) {
                    pageView.getHighLightPaint().setColor(ContextCompat.getColor(getContext(), pageView.getSelectedHighLightColor()));
                } else {
                    pageView.getHighLightPaint().setColor(ContextCompat.getColor(getContext(), pageView.getHighLightColor()));
                }

                // Only the first quad of each match is outlined
                Quad quad = searchBox[i][0]; {
                    // The same path object is used for every match, so it is reset first to keep
                    // earlier outlines out of this stroke.
                    pageView.getHighLightPath().reset();
                    pageView.getHighLightPath().moveTo(quad.ul_x * scale, quad.ul_y * scale);
                    pageView.getHighLightPath().lineTo(quad.ll_x * scale, quad.ll_y * scale);
                    pageView.getHighLightPath().lineTo(quad.lr_x * scale, quad.lr_y * scale);
                    pageView.getHighLightPath().lineTo(quad.ur_x * scale, quad.ur_y * scale);
                    canvas.drawPath(pageView.getHighLightPath(), pageView.getHighLightPaint());
                }
            }
        }
    }
}
