/*
 * Each edit bar button gets its own listener with a fixed index. A tap turns that index into a
 * call on the bar, passing the tapped view's id along with the tool choice.
 */
package redact

import android.view.View
import app.pdf.tool.ToolMode
import app.pdf.tool.ToolType
import com.rennelio.all.ui.custom.edit.DocumentRedactBar

/** The edit bar's buttons: tools 0..3 (highlight, underline, strike-out, ink), 4 previous match, 5 next match. */
class RedactClickListener(private val bar: DocumentRedactBar, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> bar.selectTool(v.id, ToolMode.SELECT, ToolType.HIGHLIGHT)
            1 -> bar.selectTool(v.id, ToolMode.SELECT, ToolType.UNDERLINE)
            2 -> bar.selectTool(v.id, ToolMode.SELECT, ToolType.STRIKE_OUT)
            // Ink is the one tool chosen in draw mode; the text tools use select mode.
            3 -> bar.selectTool(v.id, ToolMode.DRAW, ToolType.INK)
            4 -> bar.search(true)
            else -> bar.search(false)
        }
    }
}
