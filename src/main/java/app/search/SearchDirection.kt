/*
 * Gives each search direction a signed step: 1 forward, -1 backward.
 */
package app.search

enum class SearchDirection(val step: Int) {
    FORWARD(1),
    BACKWARD(-1),
}
