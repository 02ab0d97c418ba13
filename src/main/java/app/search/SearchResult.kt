package app.search

import com.artifex.mupdf.fitz.Quad

/** The hits of one text search: the pages that hold a hit, each page's hits, and the hit shown now. */
class SearchResult {
    @JvmField val pages = ArrayList<Int>()
    @JvmField val quads = ArrayList<Array<Array<Quad>>>()
    @JvmField var page = 0
    @JvmField var index = 0
}
