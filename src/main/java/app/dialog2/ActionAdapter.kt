/*
 * Another name for OptionAdapter; both refer to one class.
 */
package app.dialog2

typealias ActionAdapter = OptionAdapter
