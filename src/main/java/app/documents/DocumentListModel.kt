/*
 * DocumentListModel is another name for AppComponent; both denote one type.
 */
package app.documents

typealias DocumentListModel = AppComponent
