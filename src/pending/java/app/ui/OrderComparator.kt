package app.ui

import android.os.Message
import android.view.View
import androidx.recyclerview.widget.p_2
import androidx.recyclerview.widget.v_2
import androidx.viewpager.widget.b_2
import app.tags.ViewDepth
import app.tags.ViewRegistry
import com.artifex.mupdf.fitz.PDFAnnotation
import kotlin.math.min

class OrderComparator(val mode: Int) : Comparator<Any> {

    fun compareViews(a: View, b: View) = when (mode) {
        0 -> {
            val schemeMap = ViewRegistry.viewMap
            val schemeA = ViewDepth.getZ(a)
            val schemeB = ViewDepth.getZ(b)
            if (schemeA > schemeB) -1 else if (schemeA < schemeB) +1 else 0
        }
        else -> {
            a.top - b.top
        }
    }

    override fun compare(o1: Any, o2: Any): Int {
        if (mode == 0) {
            val a = o1 as View
            val b = o2 as View
            return compareViews(a, b)
        }
        if (mode == 6) {
            val a = o1 as View
            val b = o2 as View
            return compareViews(a, b)
        }
        else if (mode == 2) {
            val ia = o1 as v_2
            val ib = o2 as v_2
            val ra = ia.d
            val rb = ib.d
            if ((ra == null).xor(rb == null)) {
                return if (ra != null) -1 else +1
            }
            return if (ia.a == ib.a) {
                val oa = ia.b
                val ob = ib.b
                if (oa == ob) {
                    val swa = ia.c
                    val swb = ib.c
                    if (swa == swb) 0 else swa - swb
                } else {
                    ob - oa
                }
            } else if (ia.a) -1 else +1
        }
        else if (mode == 3) {
            val ia = o1 as b_2
            val ib = o2 as b_2
            return ia.b - ib.b
        }
        else if (mode == 4) {
            val ia = o1 as PDFAnnotation
            val ib = o2 as PDFAnnotation
            return compareValues(ia.creationDate, ib.creationDate)
        }
        else if (mode == 5) {
            val ia = o1 as PDFAnnotation
            val ib = o2 as PDFAnnotation
            return compareValues(ia.creationDate, ib.creationDate)
        }
        else if (mode == 1) {
            val ia = o1 as p_2
            val ib = o2 as p_2
            val oa = ia.a
            val ob = ib.a
            if (oa != ob) return oa - ob
            val sa = ia.b
            val sb = ib.b
            return sa - sb
        }
        else if (mode == 7) {
            val ma = o1 as Message
            val mb = o2 as Message
            return compareValues(ma.getWhen(), mb.getWhen())
        }
        else if (mode == 8) {
            val a = o1 as Comparable<Any>
            val b = o2
            return a.compareTo(b)
        }

        // Strings are compared from index 4 on, then by length
        val pa = o1 as String
        val pb = o2 as String
        var i = 4
        while (i < min(pa.length, pb.length)) {
            val ca = pa[i]
            val cb = pb[i]
            if (ca == cb) {
                i++
                continue
            }
            return if (ca < cb) -1 else +1
        }

        val na = pa.length
        val nb = pb.length

        return if (na == nb) 0 else if (na < nb) -1 else +1
    }

}
