/*
 * Holds a JSON code and message; the defaults mean "not parsed".
 */
package app.net

data class JsonResult(val code: Int = -1, val message: String? = null)
