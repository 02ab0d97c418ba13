/*
 * Names the no-argument, no-result callback type.
 */
package callbacks

typealias Action = () -> Unit
