// Stand-in for the guide-view library's Component: one view placed next to the guide's anchor.
package guide

import android.view.LayoutInflater
import android.view.View

interface GuideItem {
    /** 1 left, 2 above, 3 right, 4 below, 5 over the anchor. */
    fun getAnchor(): Int

    /** 16 start, 32 end, 48 centre along the anchor's side. */
    fun getAlignment(): Int

    fun getXOffset(): Int

    fun getYOffset(): Int

    fun createView(inflater: LayoutInflater): View
}
