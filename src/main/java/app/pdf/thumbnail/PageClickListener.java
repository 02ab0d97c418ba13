/*
 * Click handler for a thumbnail row that moves the PDF viewer to the row's page, or shows a toast
 * when the viewer has scrolling turned off.
 */
package app.pdf.thumbnail;

import android.view.View;

import app.binding.PdfViewerBinding;

import app.files.util.AppHelpers;

import app.pdf.overlay.PageSwitcherView;

import app.pdf.viewer.ButtonStateListener;

import com.rennelio.all.ui.custom.viewer.DocumentPDFView;

import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;

public final class PageClickListener implements View.OnClickListener
{
	public final ButtonStateListener pdfScreen;
	public final int pageIndex;

	public PageClickListener(final ButtonStateListener pdfScreen, final int pageIndex)
	{
		this.pdfScreen = pdfScreen;
		this.pageIndex = pageIndex;
	}

	@Override
	public final void onClick(final View view)
	{
		ButtonStateListener screen = this.pdfScreen;
		// A null screen makes the click do nothing.
		if (screen != null)
		{
			PDFViewerAct activity = screen.activity;

			// show warning if scrolling is disabled
			if (!activity.scrollEnabled)
			{
				AppHelpers.showToast(2131887019);
			}

			else
			{
				int index = this.pageIndex;
				DocumentPDFView pdfView = ((PdfViewerBinding) activity.getBinding()).pdfView;
				// Throws NullPointerException if the binding has no pdfView, before the page
				// switch is tried.
				pdfView.getClass();

				// Any exception from switching pages is printed and swallowed instead of reaching
				// the click dispatcher.
				try
				{
					PageSwitcherView switcher = pdfView.getGestureView();
					if (switcher != null)
					{
						switcher.setDisplayedViewIndex(index);
					}
				}

				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
