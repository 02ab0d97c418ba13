package util

import app.files.util.FormatUtils

/** This many density-independent pixels in screen pixels. */
fun Float.dpToPx(): Float = FormatUtils.dpToPx(this)
