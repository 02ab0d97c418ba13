/*
 * Holds the views of a PDF viewer screen: a redact bar, a document view, a thumbnail list, page
 * text, image buttons, linear panels, and nested drawer and sidebar bindings. The constructor
 * takes thirteen views and stores each under one or more field names, so twenty-six fields point
 * at those thirteen objects.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelio.all.ui.custom.edit.DocumentRedactBar;
import com.rennelio.all.ui.custom.viewer.DocumentPDFView;

import androidx.viewbinding.ViewBinding;

public final class PdfViewerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final DocumentRedactBar redactBar;
    public final AppCompatImageView backButton;
    public final ConstraintLayout pdfContainer;
    public final AppCompatImageView menuButton;
    public final LinearLayout leftPanel;
    public final DrawerBinding drawer;
    public final SidebarBinding sidebar;
    public final LinearLayout topPanel;
    public final LinearLayout bottomPanel;
    public final DocumentPDFView pdfView;
    public final RecyclerView thumbnails;
    public final AppCompatTextView pageText;
    public final AppCompatImageView actionButton;
    public final ConstraintLayout searchOverlay;
    public final AppCompatImageView pageIndicatorIcon;
    public final LinearLayout contentLayout;
    public final DrawerBinding rollBarPanel;
    public final SidebarBinding toolbar;
    public final SidebarBinding searchBar;
    public final LinearLayout bottomBar;
    public final LinearLayout topBar;
    public final RecyclerView thumbnailList;
    public final AppCompatTextView pageNumberText;
    public final DocumentPDFView redactionView;
    public final DrawerBinding redactMode;

    public PdfViewerBinding(ConstraintLayout root, DocumentRedactBar redactBar, AppCompatImageView backButton,
                             ConstraintLayout pdfContainer, AppCompatImageView menuButton, LinearLayout leftPanel,
                             DrawerBinding drawer, SidebarBinding sidebar, LinearLayout topPanel,
                             LinearLayout bottomPanel, DocumentPDFView pdfView, RecyclerView thumbnails,
                             AppCompatTextView pageText) {
        this.root = root;
        this.redactBar = redactBar;
        this.backButton = backButton;
        this.pdfContainer = pdfContainer;
        this.menuButton = menuButton;
        this.leftPanel = leftPanel;
        this.drawer = drawer;
        this.sidebar = sidebar;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.pdfView = pdfView;
        this.thumbnails = thumbnails;
        this.pageText = pageText;
        // From here on, each field is a second name for a constructor argument. actionButton holds
        // backButton, searchOverlay holds pdfContainer, pageIndicatorIcon holds menuButton, and
        // contentLayout holds leftPanel.
        this.actionButton = backButton;
        this.searchOverlay = pdfContainer;
        this.pageIndicatorIcon = menuButton;
        this.contentLayout = leftPanel;
        // drawer is also stored as rollBarPanel and redactMode, and sidebar is stored as both
        // toolbar and searchBar.
        this.rollBarPanel = drawer;
        this.toolbar = sidebar;
        this.searchBar = sidebar;
        // bottomBar receives the topPanel argument and topBar receives bottomPanel, so trace which
        // panel a field holds by the argument names.
        this.bottomBar = topPanel;
        this.topBar = bottomPanel;
        // thumbnailList, pageNumberText and redactionView share their objects with thumbnails,
        // pageText and pdfView. Every field is final, so none of these pairings can change after
        // construction.
        this.thumbnailList = thumbnails;
        this.pageNumberText = pageText;
        this.redactionView = pdfView;
        this.redactMode = drawer;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
